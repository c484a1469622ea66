package app.playlist.ui;

import android.content.Context;

/** The subtitle settings. */
public class SubtitleSettingDialog extends androidx.fragment.app.m_2 {
    public Context context;
}
