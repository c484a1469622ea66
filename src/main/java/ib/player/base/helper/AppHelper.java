package ib.player.base.helper;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;

import ib.player.models.LanguageModel;
import ib.player.models.WordModels;

/** Device and language questions the screens ask, and how they play. */
public final class AppHelper {
    /** The external players of the Settings' choice external_player (0 the app's own). */
    private static final String[] PLAYERS = {null, "org.videolan.vlc", "com.mxtech.videoplayer.ad"};

    private AppHelper() {
    }

    /** The device type chosen in Settings (0 TV, 1 mobile); without a choice, whether the system runs in TV mode. */
    public static boolean isTvDevice(Context context) {
        SharedPreferences prefs = (SharedPreferences) new PreferenceHelper(context, 0).preferences;
        // An explicit Settings choice wins over the system's UI mode.
        if (prefs.contains("device_type")) return prefs.getInt("device_type", 0) == 0;
        // The mask keeps only the type bits of uiMode, dropping the night-mode bits.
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
            // Languages without words are passed over; codes compare ignoring case, so "EN"
            // matches "en".
            if (language.getCode().equalsIgnoreCase(code) && language.getWords() != null) return language.getWords();
        }
        return new WordModels();
    }

    /** Starts the app's player intent, or its extra url in the external player chosen in Settings when that app is installed. */
    public static void play(Context context, Intent player) {
        int choice = ((SharedPreferences) new PreferenceHelper(context, 0).preferences).getInt("external_player", 0);
        // Built even when unused; with choice 0 its package is null.
        Intent external = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(player.getStringExtra("url")), "video/*").setPackage(PLAYERS[choice]);
        // Falls back to the app's own player when no installed app handles the external intent.
        context.startActivity(choice > 0 && external.resolveActivity(context.getPackageManager()) != null ? external : player);
    }

    /** Columns of the movies and series lists: several with the grid layout (is_grid), else one. */
    public static int gridColumns(Context context) {
        // The grid layout gives 3 columns.
        return ((SharedPreferences) new PreferenceHelper(context, 0).preferences).getBoolean("is_grid", false) ? 3 : 1;
    }

    /** On a TV the trailer opens in the YouTube app found by package; a phone opens vnd.youtube: links. */
    public static boolean shouldResolveYoutubeApp(Context context) {
        return isTvDevice(context);
    }
}
