/*
 * Robolectric tests that drive the settings screen through the main activity: each test launches
 * it, clicks the settings tab, clicks rows by their visible label, and checks what follows in
 * stored preferences, dialogs, toasts, started intents and the main screen. open() must run first,
 * because it sets the shared activity field and returns the fragment whose rows the other helpers
 * search. Tests that need stored values write them before open(), and a test that changes stored
 * data and wants the screen to show it calls open() again, which launches a new activity.
 */
package settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.playlist.ui.AddPlaylistFragment;
import handlers.DialogResultHandler;
import home.HomeFragment;
import ib.player.AppTestBase;
import ib.player.R;
import ib.player.app.MyApp;
import ib.player.base.helper.PreferenceHelper;
import ib.player.models.CategoryModel;
import ib.player.pages.MainActivity;
import ib.player.pages.TabItem;
import ib.player.pages.playlist.PlaylistActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest extends AppTestBase {
    /**
     * Set by every open(), so after a second open() it points at the newly launched activity.
     */
    private MainActivity activity;

    /**
     * The same store PreferenceHelper reads, so values written here are what the settings screen
     * sees after open().
     */
    private static SharedPreferences prefs() {
        return (SharedPreferences) new PreferenceHelper(context(), 0).preferences;
    }

    /**
     * Clicks the grid child at the adapter index of the "settings" tab, so it relies on every tab
     * being laid out as a child; the cast fails if another fragment ends up current.
     */
    private SettingsFragment open() {
        activity = launch();
        for (int index = 0; index < activity.gridAdapter.items.size(); index++) {
            if (((TabItem) activity.gridAdapter.items.get(index)).tag.equals("settings")) click(activity.verticalGridView.getChildAt(index));
        }
        return (SettingsFragment) activity.getCurrentFragment();
    }

    /**
     * Matches the label exactly and throws an AssertionError naming it when no row matches, so
     * calling it alone asserts that a row with that label exists.
     */
    private static View row(ViewGroup list, String label) {
        for (int index = 0; index < list.getChildCount(); index++) {
            if (((TextView) list.getChildAt(index).findViewById(R.id.setting_name)).getText().toString().equals(label)) return list.getChildAt(index);
        }
        throw new AssertionError(label);
    }

    private static void clickRow(SettingsFragment settings, String label) {
        click(row(settings.getView().findViewById(R.id.settings_list), label));
    }

    /**
     * Reads whichever dialog is shown now, so it is called again after each click instead of being
     * kept.
     */
    private static ViewGroup choices() {
        return shownDialog().findViewById(R.id.choice_list);
    }

    @Test
    public void choiceRowsPreselectTheStoredChoiceAndStoreTheNewOne() {
        // Non-default values are stored so that the preselected choice differs from choice 0; for
        // example is_grid true should preselect index 1, and clicking index 0 then stores false.
        prefs().edit().putBoolean("is_grid", true).putInt("live_sort", 2).putString("live_stream_format", "m3u8").putBoolean("allow_protocol", true)
                .putInt("external_player", 2).putInt("auto_update_mode", 1).putInt("time_format", 1).putInt("subtitle_size", 2).apply();
        SettingsFragment settings = open();
        // Each entry holds the row label, the index expected to be preselected, the preference
        // key, and the value stored after choice 0 is clicked; device_type is not written
        // beforehand.
        Object[][] rows = {{"Change Layout", 1, "is_grid", false}, {"Live Sort", 2, "live_sort", 0}, {"Live Stream Format", 1, "live_stream_format", "ts"},
                {"Allow Protocol", 1, "allow_protocol", false}, {"External Player", 2, "external_player", 0}, {"Automatic Update", 1, "auto_update_mode", 0},
                {"Time Format", 1, "time_format", 0}, {"Subtitle Settings", 2, "subtitle_size", 0}, {"Select Device Type", 1, "device_type", 0}};
        for (Object[] row : rows) {
            clickRow(settings, (String) row[0]);
            assertTrue((String) row[0], choices().getChildAt((Integer) row[1]).isSelected());
            click(choices().getChildAt(0));
            assertNull(shownDialog());
            // getAll keeps the stored type, so Boolean false, Integer 0 and the String "ts" must
            // match exactly and not just in value.
            assertEquals((String) row[0], row[3], prefs().getAll().get(row[2]));
        }
        // Holds even after choice 0 has stored device_type 0.
        assertTrue(ib.player.base.helper.AppHelper.isTvDevice(activity));
    }

    @Test
    public void languageFallsBackToEnglishAndAChoiceChangesTheWords() {
        SettingsFragment settings = open();
        clickRow(settings, "Change Language");
        // With no language stored, the code reads "en", and choice 0 is the selected one.
        assertEquals("en", new PreferenceHelper(context(), 0).getLanguageCode());
        assertTrue(choices().getChildAt(0).isSelected());
        click(choices().getChildAt(1));
        assertEquals("es", new PreferenceHelper(context(), 0).getLanguageCode());
        // Picking choice 1 stores "es" and renames the grid tabs in the running activity; the row
        // lookup below then throws unless the settings list was renamed too.
        assertTrue(texts(activity.verticalGridView).startsWith("Buscar|Inicio|TV en vivo|"));
        row(settings.getView().findViewById(R.id.settings_list), "Cambiar idioma");
    }

    @Test
    public void addPlaylistOpensTheAddDialogThatClosesWhenItReportsBack() {
        SettingsFragment settings = open();
        clickRow(settings, "Add Playlist");
        AddPlaylistFragment dialog = settings.addPlaylistDialog;
        assertTrue(dialog.playlistListener instanceof DialogResultHandler);
        assertEquals(-1, dialog.editPosition);
        assertSame(activity, dialog.context);
        assertTrue(dialog.u0.isShowing());
        click(dialog.u0.findViewById(R.id.cancel));
        // Cancel dismisses the dialog and also clears the fragment's reference to it.
        assertNull(settings.addPlaylistDialog);
        assertNull(shownDialog());
    }

    @Test
    public void parentControlChangesThePinOnlyWithTheOldOne() {
        SettingsFragment settings = open();
        clickRow(settings, "Parent Control");
        // No PIN is written beforehand: "1111" is refused with a toast and the dialog stays open,
        // so the same dialog is used again with "0000", which the code accepts as the old PIN.
        Dialog dialog = shownDialog();
        ((EditText) dialog.findViewById(R.id.old_pin)).setText("1111");
        ((EditText) dialog.findViewById(R.id.new_pin)).setText("4321");
        ((EditText) dialog.findViewById(R.id.confirm_pin)).setText("4321");
        click(dialog.findViewById(R.id.btnSubmitDia));
        assertEquals("Wrong PIN.", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.old_pin)).setText("0000");
        click(dialog.findViewById(R.id.btnSubmitDia));
        assertEquals("4321", new PreferenceHelper(context(), 0).getParentPassword());
        assertNull(shownDialog());
    }

    @Test
    public void changePlaylistHomeSectionsAndRateUs() {
        SettingsFragment settings = open();
        clickRow(settings, "Change Playlist");
        // getNextStartedActivity removes the intent it returns from Robolectric's queue.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlaylistActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("is_home", false));
        clickRow(settings, "Home Series");
        // Home Series leaves settings for a HomeFragment with section 2, so open() runs again
        // before the next row is clicked.
        assertEquals(2, ((HomeFragment) activity.getCurrentFragment()).getArguments().getInt("section"));
        settings = open();
        clickRow(settings, "Rate Us");
        // Robolectric has no Play Store app, so the review request fails and the toast gives the
        // error text.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Rating is not available here. Review Error(-1): The Play Store app"));
    }

    @Test
    public void updateNowShowsUpToDateOrTheOffer() {
        SettingsFragment settings = open();
        clickRow(settings, "Update Now");
        // The expected strings list the dialog's texts joined by "|" with a trailing "|"; clicking
        // submit closes this dialog.
        assertEquals("Update|The app is up to date.|OK|", texts(shownDialog().getWindow().getDecorView()));
        click(shownDialog().findViewById(R.id.btnSubmitDia));
        // With this stored info, which has version_code 9, the reopened screen offers an update in
        // place of the up-to-date message.
        storeAppInfo("{\"version_code\":9,\"expire_date\":\"2030-01-01\"}");
        settings = open();
        clickRow(settings, "Update Now");
        assertEquals("Update|A new software update is available.|Update Now|Cancel|", texts(shownDialog().getWindow().getDecorView()));
        click(shownDialog().findViewById(R.id.btnSubmitDia));
        assertEquals("market://details?id=ib.player", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void togglesStoreTheChoiceUpdateTheMainScreenAndFlipTheLabel() {
        SettingsFragment settings = open();
        // The row's label flips after each click, so the second click has to look it up as "Show
        // Clock".
        clickRow(settings, "Hide Clock");
        assertFalse(prefs().getBoolean("show_clock", true));
        assertEquals(View.GONE, activity.clockLayout.getVisibility());
        clickRow(settings, "Show Clock");
        assertEquals(View.VISIBLE, activity.clockLayout.getVisibility());
        clickRow(settings, "Hide Live");
        assertFalse(texts(activity.verticalGridView).contains("Live TV"));
        clickRow(settings, "Show Live");
        clickRow(settings, "Hide Movies");
        clickRow(settings, "Hide Series");
        // Live TV was shown again and Movies and Series were hidden, so only those two tabs are
        // absent.
        assertEquals("Search|Home|Live TV|Catch Up|Reload Portal|Account|Settings|Exit|", texts(activity.verticalGridView));
        // The focus listener is called directly with a null view; the fragment records 26 for the
        // Show Series row and sets the activity's left-edge flag, and the Show Movies row clears
        // it.
        row(settings.getView().findViewById(R.id.settings_list), "Show Series").getOnFocusChangeListener().onFocusChange(null, true);
        assertEquals(26, settings.focusedPosition);
        assertTrue(activity.isAtLeftEdge);
        row(settings.getView().findViewById(R.id.settings_list), "Show Movies").getOnFocusChangeListener().onFocusChange(null, true);
        assertFalse(activity.isAtLeftEdge);
    }

    @Test
    public void historyRowsToastWhenEmptyElseClearAfterAskingAndCategoriesCanBeHidden() {
        SettingsFragment settings = open();
        // Nothing recent is stored for movies, so only a toast appears and no confirmation dialog.
        clickRow(settings, "Clear History Movies");
        assertEquals("No recently watched movies.", ShadowToast.getTextOfLatestToast());
        // One recent channel is stored as a JSON array; the row then asks first, and only
        // submitting empties the list.
        prefs().edit().putString("recent_channels", "[\"7\"]").apply();
        clickRow(settings, "Clear History Channels");
        click(shownDialog().findViewById(R.id.btnSubmitDia));
        assertTrue(new PreferenceHelper(context(), 0).getRecentChannels().isEmpty());

        MyApp.liveCategories = Arrays.asList(new CategoryModel("1", "News"), new CategoryModel("2", "Sports"));
        clickRow(settings, "Hide Live Category");
        AlertDialog dialog = (AlertDialog) shownDialog();
        // Ticks the second item, "Sports" with id "2", and the positive button stores it as the
        // hidden category for type 0.
        dialog.getListView().performItemClick(dialog.getListView().getChildAt(1), 1, 1);
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("[2]", new PreferenceHelper(context(), 0).getHiddenCategories(0).toString());
    }
}
