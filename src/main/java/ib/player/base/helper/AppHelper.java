package ib.player.base.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import ib.player.models.LanguageModel;
import ib.player.models.WordModels;

/** Device and language questions the screens ask. */
public final class AppHelper {
    private AppHelper() {
    }

    /** The device type chosen in Settings (0 TV, 1 mobile); without a choice, whether the system runs in TV mode. */
    public static boolean isTvDevice(Context context) {
        SharedPreferences prefs = (SharedPreferences) new PreferenceHelper(context, 0).preferences;
        if (prefs.contains("device_type")) return prefs.getInt("device_type", 0) == 0;
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_TYPE_MASK) == Configuration.UI_MODE_TYPE_TELEVISION;
    }

    /** The playlist chosen last in the playlist screen. */
    public static int getSelectedPortalIndex(Context context) {
        return ((SharedPreferences) new PreferenceHelper(context, 0).preferences).getInt("selected_portal", 0);
    }

    /** The words of the chosen language; English when there are none. */
    public static WordModels loadWords(Context context) {
        PreferenceHelper helper = new PreferenceHelper(context, 0);
        String code = helper.getLanguageCode();
        for (LanguageModel language : helper.getLanguages()) {
            if (language.getCode().equalsIgnoreCase(code) && language.getWords() != null) return language.getWords();
        }
        return new WordModels();
    }

    /** On a TV the trailer opens in the YouTube app found by package; a phone opens vnd.youtube: links. */
    public static boolean shouldResolveYoutubeApp(Context context) {
        return isTvDevice(context);
    }
}
