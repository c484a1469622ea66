package app.playlist.ui;

import callbacks.OptionSelectedCallback;

/** The update offer, or the up-to-date notice when hasUpdate is false. */
public class UpdateDialog extends androidx.fragment.app.m_2 {
    public String title;
    public String message;
    public boolean hasUpdate;
    public String positiveText;
    public String negativeText;
    public OptionSelectedCallback listener;
}
