/*
 * Sets the subtitle size as a choice list. Before super.w builds the rows, it overwrites the
 * inherited title, options, preselected row and listener.
 */
package app.playlist.ui;

import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ib.player.base.helper.AppHelper;
import ib.player.base.helper.PreferenceHelper;
import ib.player.models.WordModels;

import java.util.Arrays;

/** The subtitle text size (small, medium, large), stored as subtitle_size. */
public class SubtitleSettingDialog extends ChoiceDialog {
    @Override
    public View w(LayoutInflater inflater, ViewGroup container) {
        WordModels strings = AppHelper.loadWords(context);
        // The helper's preferences field is cast to SharedPreferences, so it must be one.
        SharedPreferences prefs = (SharedPreferences) new PreferenceHelper(context, 0).preferences;
        title = strings.getSubtitle_settings();
        options = Arrays.asList(strings.getSmall(), strings.getMedium(), strings.getLarge());
        // When nothing is stored, row 1, the medium size, is preselected.
        selectedIndex = prefs.getInt("subtitle_size", 1);
        // Any listener the caller set is replaced. The row index 0, 1 or 2 is stored as is.
        listener = position -> prefs.edit().putInt("subtitle_size", position).apply();
        return super.w(inflater, container);
    }
}
