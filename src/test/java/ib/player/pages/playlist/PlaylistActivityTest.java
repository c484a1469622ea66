/*
 * Exercises PlaylistActivity, which lists stored playlists with an add row, opens a choice dialog
 * for each playlist and adds playlists through AddPlaylistFragment. Each test starts a
 * PortalServer on the catalogue file and a MediaServiceServer, then stores app info with one
 * service and three playlists, the last marked protected; both servers stop after the test.
 * Helpers open the activity, pick a row or a dialog action, and fill the add form, after which
 * tests check toasts, the list text and the playlists saved in app info. Some steps stop and
 * restart the media service to reach the unreachable-server path and its retry.
 */
package ib.player.pages.playlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import app.playlist.ui.AddPlaylistFragment;
import app.playlist.ui.ConnectDialog;
import ib.player.AppTestBase;
import ib.player.R;
import ib.player.base.helper.AppHelper;
import ib.player.base.helper.PreferenceHelper;
import ib.player.pages.MainActivity;
import mediaservice.MediaServiceServer;
import portal.PortalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class PlaylistActivityTest extends AppTestBase {
    private PortalServer portal;
    private MediaServiceServer mediaService;

    @Before
    public void servers() throws Exception {
        portal = new PortalServer(Paths.get("stubs/portal/catalogue.json"));
        portal.start();
        mediaService = mediaService();
        // The portal URL ends with a slash, which is cut off so the paths below can start with
        // one.
        String host = portal.url().substring(0, portal.url().length() - 1);
        storeAppInfo("{\"expire_date\":\"2030-01-01\",\"services\":[{\"title\":\"Demo Portal\",\"url\":\"" + host + "\"}],\"urls\":["
                + "{\"id\":\"0\",\"name\":\"Built-in\",\"url\":\"" + host + "/get.php?username=demo&password=demo\"},"
                + "{\"id\":\"7\",\"name\":\"Mine\",\"url\":\"" + host + "/get.php?username=demo&password=demo&output=ts\"},"
                + "{\"id\":\"8\",\"name\":\"Locked\",\"url\":\"" + host + "/list.m3u\",\"is_protected\":\"1\"}]}");
    }

    @After
    public void stopServers() {
        portal.stop();
        mediaService.stop();
    }

    private static PlaylistActivity open(boolean home) {
        // is_home is passed in the intent, and the main looper is idled after setup so the list is
        // laid out before rows are read.
        PlaylistActivity activity = Robolectric.buildActivity(PlaylistActivity.class, new Intent().putExtra("is_home", home)).setup().get();
        idle();
        return activity;
    }

    private static View row(PlaylistActivity activity, int position) {
        return ((ViewGroup) activity.findViewById(R.id.playlist_list)).getChildAt(position);
    }

    private static AddPlaylistFragment addDialog(PlaylistActivity activity) {
        // Returns null once the dialog tagged fragment_add has closed.
        return (AddPlaylistFragment) activity.getSupportFragmentManager().findFragmentByTag("fragment_add");
    }

    private static void connect(PlaylistActivity activity, int playlist, int action) {
        // Clicks a playlist row, then the action at that index in its choice dialog: 0 opens, 1
        // edits and 2 deletes, matching the dialog text Open|Edit Playlist|Delete Playlist.
        click(row(activity, playlist));
        click(((ViewGroup) shownDialog().findViewById(R.id.choice_list)).getChildAt(action));
    }

    @Test
    public void listShowsThePlaylistsAndAnAddRowAndClicksOpenOrLoad() throws Exception {
        PlaylistActivity activity = open(false);
        assertEquals("Change Playlist|Built-in|Mine|Locked|+ Add Playlist|", texts(activity.findViewById(android.R.id.content)));
        // Row 3 is the add row after three playlists; it opens the form with editPosition -1 for a
        // new entry.
        click(row(activity, 3));
        assertEquals(-1, addDialog(activity).editPosition);
        click(addDialog(activity).u0.findViewById(R.id.cancel));
        click(row(activity, 1));
        assertEquals("Mine", ((ConnectDialog) activity.getSupportFragmentManager().findFragmentByTag("fragment_connect")).playlistName);
        assertEquals("Mine|Open|Edit Playlist|Delete Playlist|", texts(shownDialog().getWindow().getDecorView()));
        shownDialog().dismiss();
        idle();
        // Opening the first playlist shows the loader, stores index 0 as selected and starts
        // MainActivity before finishing.
        row(activity, 0).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loader).getVisibility());
        waitFor(activity::isFinishing);
        assertEquals(0, AppHelper.getSelectedPortalIndex(context()));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void connectRowsOpenEditAndDelete() throws Exception {
        ((android.content.SharedPreferences) new PreferenceHelper(context(), 0).preferences).edit().putInt("selected_portal", 1).apply();
        // With playlist 1 already selected and is_home set, opening it finishes the activity at
        // once, without a waitFor.
        PlaylistActivity activity = open(true);
        connect(activity, 1, 0);
        assertTrue(activity.isFinishing());
        activity = open(false);
        // Editing the protected playlist is refused with a toast.
        connect(activity, 2, 1);
        assertEquals("This playlist is protected.", ShadowToast.getTextOfLatestToast());
        // Edit fills the form from the stored playlist: username and password from its URL, plus
        // the title and the name.
        connect(activity, 1, 1);
        AddPlaylistFragment edit = addDialog(activity);
        assertEquals(1, edit.editPosition);
        assertEquals("demo|demo|Edit Playlist|Mine", edit.usernameEdt.getText() + "|" + edit.passwordEdt.getText() + "|" + edit.titleTxt.getText() + "|" + edit.playlistNameEdt.getText());
        click(edit.u0.findViewById(R.id.cancel));
        // Deleting Mine removes it from the list and from the stored playlists, leaving two.
        connect(activity, 1, 2);
        click(shownDialog().findViewById(R.id.btnSubmitDia));
        assertEquals("Change Playlist|Built-in|Locked|+ Add Playlist|", texts(activity.findViewById(android.R.id.content)));
        assertEquals(2, new PreferenceHelper(context(), 0).getAppInfo().getResult().size());
        // After the delete, row 1 is Locked; opening it loads and stores index 1 as selected.
        connect(activity, 1, 0);
        waitFor(activity::isFinishing);
        assertEquals(1, AppHelper.getSelectedPortalIndex(context()));
    }

    private static AddPlaylistFragment fill(PlaylistActivity activity, String url, String user, String password) {
        // The add row sits after the last playlist, so its index equals the playlist count; the
        // form is filled but not submitted.
        click(row(activity, activity.playlists.size()));
        AddPlaylistFragment dialog = addDialog(activity);
        dialog.urlEdt.setText(url);
        dialog.usernameEdt.setText(user);
        dialog.passwordEdt.setText(password);
        return dialog;
    }

    @Test
    public void xtreamAddIsCheckedSavedAndListedAndARefusedLoginIsReported() throws Exception {
        PlaylistActivity activity = open(false);
        AddPlaylistFragment dialog = fill(activity, "", "demo", "demo");
        // With an empty URL, the form takes its name and its URL tag from the single service in
        // app info.
        assertEquals("Demo Portal", dialog.playlistNameEdt.getText().toString());
        assertEquals(portal.url().substring(0, portal.url().length() - 1), dialog.urlEdt.getTag());
        // Clearing the tag and the name leaves no URL, so submit asks for one; the later checks
        // ask for the password before the username.
        dialog.urlEdt.setTag(null);
        dialog.playlistNameEdt.setText("");
        click(dialog.submitBtn);
        assertEquals("Please enter the URL.", ShadowToast.getTextOfLatestToast());
        dialog.urlEdt.setText(portal.url());
        dialog.passwordEdt.setText("");
        click(dialog.submitBtn);
        assertEquals("Please enter the password.", ShadowToast.getTextOfLatestToast());
        dialog.usernameEdt.setText("");
        click(dialog.submitBtn);
        assertEquals("Please enter the username.", ShadowToast.getTextOfLatestToast());
        dialog.usernameEdt.setText("demo");
        // A wrong password, sent with an ampersand, is rejected by the portal, and the name field
        // then holds Playlist4, the default for a fourth playlist.
        dialog.passwordEdt.setText("demo&wrong");
        click(dialog.submitBtn);
        waitFor(() -> "The URL or the login is not valid.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Playlist4", dialog.playlistNameEdt.getText().toString());
        dialog.passwordEdt.setText("demo");
        click(dialog.submitBtn);
        waitFor(() -> shownDialog() != null && texts(shownDialog().getWindow().getDecorView()).contains("Playlist saved."));
        click(shownDialog().findViewById(R.id.btnSubmitDia));
        assertNull(addDialog(activity));
        assertTrue(texts(activity.findViewById(android.R.id.content)).endsWith("|Playlist4|+ Add Playlist|"));
        // The saved URL gets output=ts and type=m3u_plus appended after the credentials.
        assertTrue(new PreferenceHelper(context(), 0).getAppInfo().getResult().get(3).getUrl().endsWith("/get.php?username=demo&password=demo&output=ts&type=m3u_plus"));
    }

    @Test
    public void m3uAddChecksTheServerAndARetryAfterNoConnectionSavesTheChosenService() throws Exception {
        PlaylistActivity activity = open(false);
        AddPlaylistFragment dialog = fill(activity, portal.url() + "get.php?username=demo", "", "");
        // Selecting the second tab switches the form out of login mode, hiding the username field
        // and keeping the URL field.
        dialog.tabLayout.g((k3.f_2) dialog.tabLayout.q.get(1));
        assertFalse(dialog.xtremeMode);
        assertEquals(View.GONE, dialog.usernameEdt.getVisibility());
        assertEquals(View.VISIBLE, dialog.urlEdt.getVisibility());
        // A get.php URL without a password is rejected in this mode with a toast.
        click(dialog.submitBtn);
        assertEquals("The URL or the login is not valid.", ShadowToast.getTextOfLatestToast());
        dialog.urlEdt.setText(portal.url() + "list.m3u");
        click(dialog.submitBtn);
        waitFor(() -> shownDialog() != null && texts(shownDialog().getWindow().getDecorView()).contains("Playlist saved."));
        assertEquals(portal.url() + "list.m3u", new PreferenceHelper(context(), 0).getAppInfo().getResult().get(3).getUrl());
        click(shownDialog().findViewById(R.id.btnSubmitDia));
        // With the media service stopped, adding by login shows the unreachable-server dialog; the
        // service is restarted before its button is clicked, so the retry saves the service's
        // playlist as the fifth entry.
        mediaService.stop();
        click(fill(activity, "", "demo", "demo").submitBtn);
        waitFor(() -> shownDialog() != null && texts(shownDialog().getWindow().getDecorView()).contains("Could not reach the server"));
        mediaService = mediaService();
        click(shownDialog().findViewById(R.id.btnSubmitDia));
        waitFor(() -> shownDialog() != null && texts(shownDialog().getWindow().getDecorView()).contains("Playlist saved."));
        assertEquals(portal.url() + "get.php?username=demo&password=demo&output=ts&type=m3u_plus", new PreferenceHelper(context(), 0).getAppInfo().getResult().get(4).getUrl());
    }

    @Test
    public void withoutAppInfoATypedLinkIsSaved() throws Exception {
        // Storing null leaves no app info, so the URL field stays usable and the first saved
        // playlist lands at index 0.
        storeAppInfo("null");
        AddPlaylistFragment dialog = fill(open(false), portal.url() + "list.m3u", "", "");
        assertTrue(dialog.urlEdt.isEnabled() && dialog.urlEdt.getVisibility() == View.VISIBLE);
        dialog.tabLayout.g((k3.f_2) dialog.tabLayout.q.get(1));
        click(dialog.submitBtn);
        waitFor(() -> shownDialog() != null && texts(shownDialog().getWindow().getDecorView()).contains("Playlist saved."));
        assertEquals(portal.url() + "list.m3u", new PreferenceHelper(context(), 0).getAppInfo().getResult().get(0).getUrl());
    }
}
