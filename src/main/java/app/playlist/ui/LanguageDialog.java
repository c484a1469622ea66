package app.playlist.ui;

import android.content.Context;

import callbacks.OptionSelectedCallback;
import ib.player.models.LanguageModel;

import java.util.List;

/** The languages, the saved one preselected; the listener hears the chosen row. */
public class LanguageDialog extends androidx.fragment.app.m_2 {
    public Context context;
    public List<LanguageModel> languages;
    public int selectedIndex;
    public OptionSelectedCallback listener;
}
