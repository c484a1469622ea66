package actions;

import callbacks.OptionSelectedCallback;
import settings.SettingsFragment;

import java.util.List;

/** Kind 6: the language dialog's choice. */
public final class SelectionHandler implements OptionSelectedCallback {
    public final SettingsFragment settings;
    public final int kind;
    public final List languages;

    public SelectionHandler(SettingsFragment settings, int kind, List languages) {
        this.settings = settings;
        this.kind = kind;
        this.languages = languages;
    }

    @Override
    public void onOptionSelected(int position) {
    }
}
