package app.playlist.ui;

/** Changes the parental PIN. */
public class ParentControlDialog extends androidx.fragment.app.m_2 {
}
