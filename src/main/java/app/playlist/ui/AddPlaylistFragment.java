/*
 * Shows a form for adding or editing one saved playlist, either in Xtream mode (host, username,
 * password) or in M3U mode (one link), and checks it against the server before it is stored. w
 * builds the view and the two tabs. When editPosition points into urlModels, w also fills the
 * fields from that saved URL, and updateLoginFields then shows the controls for the current
 * xtremeMode. When the app info lists services, a spinner takes the URL field's place, and the
 * chosen service's URL waits in the field's tag. On submit, savePlaylist assembles the URL and
 * starts an authenticate or checkServer call tied to a PlaylistSaveTask. The listener callback
 * onSaveResult then writes the entry into urlModels, preferences and the sync, or shows a
 * no-connection dialog when the body is null.
 */
package app.playlist.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.tabs.TabLayout;

import api.ApiClient;
import callbacks.PlaylistDialogCallback;
import dialogs.ConfirmDialog;
import dialogs.ConfirmDialogClickListener;
import ib.player.R;
import ib.player.base.helper.AppHelper;
import ib.player.base.helper.CommonUtils;
import ib.player.base.helper.PreferenceHelper;
import ib.player.models.AppInfoModel;
import ib.player.models.DataRequestBody;
import ib.player.models.WordModels;
import network.PlaylistSaveListener;
import network.ValidationCallback;
import sync.AppInfoSync;
import tasks.PlaylistSaveTask;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class AddPlaylistFragment extends androidx.fragment.app.m_2 implements View.OnClickListener, PlaylistSaveListener {
    public TextView titleTxt;
    public TextView deviceIdTxt;
    public TextView macAddressTxt;
    public TextView playlistNameTxt;
    public TextView portTxt;
    public TextView usernameTxt;
    public TextView passwordTxt;
    public EditText playlistNameEdt;
    public EditText urlEdt;
    public EditText usernameEdt;
    public EditText passwordEdt;
    public Button submitBtn;
    public Context context;
    public PreferenceHelper preferenceHelper;
    public AppInfoModel appInfoModel;
    public PlaylistListener playlistListener;
    /**
     * Service entries from the app info, indexed by spinner position in ServiceSelectListener;
     * null until setupServiceSpinner runs.
     */
    public List services;
    public Spinner serviceSpinner;
    public TabLayout tabLayout;
    public WordModels wordModels = new WordModels();
    /**
     * Saved playlists; replaced by the app info's result list when one is stored, and written back
     * whole in onSaveResult.
     */
    public List urlModels = new ArrayList<>();
    /**
     * -1 means a new playlist; any other value is an index into urlModels whose entry w loads into
     * the form and onSaveResult replaces.
     */
    public int editPosition = -1;
    public String playlistName = "";
    public String playlistType = "general";
    public String username = "";
    public String password = "";
    public String playlistId = "";
    public String playlistUrl = "";
    /**
     * True selects the Xtream form (host plus username and password), false the single M3U link;
     * read by updateLoginFields, submitPlaylist and savePlaylist.
     */
    public boolean xtremeMode = true;

    @Override
    public final void v(Bundle bundle) {
        super.v(bundle);
        R();
    }

    /**
     * Builds the form: loads preferences, words and saved playlists, wires the views, appends two
     * tabs and, for an edit, fills the fields from the saved entry before updateLoginFields sets
     * what is visible.
     */
    @Override
    public final View w(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_add_playlist, container, false);
        this.preferenceHelper = new PreferenceHelper(j(), 0);
        this.wordModels = AppHelper.loadWords(j());
        AppInfoModel model = this.preferenceHelper.getAppInfo();
        this.appInfoModel = model;
        // Without stored app info urlModels stays the empty list, so the default name in
        // savePlaylist becomes Playlist1.
        if (model != null) {
            this.urlModels = model.getResult();
        }
        this.titleTxt = view.findViewById(R.id.tv_title);
        this.deviceIdTxt = view.findViewById(R.id.deviceIdTxt);
        this.macAddressTxt = view.findViewById(R.id.macAddressTxt);
        this.playlistNameTxt = view.findViewById(R.id.playlistNameTxt);
        this.portTxt = view.findViewById(R.id.portTxt);
        this.usernameTxt = view.findViewById(R.id.usernameTxt);
        this.passwordTxt = view.findViewById(R.id.passwordTxt);
        this.playlistNameEdt = view.findViewById(R.id.playlistNameEdt);
        this.urlEdt = view.findViewById(R.id.urlEdt);
        this.usernameEdt = view.findViewById(R.id.autoUsernameEdt);
        this.passwordEdt = view.findViewById(R.id.passwordEdt);
        // Must run after urlEdt is found and appInfoModel is set, since the spinner takes urlEdt's
        // place in its parent and reads the services from appInfoModel.
        setupServiceSpinner();
        this.submitBtn = view.findViewById(R.id.submitBtn);
        this.submitBtn.setOnClickListener(this);
        Button button = view.findViewById(R.id.cancel);
        button.setOnClickListener(new CancelClickListener(0, this));
        this.titleTxt.setText(this.wordModels.getAdd_playlist());

        // The Xtream tab is built and appended first, then the M3U tab by the same steps, so they
        // follow any tabs the layout already holds in that order.
        TabLayout tabLayout = view.findViewById(R.id.addPlaylistFragmentTab);
        this.tabLayout = tabLayout;
        k3.f_2 tab = tabLayout.e();
        String xtreme_codes = this.wordModels.getXtreme_codes();
        if (TextUtils.isEmpty(null) && !TextUtils.isEmpty(xtreme_codes)) {
            tab.e.setContentDescription(xtreme_codes);
        }
        tab.a = xtreme_codes;
        k3.h tabView = tab.e;
        if (tabView != null) {
            tabView.d();
        }
        // Add the tab to the tab list and the tab strip
        ArrayList tabs = tabLayout.q;
        boolean wasEmpty = tabs.isEmpty();
        int position = tabs.size();
        // A tab built by another layout is refused before the tab list or the strip is changed.
        if (tab.d != tabLayout) {
            throw new IllegalArgumentException("Tab belongs to a different TabLayout.");
        }
        // The tab takes the old list size as its index, so it is appended; with no tabs before, it
        // becomes index 0.
        tab.b = position;
        tabs.add(position, tab);
        int tabCount = tabs.size();
        int indicatorPosition = -1;
        // Since the tab went to the end, position + 1 equals tabCount, so this loop has no later
        // tabs to renumber and indicatorPosition keeps -1 when it is stored.
        for (int index = position + 1; index < tabCount; index++) {
            if (((k3.f_2) tabs.get(index)).b == tabLayout.b) {
                indicatorPosition = index;
            }
            ((k3.f_2) tabs.get(index)).b = index;
        }
        tabLayout.b = indicatorPosition;
        k3.h addedView = tab.e;
        addedView.setSelected(false);
        addedView.setActivated(false);
        ViewGroup strip = tabLayout.s;
        int viewIndex = tab.b;
        // Each tab view wraps its width and fills the strip's height.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // With the layout's Q equal to 1 and N equal to 0 the tab views share the strip width by
        // equal weight; otherwise each keeps its own width.
        if (tabLayout.Q == 1 && tabLayout.N == 0) {
            params.width = 0;
            params.weight = 1.0F;
        } else {
            params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            params.weight = 0.0F;
        }
        strip.addView(addedView, viewIndex, params);
        // Only a tab added to a tab list that was empty is passed to the layout's g call.
        if (wasEmpty) {
            TabLayout parentLayout = tab.d;
            if (parentLayout == null) {
                throw new IllegalArgumentException("Tab not attached to a TabLayout");
            }
            parentLayout.g(tab);
        }

        TabLayout layout = this.tabLayout;
        k3.f_2 m3uTab = layout.e();
        String add_m3u = this.wordModels.getAdd_m3u();
        if (TextUtils.isEmpty(null) && !TextUtils.isEmpty(add_m3u)) {
            m3uTab.e.setContentDescription(add_m3u);
        }
        m3uTab.a = add_m3u;
        k3.h m3uTabView = m3uTab.e;
        if (m3uTabView != null) {
            m3uTabView.d();
        }
        ArrayList layoutTabs = layout.q;
        boolean layoutWasEmpty = layoutTabs.isEmpty();
        int m3uPosition = layoutTabs.size();
        if (m3uTab.d != layout) {
            throw new IllegalArgumentException("Tab belongs to a different TabLayout.");
        }
        m3uTab.b = m3uPosition;
        layoutTabs.add(m3uPosition, m3uTab);
        int index = m3uPosition + 1;
        // Here the indicator position starts from the layout's current value, and with the loop
        // again empty it is written back unchanged.
        int m3uIndicatorPosition = layout.b;
        int layoutTabCount = layoutTabs.size();
        for (; index < layoutTabCount; index++) {
            if (((k3.f_2) layoutTabs.get(index)).b == layout.b) {
                m3uIndicatorPosition = index;
            }
            ((k3.f_2) layoutTabs.get(index)).b = index;
        }
        layout.b = m3uIndicatorPosition;
        k3.h addedM3uView = m3uTab.e;
        addedM3uView.setSelected(false);
        addedM3uView.setActivated(false);
        ViewGroup layoutStrip = layout.s;
        int m3uViewIndex = m3uTab.b;
        LinearLayout.LayoutParams m3uParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        if (layout.Q == 1 && layout.N == 0) {
            m3uParams.width = 0;
            m3uParams.weight = 1.0F;
        } else {
            m3uParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            m3uParams.weight = 0.0F;
        }
        layoutStrip.addView(addedM3uView, m3uViewIndex, m3uParams);
        if (layoutWasEmpty) {
            TabLayout parentLayout = m3uTab.d;
            if (parentLayout == null) {
                throw new IllegalArgumentException("Tab not attached to a TabLayout");
            }
            parentLayout.g(m3uTab);
        }

        TabLayout listenerLayout = this.tabLayout;
        PlaylistTabSelectedListener tabListener = new PlaylistTabSelectedListener(this);
        ArrayList selectedListeners = listenerLayout.c0;
        // The listener is added only if the list holds no equal one.
        if (!selectedListeners.contains(tabListener)) {
            selectedListeners.add(tabListener);
        }

        this.submitBtn.setText(this.wordModels.getAdd_playlist());
        button.setText(this.wordModels.getCancel());
        this.deviceIdTxt.setText(this.preferenceHelper.getDeviceId());
        this.macAddressTxt.setText(this.wordModels.getMac_address());
        this.playlistNameTxt.setText(this.wordModels.getPlaylist_name());
        // A saved URL containing both username and password is split back into the Xtream fields;
        // any other URL fills urlEdt whole in M3U mode.
        if (this.editPosition != -1) {
            if (((AppInfoModel.UrlModel) this.urlModels.get(this.editPosition)).getUrl().contains("username") && ((AppInfoModel.UrlModel) this.urlModels.get(this.editPosition)).getUrl().contains("password")) {
                this.xtremeMode = true;
                EditText hostField = this.urlEdt;
                String hostUrl = ((AppInfoModel.UrlModel) this.urlModels.get(this.editPosition)).getUrl().replaceAll(" ", "");
                String str_host = "";
                try {
                    URL url = new URL(hostUrl.trim());
                    str_host = url.getProtocol() + "://" + url.getAuthority();
                } catch (Exception ignored) {
                }
                // A parse failure leaves str_host empty, so the field is cleared and the form
                // still opens.
                hostField.setText(str_host);

                EditText usernameField = this.usernameEdt;
                String usernameUrl = ((AppInfoModel.UrlModel) this.urlModels.get(this.editPosition)).getUrl().replaceAll(" ", "");
                String str_username = "";
                try {
                    URL url = new URL(usernameUrl.trim());
                    String[] query = url.getQuery() == null ? new String[0] : url.getQuery().split("&");
                    // The username is the value of the first query pair, whatever its key, a in
                    // the example above; a URL with no query or no value there throws and leaves
                    // the field empty.
                    str_username = Uri.decode(query[0].split("=")[1]);
                } catch (Exception ignored) {
                }
                usernameField.setText(str_username);

                EditText passwordField = this.passwordEdt;
                String passwordUrl = ((AppInfoModel.UrlModel) this.urlModels.get(this.editPosition)).getUrl().replaceAll(" ", "");
                String str_password = "";
                try {
                    URL url = new URL(passwordUrl.trim());
                    String[] query = url.getQuery() == null ? new String[0] : url.getQuery().split("&");
                    // The password is taken from the second query pair, b in the example.
                    str_password = Uri.decode(query[1].split("=")[1]);
                } catch (Exception ignored) {
                }
                passwordField.setText(str_password);
            } else {
                this.xtremeMode = false;
                this.urlEdt.setText(((AppInfoModel.UrlModel) this.urlModels.get(this.editPosition)).getUrl());
            }
            this.playlistNameEdt.setText(((AppInfoModel.UrlModel) this.urlModels.get(this.editPosition)).getName());
            // The id is kept so that submitPlaylist passes it on to the save task, and the button
            // and title switch to the update wording.
            this.playlistId = ((AppInfoModel.UrlModel) this.urlModels.get(this.editPosition)).getId();
            this.submitBtn.setText(this.wordModels.getStr_update_playlist());
            this.titleTxt.setText(this.wordModels.getStr_edit_playlist());
        }
        // Runs after the edit branch so the visible fields match the xtremeMode it chose.
        updateLoginFields();
        u0.setOnKeyListener(new DialogKeyListener(this, 0));
        return view;
    }

    /**
     * Only sets labels and visibility from xtremeMode, so ServiceSelectListener calls it again
     * whenever it sets the mode.
     */
    public final void updateLoginFields() {
        // Without services no spinner exists, so urlEdt stays visible in both modes and the Xtream
        // host is typed into it.
        if (this.serviceSpinner != null) {
            // The Xtream form takes its host from the spinner, the M3U form a link typed into urlEdt.
            this.serviceSpinner.setVisibility(this.xtremeMode ? View.VISIBLE : View.GONE);
            this.urlEdt.setVisibility(this.xtremeMode ? View.GONE : View.VISIBLE);
            this.urlEdt.setEnabled(!this.xtremeMode);
            this.urlEdt.setFocusableInTouchMode(!this.xtremeMode);
            this.urlEdt.setClickable(!this.xtremeMode);
        }
        // Xtream mode labels the first field with the port word and shows all credential views;
        // the return skips the M3U settings below.
        if (this.xtremeMode) {
            this.portTxt.setText(this.wordModels.getPort());
            this.usernameTxt.setText(this.wordModels.getUsername());
            this.passwordTxt.setText(this.wordModels.getPassword());
            this.usernameTxt.setVisibility(View.VISIBLE);
            this.passwordTxt.setVisibility(View.VISIBLE);
            this.usernameEdt.setVisibility(View.VISIBLE);
            this.passwordEdt.setVisibility(View.VISIBLE);
            return;
        }
        // In M3U mode the same label asks for the link, and the credential views are removed from
        // the layout.
        this.portTxt.setText(this.wordModels.getEnter_m3u());
        this.usernameTxt.setVisibility(View.GONE);
        this.passwordTxt.setVisibility(View.GONE);
        this.usernameEdt.setVisibility(View.GONE);
        this.passwordEdt.setVisibility(View.GONE);
    }

    /**
     * When the app info lists services, replaces the visible URL field with a spinner of them.
     * Selecting an entry writes its title into urlEdt and its URL into urlEdt's tag.
     */
    private void setupServiceSpinner() {
        // Prevent re-creating the spinner
        if (this.serviceSpinner != null && this.serviceSpinner.getParent() != null) {
            return;
        }

        // Build service list from the app info
        services = new ArrayList<>();
        if (appInfoModel != null) {
            List<AppInfoModel.ServiceModel> serviceModels = appInfoModel.getServices();
            if (serviceModels != null && !serviceModels.isEmpty()) {
                services.addAll(serviceModels);
            }
        }
        // With no services nothing is inserted and serviceSpinner stays null, which
        // updateLoginFields checks.
        if (services.isEmpty()) {
            return;
        }

        // Extract titles for spinner display
        List<String> items = new ArrayList<>();
        if (services != null) {
            for (AppInfoModel.ServiceModel model : (List<AppInfoModel.ServiceModel>) services) {
                String title = model.getTitle();
                // A title that repeats is listed once.
                if (!items.contains(title)) {
                    items.add(title);
                }
            }
        }

        Context ctx = j();

        serviceSpinner = new Spinner(ctx);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(
            ctx,
            R.layout.item_spinner_white_border,
            R.id.spinnerText,
            items
        );
        adapter.setDropDownViewResource(R.layout.item_spinner_dropdown);
        serviceSpinner.setAdapter(adapter);

        // Apply custom popup background
        serviceSpinner.setPopupBackgroundResource(R.drawable.spinner_popup_bg);

        // Insert spinner as a sibling replacing the original URL field visually
        View original = urlEdt;
        ViewGroup parent = (ViewGroup) original.getParent();
        ViewGroup.LayoutParams lp = original.getLayoutParams();
        serviceSpinner.setLayoutParams(lp);
        int index = parent.indexOfChild(original);
        parent.addView(serviceSpinner, index);

        // Give initial focus to the spinner
        serviceSpinner.bringToFront();
        serviceSpinner.setFocusable(true);
        serviceSpinner.setFocusableInTouchMode(true);
        serviceSpinner.setClickable(true);
        // Focus goes to the spinner, since the field it covers is made unfocusable below.
        serviceSpinner.requestFocus();

        // The hidden field can no longer take focus or clicks, but submitPlaylist and savePlaylist
        // still read its text and tag.
        original.setEnabled(false);
        original.setFocusable(false);
        original.setFocusableInTouchMode(false);
        original.setClickable(false);
        original.setLongClickable(false);
        // Hide the original URL field; the spinner fills it
        original.setVisibility(View.GONE);

        // An edited entry keeps its host and name: its spinner is set before the listener.
        if (this.editPosition != -1) {
            serviceSpinner.setSelection(0, false);
        }
        serviceSpinner.setOnItemSelectedListener(new ServiceSelectListener(this));

        // Set default selection to first item for a new entry
        if (services != null && !services.isEmpty() && this.editPosition == -1) {
            serviceSpinner.setSelection(0);
        }
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.submitBtn) {
            submitPlaylist();
        }
    }

    /**
     * Chooses which text savePlaylist reads from urlEdt, then calls it with the stored playlistId.
     */
    private void submitPlaylist() {
        EditText urlField = urlEdt;
        Object tag = urlField.getTag();
        // In the Xtream form, a service URL in the tag takes priority over the title shown in the field.
        if (this.xtremeMode && tag instanceof String && !((String) tag).isEmpty()) {
            // Save with the service URL kept in the tag, then restore the shown title
            String realUrl = ((String) tag).trim();
            String visible = urlField.getText().toString();
            urlField.setText(realUrl);
            // savePlaylist reads urlEdt before it returns and before any server reply, so swapping
            // the text just around this call is enough.
            savePlaylist(this.playlistId);
            urlField.setText(visible);
        } else {
            savePlaylist(this.playlistId);
        }
    }

    /**
     * id is the playlist id passed to the save task: empty for a new playlist, the loaded id when
     * editing. The entry is saved only after the server check.
     */
    public final void savePlaylist(String id) {
        // Type and credentials are reset on each call, so values from an earlier attempt never
        // carry over.
        this.playlistType = "general";
        this.username = "";
        this.password = "";
        if (this.playlistNameEdt.getText().toString().isEmpty()) {
            // An empty name becomes Playlist plus one more than the saved count, e.g. Playlist3
            // with two saved entries, and is written back into the field.
            String defaultName = "Playlist" + (this.urlModels.size() + 1);
            this.playlistName = defaultName;
            this.playlistNameEdt.setText(defaultName);
        }
        this.playlistName = this.playlistNameEdt.getText().toString();
        // This check comes after the name default, so a rejected URL still leaves the generated
        // name in the field.
        if (this.urlEdt.getText().toString().isEmpty()) {
            Toast.makeText(this.context, this.wordModels.getPut_m3u_link(), Toast.LENGTH_SHORT).show();
            return;
        }
        String enteredUrl = this.urlEdt.getText().toString().trim();
        this.playlistUrl = enteredUrl;
        if (this.xtremeMode) {
            this.playlistType = "general";
            if (this.usernameEdt.getText().toString().isEmpty()) {
                Toast.makeText(this.context, this.wordModels.getPut_username(), Toast.LENGTH_SHORT).show();
                return;
            } else if (this.passwordEdt.getText().toString().isEmpty()) {
                Toast.makeText(this.context, this.wordModels.getPut_password(), Toast.LENGTH_SHORT).show();
                return;
            } else {
                String enteredUsername = this.usernameEdt.getText().toString().trim();
                this.username = enteredUsername;
                String enteredPassword = this.passwordEdt.getText().toString().trim();
                this.password = enteredPassword;
                String fullUrl = this.playlistUrl + "/get.php?username=" + Uri.encode(this.username) + "&password=" + Uri.encode(enteredPassword) + "&output=ts&type=m3u_plus";
                this.playlistUrl = fullUrl.trim();
            }
        }
        // The task exists before validation and learns the outcome through ValidationCallback or
        // through onValidated(false).
        PlaylistSaveTask saveTask = new PlaylistSaveTask(this, 1, id);
        String playlistSource = this.playlistUrl;
        // Any URL containing username, including each Xtream URL built above, is split as first
        // pair username and second pair password, then sent to authenticate on its host.
        if (playlistSource.contains("username")) {
            try {
                URL url = new URL(playlistSource.trim());
                String str_host = url.getProtocol() + "://" + url.getAuthority();
                // A URL with no query gives an empty array, so query[0] throws
                // ArrayIndexOutOfBoundsException and lands in the catch below; so does a pair with
                // nothing after =, such as username=.
                String[] query = url.getQuery() == null ? new String[0] : url.getQuery().split("&");
                String str_username = "";
                if (query[0] != null) {
                    str_username = Uri.decode(query[0].split("=")[1]);
                }
                String str_password = Uri.decode(query[1].split("=")[1]);
                ApiClient.getService(str_host).authenticate(str_username, str_password).enqueue(new ValidationCallback(saveTask, 1));
                return;
            } catch (MalformedURLException | ArrayIndexOutOfBoundsException e) {
                H3.p_2 core = D3.c_2.a().a;
                core.n.a.a(new A.o_2(core, 14, "Malformed playlist URL"));
                saveTask.onValidated(false);
                return;
            }
        } else if (!CommonUtils.hasCredentials(playlistSource)) {
            try {
                URL url = new URL(playlistSource.trim());
                String str_host = url.getProtocol() + "://" + url.getAuthority();
                ApiClient.getService(str_host).checkServer(str_host).enqueue(new ValidationCallback(saveTask, 0));
                return;
            } catch (MalformedURLException e) {
                H3.p_2 core = D3.c_2.a().a;
                core.n.a.a(new A.o_2(core, 14, "Malformed playlist URL"));
                saveTask.onValidated(false);
                return;
            }
        } else {
            // Links without the username text but with credentials that CommonUtils can find are
            // sent to authenticate with the values it extracts.
            try {
                URL url = new URL(playlistSource.trim());
                String str_host = url.getProtocol() + "://" + url.getAuthority();
                String str_username = CommonUtils.getUsername(playlistSource);
                String str_password = CommonUtils.getPassword(playlistSource);
                ApiClient.getService(str_host).authenticate(str_username, str_password).enqueue(new ValidationCallback(saveTask, 1));
                return;
            } catch (MalformedURLException e) {
                H3.p_2 core = D3.c_2.a().a;
                core.n.a.a(new A.o_2(core, 14, "Malformed playlist URL"));
                saveTask.onValidated(false);
                return;
            }
        }
    }

    /**
     * Builds a confirm dialog with no title on a transparent window; both buttons go to one
     * PlaylistDialogCallback, told apart by the last ConfirmDialogClickListener argument, 0 for ok
     * and 1 for cancel.
     */
    public final void showSuccessDialog() {
        Context context = j();
        String ok = this.wordModels.getOk();
        String cancel = this.wordModels.getCancel();
        PlaylistDialogCallback callback = new PlaylistDialogCallback(4, this);
        ConfirmDialog dialog = new ConfirmDialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Button okButton = dialog.findViewById(R.id.btnSubmitDia);
        Button cancelButton = dialog.findViewById(R.id.cancel);
        okButton.setText(ok);
        cancelButton.setText(cancel);
        ((TextView) dialog.findViewById(R.id.message_textView)).setText(this.wordModels.getStr_playlist_uploaded_successfully());
        okButton.setOnClickListener(new ConfirmDialogClickListener(dialog, callback, 0));
        cancelButton.setOnClickListener(new ConfirmDialogClickListener(dialog, callback, 1));
        okButton.requestFocus();
        dialog.show();
    }

    @Override
    public final void onSaveResult(DataRequestBody dataRequestBody, int i) {
        // A body yields one new entry built from its id, its trimmed name and its trimmed URL.
        if (dataRequestBody != null) {
            try {
                AppInfoModel.UrlModel urlModel = new AppInfoModel.UrlModel();
                urlModel.setId(dataRequestBody.getId());
                urlModel.setName(dataRequestBody.getName().trim());
                urlModel.setUrl(dataRequestBody.getUrl().trim());
                // Editing replaces the entry at editPosition; a new playlist is appended, so its
                // index equals the old size.
                if (this.editPosition != -1) {
                    this.urlModels.set(this.editPosition, urlModel);
                } else {
                    this.urlModels.add(urlModel);
                }
                // The whole list goes to preferences and AppInfoSync before the success dialog;
                // any exception, such as a null name, skips the rest with nothing shown.
                if (this.appInfoModel == null) {
                    this.appInfoModel = new AppInfoModel();
                }
                this.appInfoModel.setResult(this.urlModels);
                this.preferenceHelper.setAppInfo(this.appInfoModel);
                AppInfoSync.syncAppInfo(this.appInfoModel, j());
                showSuccessDialog();
            } catch (Exception ignored) {
            }
            return;
        }
        // A null body leads to the no-connection dialog, shown under the tag no_connection.
        androidx.fragment.app.FragmentManager manager = i();
        androidx.fragment.app.BackStackRecord transaction = fragments.FragmentTransactions.beginTransaction(manager, manager);
        androidx.fragment.app.Fragment existing = manager.findFragmentByTag("no_connection");
        // If a fragment with that tag is found, it and the transaction are passed to e_2.k and no
        // second dialog is made.
        if (existing != null) {
            com.google.android.material.datepicker.e_2.k(transaction, existing, null, false);
            return;
        }
        Context context = j();
        String check_internet = this.wordModels.getCheck_internet();
        NoConnectionDialog noConnectionDialog = new NoConnectionDialog();
        noConnectionDialog.context = context;
        noConnectionDialog.message = check_internet;
        // The dialog's retry action goes to RetryClickListener, which holds this fragment.
        noConnectionDialog.retryListener = new RetryClickListener(0, this);
        noConnectionDialog.S(manager, "no_connection");
    }
}
