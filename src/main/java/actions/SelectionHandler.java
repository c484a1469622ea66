/*
 * Takes the row index a choice dialog reports, picks the LanguageModel at that index from
 * languages, and runs a fixed chain of updates through the settings fragment and its MainActivity
 * host. Afterwards both hold the same word set.
 */
package actions;

import callbacks.OptionSelectedCallback;
import ib.player.base.helper.AppHelper;
import ib.player.models.LanguageModel;
import ib.player.pages.MainActivity;
import settings.SettingsFragment;

import java.util.List;

/** Kind 6: the chosen language is saved, and the main menu and the settings rows take its words. */
public final class SelectionHandler implements OptionSelectedCallback {
    public final SettingsFragment settings;
    public final int kind;
    /**
     * A raw list read as LanguageModel by row index, so its order must match the order of the rows
     * the dialog showed.
     */
    public final List languages;

    public SelectionHandler(SettingsFragment settings, int kind, List languages) {
        this.settings = settings;
        this.kind = kind;
        this.languages = languages;
    }

    @Override
    public void onOptionSelected(int position) {
        // The code is stored before the reload below runs.
        settings.preferenceHelper.setLanguageCode(((LanguageModel) languages.get(position)).getCode());
        // settings.listener must be the MainActivity, or this cast throws ClassCastException.
        MainActivity activity = (MainActivity) settings.listener;
        activity.strings = AppHelper.loadWords(activity);
        activity.buildMenuItems();
        settings.strings = activity.strings;
        // The rows are rebuilt from the new words and handed to the adapter before notifyChanged
        // redraws them.
        settings.items = settings.buildItems(settings.strings);
        settings.adapter.items = settings.items;
        settings.adapter.notifyChanged();
    }
}
