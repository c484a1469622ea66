/*
 * Hosts the app's main screen: a full-screen menu shown as a grid list and a shorter drawer list,
 * both built from the same tab items, beside a container that shows one fragment per tab.
 * currentTab holds the active tab tag. handleMenuItem, switchTab and onRefreshRequested set it,
 * and showCurrentTab turns it into a fragment, reusing one registered under that tag or creating a
 * new one. hideMenu decides which menu list is active; toggleMenu flips it and posts a delayed
 * focus step, and dispatchKeyEvent maps remote-control keys onto that toggle and stops moves past
 * the ends of the list. onCreate loads saved configuration and words, builds both menus, opens the
 * home tab and sends a login request, and onAppInfoLoaded later checks the account expiry to open
 * the selected portal, show a message or exit.
 */
package ib.player.pages;

import ui.AccountDialog;
import app.playlist.ui.ConfirmDialog;
import ui.LoginResultHandler;
import app.playlist.ui.SettingsActionHandler;

import home.HomeFragment;

import live.LiveChannelsFragment;
import live.LiveMobileFragment;
import live.LiveTvFragment;

import movies.MovieCategoryFragment;

import search.SearchFragment;

import settings.SettingsFragment;

import api.ApiClient;

import callbacks.ResultCallback;

import fragments.FragmentTransactions;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import license.LicenseUtils;

import utils.AppUtils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ib.player.R;
import ib.player.app.MyApp;
import ib.player.base.AppConfig;
import ib.player.base.BaseActivity;
import ib.player.base.BaseFragment;
import ib.player.base.FragmentHost;
import ib.player.base.helper.AppHelper;
import ib.player.base.helper.PreferenceHelper;
import ib.player.base.view.LiveVerticalGridView;
import ib.player.models.AppInfoModel;
import ib.player.models.DataRequestBody;
import ib.player.models.WordModels;
import ib.player.pages.catchup.CatchUpFragment;
import ib.player.pages.playlist.PlaylistActivity;
import ib.player.pages.series.SeriesCategoryFragment;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * Serves as the FragmentHost given as listener to every tab fragment it creates, and is passed to
 * the menu adapters' SettingsActionHandler and to the dialog callbacks.
 */
public class MainActivity extends BaseActivity implements FragmentHost {

    public static final int DEFAULT_INDEX = 0;
    public LinearLayout infoLayout;
    public ConstraintLayout tabView;
    public ImageView tabIcon;
    public RecyclerView drawerList;
    public RelativeLayout container;
    public ImageView exitButton;
    public LinearLayout clockLayout;
    public RelativeLayout topContainerToggle;
    public WordModels strings;
    public PreferenceHelper prefs;
    public LiveVerticalGridView verticalGridView;
    public MenuAdapter gridAdapter;
    public MenuAdapter drawerAdapter;
    public ImageView updateIcon;
    public ImageView accountIcon;
    public ImageView exitIcon;
    /**
     * Tag of the active tab, one of the tags made in buildMenuItems; showCurrentTab also uses it
     * to look up fragments by tag.
     */
    public String currentTab = "home";
    /**
     * True while the full grid list (verticalGridView, whose last item is exit) is the active
     * menu, false while the drawer side is. It starts true, so the toggleMenu call in onCreate
     * leaves it false.
     */
    public boolean hideMenu = true;
    /**
     * Read only by dispatchKeyEvent: when true and hideMenu is false, DPAD_LEFT without inner
     * fragment focus toggles back to the grid.
     */
    public boolean isAtLeftEdge = false;
    /**
     * End-of-list flags set by handleMenuItem; while set, dispatchKeyEvent consumes DPAD_UP
     * (search, top) or DPAD_DOWN (bottom) so focus cannot run off the list.
     */
    public boolean is_search = false;
    public boolean is_exit = false;


    /**
     * With clicked true, a tag other than currentTab either opens a dialog (exit, account) or
     * becomes currentTab and is shown. Clicking the tab that is already current skips that, but
     * still switches from the grid to the drawer side when hideMenu is true. With clicked false it
     * only refreshes the end-of-list flags, and on a TV device it does so only while the grid is
     * active.
     */
    public static void handleMenuItem(MainActivity activity, TabItem item, Boolean clicked) {
        if (clicked) {
            if (!activity.currentTab.equals(item.tag)) {
                // An empty catch-up category list only produces a toast; the tab switch below
                // still happens.
                if (item.tag.equals("catch_up") && MyApp.catchUpCategories.isEmpty()) {
                    Toast.makeText(activity, "No Catch up categories", Toast.LENGTH_SHORT).show();
                }
                // Exit and account open dialogs and leave currentTab unchanged, so the tab already
                // on screen stays displayed.
                if (item.tag.equals("exit")) {
                    activity.showExitDialog();
                } else if (item.tag.equals("account")) {
                    activity.showAccountDialog();
                } else {
                    activity.currentTab = item.tag;
                    // The tab icon uses its selected variant only for the settings tab.
                    activity.tabIcon.setImageResource(item.tag.equals("settings") ? R.drawable.list_item_selector_settings : R.drawable.ic_settings);
                    activity.showCurrentTab();
                }
                // The last reachable item differs by state: "exit" while hideMenu is true,
                // "reload" (the drawer's last row) otherwise. is_exit and is_search mark the
                // bottom and top ends, so dispatchKeyEvent can swallow DPAD_DOWN and DPAD_UP there.
                activity.is_exit = Objects.equals(activity.currentTab, activity.hideMenu ? "exit" : "reload");
                activity.is_search = Objects.equals(activity.currentTab, "search");
            }

            // A click made while the grid is active always hands over to the drawer side, even
            // when the same tab was clicked again.
            if (activity.hideMenu) {
                activity.toggleMenu();
            }
        } else if (!AppHelper.isTvDevice(activity) || activity.hideMenu) {
            activity.is_exit = item.tag.equals(activity.hideMenu ? "exit" : "reload");
            activity.is_search = item.tag.equals("search");
        }
    }

    /**
     * Clears the loader and the static reloading flag that showCurrentTab sets for the reload tab,
     * then always shows the home tab.
     */
    @Override
    public final void onRefreshRequested(boolean refreshable) {
        hideLoader();
        BaseActivity.reloading = false;
        this.currentTab = "home";
        this.showCurrentTab();
    }

    @Override
    public final void showLoader() {
        findViewById(R.id.loader).setVisibility(View.VISIBLE);
    }

    @Override
    public final void hideLoader() {
        findViewById(R.id.loader).setVisibility(View.GONE);
    }

    /**
     * Every failure lands in the catch, which starts PlaylistActivity and finishes this one.
     * Failures include missing or empty app info, an unactivated license when the first entry's id
     * is "0", and a selected index outside the result list (index 2 with two entries throws
     * IndexOutOfBoundsException).
     */
    @Override
    public final void openSelectedPortal() {
        int selectedPortalIndex = AppHelper.getSelectedPortalIndex(this);
        try {
            if (appInfo != null && appInfo.getResult() != null && !appInfo.getResult().isEmpty()) {
                // The license check looks only at the first entry, whatever index is selected.
                if (!LicenseUtils.isActivated() && ((AppInfoModel.UrlModel) appInfo.getResult().get(0)).getId().equalsIgnoreCase("0")) {
                    throw new Exception();
                } else {

                    loadPlaylist((AppInfoModel.UrlModel) appInfo.getResult().get(selectedPortalIndex));

                }
            } else {
                throw new Exception();
            }
        } catch (Exception e) {
            // finish closes this activity after the playlist screen starts, so it does not stay
            // underneath it.
            Intent intent = new Intent(this, PlaylistActivity.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Called from onAppInfoLoaded when the account has expired.
     */
    public final void exitApp() {
        System.exit(0);
        android.os.Process.killProcess(android.os.Process.myPid());
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            List<ActivityManager.AppTask> tasks = am.getAppTasks();
            if (tasks != null && !tasks.isEmpty()) {
                tasks.get(0).setExcludeFromRecents(true);
            }
        }
        finishAndRemoveTask();
    }

    /**
     * The result is cast to BaseFragment; dispatchKeyEvent and toggleMenu check it for null before
     * using it.
     */
    public final BaseFragment getCurrentFragment() {
        return (BaseFragment) getSupportFragmentManager().A(R.id.fragment_container);
    }


    @Override
    public final void onUiReady() {
    }

    @Override
    public final void onRequestBodyReady(DataRequestBody requestBody) {
    }

    /**
     * Builds the tab items in a fixed order and leaves out groups whose hide_* preference is true.
     * It needs prefs and strings to be set first, since labels come from strings. In onCreate both
     * adapters are still null, so only the returned list is used there; calls made after adapter
     * setup also push the list into both adapters.
     */
    public final ArrayList buildMenuItems() {
        ArrayList<TabItem> menuItems = new ArrayList<>();

        // Agregar elementos del menú
        menuItems.add(new TabItem(R.drawable.ic_search, R.drawable.list_item_selector_search, strings.getSearch(), "search"));
        menuItems.add(new TabItem(R.drawable.ic_home, R.drawable.list_item_selector_home, strings.getHome(), "home"));

        // hide_live removes live tv and catch up together.
        if (!((SharedPreferences) prefs.preferences).getBoolean("hide_live", false)) {
            menuItems.add(new TabItem(R.drawable.ic_tv, R.drawable.list_item_selector_tv, strings.getLive_tv(), "live_tv"));
            menuItems.add(new TabItem(R.drawable.ic_catch_up, R.drawable.list_item_selector_catch_up, strings.getCatch_up(), "catch_up"));
        }

        if (!((SharedPreferences) prefs.preferences).getBoolean("hide_vod", false)) {
            menuItems.add(new TabItem(R.drawable.ic_movies, R.drawable.list_item_selector_movies, strings.getMovies(), "films"));
        }

        if (!((SharedPreferences) prefs.preferences).getBoolean("hide_series", false)) {
            menuItems.add(new TabItem(R.drawable.ic_series, R.drawable.list_item_selector_series, strings.getSeries(), "series"));
        }

        // The last four items are always added, so the list holds between 6 and 10 entries.
        menuItems.add(new TabItem(R.drawable.ic_update, R.drawable.list_item_selector_update, strings.getReload_portal(), "reload"));
        menuItems.add(new TabItem(R.drawable.ic_sports, R.drawable.list_item_selector_sport, strings.getSports(), "account"));
        menuItems.add(new TabItem(R.drawable.ic_settings, R.drawable.list_item_selector_settings, strings.getSettings(), "settings"));
        menuItems.add(new TabItem(R.drawable.ic_exit, R.drawable.list_item_selector_exit, strings.getExit(), "exit"));

        // Actualizar el adaptador de la cuadrícula
        if (gridAdapter != null) {
            gridAdapter.items = menuItems;
            gridAdapter.notifyChanged();
        }

        // Actualizar el adaptador del menú reducido (sin los tres últimos elementos)
        if (drawerAdapter != null) {
            // Dropping the last three (account, settings, exit) leaves reload as the drawer's last
            // row. Ten items give a 7-row drawer, and the minimum of 6 gives search, home, reload.
            // subList is a view over menuItems, not a copy.
            drawerAdapter.items = menuItems.subList(0, menuItems.size() - 3);
            drawerAdapter.notifyChanged();
        }

        return menuItems;
    }


    /**
     * Only ACTION_DOWN events with a fragment present are examined. Every other event, and any key
     * not consumed below, goes to the default dispatch.
     */
    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && this.getCurrentFragment() != null) {
            // While the drawer side is active, the fragment's handleKeyEvent gets the key first,
            // but only when the fragment's p() returns true.
            if (!this.hideMenu && this.getCurrentFragment().p() && this.getCurrentFragment().handleKeyEvent(event)) {
                return true;
            }

            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    // While the fragment reports inner focus, LEFT and RIGHT fall through to the
                    // default dispatch.
                    if (!this.getCurrentFragment().hasInnerFocus()) {
                        if (this.isAtLeftEdge && !this.hideMenu) {
                            this.toggleMenu();
                            return true;
                        }

                        // With the grid active there is nothing further to the left, so the key is
                        // consumed.
                        if (this.hideMenu) {
                            return true;
                        }
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    if (!this.getCurrentFragment().hasInnerFocus()) {
                        // RIGHT from the grid switches to the drawer side through toggleMenu.
                        if (this.hideMenu) {
                            this.toggleMenu();
                            return true;
                        }
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    // Swallowed at the bottom end of the active list, as marked by is_exit.
                    if (this.is_exit) {
                        return true;
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_UP:
                    if (this.is_search) {
                        return true;
                    }
                    break;
                // BACK and MENU key-down events are always consumed here, and each one toggles
                // between grid and drawer.
                case KeyEvent.KEYCODE_MENU:
                case KeyEvent.KEYCODE_BACK:
                    this.toggleMenu();
                    return true;
                // Centre and Enter bypass all of the special handling above.
                case KeyEvent.KEYCODE_DPAD_CENTER:
                case KeyEvent.KEYCODE_ENTER:
                    return super.dispatchKeyEvent(event);
            }

            return super.dispatchKeyEvent(event);
        }

        return super.dispatchKeyEvent(event);
    }


    /**
     * Shows a ready-made LiveChannelsFragment under the given tab, after updating currentTab and
     * the drawer highlight. When showFragment returns false, the tab is rebuilt through
     * showCurrentTab instead.
     */
    public final void switchTab(String tab, LiveChannelsFragment fragment) {
        currentTab = tab;

        // notifyChanged runs only when the highlighted tag actually changes.
        if (!tab.equals(drawerAdapter.selectedTag)) {
            this.drawerAdapter.selectedTag = this.currentTab;
            drawerAdapter.notifyChanged();
        }

        if (!this.showFragment(fragment)) {
            this.showCurrentTab();
        }
    }


    /**
     * Returns false for null or when baseFragment.p() is true, which lets switchTab fall back to
     * showCurrentTab. Otherwise it runs the BackStackRecord steps for fragment_container, with
     * currentTab as the name, and returns true.
     */
    public final boolean showFragment(BaseFragment baseFragment) {
        if (baseFragment != null && !baseFragment.p()) {
            FragmentManager fragmentManager = this.getSupportFragmentManager();
            androidx.fragment.app.BackStackRecord fragmentTransaction = new androidx.fragment.app.BackStackRecord(fragmentManager);
            fragmentTransaction.i(R.id.fragment_container, baseFragment, (String) null);

            fragmentTransaction.c(this.currentTab);
            fragmentTransaction.e(false);
            return true;
        } else {
            return false;
        }
    }

    /**
     * The reload tab starts a portal reload instead of showing a fragment. Any other tab reuses a
     * fragment found under the currentTab tag, or else creates a new one for that tab.
     */
    public final void showCurrentTab() {
        if (!this.currentTab.equals(this.drawerAdapter.selectedTag)) {
            this.drawerAdapter.selectedTag = this.currentTab;
            drawerAdapter.notifyChanged();
        }

        // Reload returns before the tab icon update at the end, and reloading stays true until
        // onRefreshRequested clears it.
        if (Objects.equals(this.currentTab, "reload")) {
            BaseActivity.reloading = true;
            reloadPortal();
            return;
        }

        BaseFragment fragment;
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        // When a fragment is found under currentTab, that instance is reused instead of a new one
        // being created.
        BaseFragment existingFragment = (BaseFragment) fragmentManager.findFragmentByTag(this.currentTab);
        if (existingFragment != null) {
            androidx.fragment.app.BackStackRecord transaction = new androidx.fragment.app.BackStackRecord(fragmentManager);
            transaction.i(R.id.fragment_container, existingFragment, this.currentTab);
            transaction.c(this.currentTab);
            transaction.e(false);
        } else {
            // Determinar el fragmento según la pestaña actual
            switch (this.currentTab) {
                // Every new fragment gets listener set to this and a bundle whose "tag" is
                // currentTab; search also starts with an empty search_key.
                case "search": {
                    SearchFragment searchFragment = new SearchFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("tag", this.currentTab);
                    bundle.putString("search_key", "");
                    searchFragment.listener = this;
                    searchFragment.N(bundle);
                    fragment = searchFragment;
                    break;
                }
                case "settings": {
                    SettingsFragment settingsFragment = new SettingsFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("tag", this.currentTab);
                    settingsFragment.listener = this;
                    settingsFragment.N(bundle);
                    fragment = settingsFragment;
                    break;
                }
                case "films": {
                    MovieCategoryFragment moviesFragment = new MovieCategoryFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("tag", this.currentTab);
                    moviesFragment.listener = this;
                    moviesFragment.N(bundle);
                    fragment = moviesFragment;
                    break;
                }
                case "series": {
                    SeriesCategoryFragment seriesFragment = new SeriesCategoryFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("tag", this.currentTab);
                    seriesFragment.listener = this;
                    seriesFragment.N(bundle);
                    fragment = seriesFragment;
                    break;
                }
                // Live tv uses LiveTvFragment on a TV device and LiveMobileFragment otherwise,
                // both with is_full false.
                case "live_tv": {
                    LiveChannelsFragment liveFragment;
                    if (AppHelper.isTvDevice(this)) {
                        liveFragment = new LiveTvFragment();
                        liveFragment.listener = this;
                        Bundle bundle = new Bundle();
                        bundle.putString("tag", this.currentTab);
                        bundle.putBoolean("is_full", false);
                        liveFragment.N(bundle);
                    } else {
                        liveFragment = new LiveMobileFragment();
                        liveFragment.listener = this;
                        Bundle bundle = new Bundle();
                        bundle.putString("tag", this.currentTab);
                        bundle.putBoolean("is_full", false);
                        liveFragment.N(bundle);
                    }
                    fragment = liveFragment;
                    break;
                }
                case "catch_up": {
                    CatchUpFragment catchUpFragment = new CatchUpFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("tag", this.currentTab);
                    catchUpFragment.listener = this;
                    catchUpFragment.N(bundle);
                    fragment = catchUpFragment;
                    break;
                }
                // Any tag not matched above, including home, falls back to HomeFragment.
                default: {
                    HomeFragment homeFragment = new HomeFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("tag", this.currentTab);
                    homeFragment.listener = this;
                    homeFragment.N(bundle);
                    fragment = homeFragment;
                    break;
                }
            }

            if (!fragment.p()) {
                FragmentManager fm = this.getSupportFragmentManager();
                androidx.fragment.app.BackStackRecord transaction = FragmentTransactions.beginTransaction(fm, fm);
                transaction.i(R.id.fragment_container, fragment, this.currentTab);
                transaction.c(this.currentTab);
                transaction.e(false);
            }
        }

        this.tabIcon.setImageResource(Objects.equals(this.currentTab, "settings") ? R.drawable.list_item_selector_settings : R.drawable.ic_settings);
    }

    /**
     * show_clock defaults to true, so the clock stays visible until the preference is turned off.
     * Nothing happens while clockLayout is still null.
     */
    public final void updateClockVisibility() {
        if (this.clockLayout != null) {
            if (((SharedPreferences) this.prefs.preferences).getBoolean("show_clock", true)) {
                this.clockLayout.setVisibility(View.VISIBLE);
            } else {
                this.clockLayout.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Highlights the account icon and shows a new AccountDialog tagged fragment_account, with this
     * activity as host and a DialogCallback; currentTab is not changed.
     */
    public final void showAccountDialog() {
        this.accountIcon.setImageResource(R.drawable.list_item_selector_sport);

        FragmentManager fragmentManager = this.getSupportFragmentManager();

        fragmentManager.findFragmentByTag("fragment_account");

        // Crear instancia del nuevo fragmento
        AccountDialog fragment = new AccountDialog();
        fragment.host = this;
        fragment.callback = new DialogCallback(this);

        // Mostrar el fragmento
        fragment.S(fragmentManager, "fragment_account");
    }

    /**
     * If a fragment tagged fragment_exit is already registered, it is passed to a helper with a
     * fresh transaction and no second dialog is made. Otherwise a ConfirmDialog is shown under
     * that tag, with its title, description, yes and no labels taken from strings.
     */
    public final void showExitDialog() {
        this.exitIcon.setImageResource(R.drawable.list_item_selector_exit);

        FragmentManager fragmentManager = this.getSupportFragmentManager();

        androidx.fragment.app.BackStackRecord transaction = new androidx.fragment.app.BackStackRecord(fragmentManager);

        // Verificar si el fragmento ya existe
        androidx.fragment.app.Fragment existingFragment = fragmentManager.findFragmentByTag("fragment_exit");
        if (existingFragment != null) {
            com.google.android.material.datepicker.e_2.k(transaction, existingFragment, null, false);
            return;
        }
        // Crear instancia nueva del fragmento con el callback
        ConfirmDialog fragment = ConfirmDialog.newInstance(
                strings.getExit(),
                strings.getExit_description(),
                strings.getStr_yes(),
                strings.getNo()
        );

        fragment.listener = new DialogCallback(this);

        // Mostrar el diálogo
        fragment.S(fragmentManager, "fragment_exit");
    }

    /**
     * Going from grid to drawer side (hideMenu true to false) syncs the drawer highlight, posts
     * MenuFocusRunnable with 0 after 100 ms, and may call focusContent on the current fragment.
     * Going back syncs the grid highlight and posts MenuFocusRunnable with 1 after the same delay.
     */
    public final void toggleMenu() {
        if (this.hideMenu) {
            this.hideMenu = false;

            // With a null currentTab only the hideMenu flag changes.
            if (this.currentTab != null) {
                if (!this.currentTab.equals(drawerAdapter.selectedTag)) {
                    drawerAdapter.selectedTag = this.currentTab;
                    drawerAdapter.notifyChanged();
                }

                (new Handler()).postDelayed(new MenuFocusRunnable(this, 0), 100L);
                // Verificar si el fragmento actual corresponde a la pestaña actual
                BaseFragment fragment = getCurrentFragment();
                // focusContent is called only when the fragment's p() is true and its tabTag
                // matches currentTab, so a fragment left over from another tab is not focused.
                if (fragment != null && fragment.p() && fragment.tabTag.equals(currentTab)) {
                    fragment.focusContent();
                }

            }

        } else {
            this.hideMenu = true;
            if (this.currentTab != null) {
                if (!this.currentTab.equals(gridAdapter.selectedTag)) {
                    gridAdapter.selectedTag = this.currentTab;
                    gridAdapter.notifyChanged();
                }

                (new Handler()).postDelayed(new MenuFocusRunnable(this, 1), 100L);
            }
        }
    }


    /**
     * Drops the back press while the fragment manager's record list has fewer than two entries;
     * size 1 gives id 0 and returns, and a missing list counts as size 0.
     */
    @Override
    public final void onBackPressed() {
        ArrayList<androidx.fragment.app.BackStackRecord> backStack = getSupportFragmentManager().d;
        int size = backStack != null ? backStack.size() : 0;
        int id = size - 1; // Índice de la última entrada de la pila

        if (id < 1) {
            return;
        }

        super.onBackPressed();
    }


    /**
     * Sets up the layout, both menus and the first tab, then sends a login request with the saved
     * credentials.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Configuración principal
        this.setContentView(R.layout.activity_main);
        // Order matters: AppConfig reads config, credentials and server data through prefs, and
        // strings must be loaded before buildMenuItems reads its labels.
        prefs = new PreferenceHelper(this, 0);
        AppConfig.loadConfig(prefs.getConfigData(), this, prefs);
        AppConfig.loadCredentials(prefs.getCredentialData(), prefs);
        AppConfig.loadServer(prefs.getServerData(), prefs);

        strings = AppHelper.loadWords(this);

        this.currentTab = "home";

        TextView tvDate = findViewById(R.id.tv_date);
        // The date label is formatted once in the device locale and is not refreshed anywhere in
        // this class.
        SimpleDateFormat format = new SimpleDateFormat("E, MMM dd", Locale.getDefault());
        String date = format.format(Calendar.getInstance().getTime());
        tvDate.setText(date);
        this.clockLayout = findViewById(R.id.clock);
        this.infoLayout = findViewById(R.id.label);
        this.verticalGridView = findViewById(R.id.list_channels);
        this.tabView = findViewById(R.id.view_tab);
        this.exitButton = findViewById(R.id.exit_bt);
        this.tabIcon = findViewById(R.id.tab_icon);
        this.topContainerToggle = findViewById(R.id.top_container_toggle);
        this.container = findViewById(R.id.container);
        this.drawerList = findViewById(R.id.drawer);

        // The update icon is looked up in both branches and only its visibility differs; when an
        // update is available, a long toast also announces it.
        if (AppUtils.isUpdateAvailable(appInfo)) {
            updateIcon = findViewById(R.id.update_icon);
            updateIcon.setVisibility(View.VISIBLE);
            Toast.makeText(this, strings.getNew_software_update_available(), Toast.LENGTH_LONG).show();
        } else {
            updateIcon = findViewById(R.id.update_icon);
            updateIcon.setVisibility(View.GONE);
        }
        accountIcon = findViewById(R.id.icon_account);
        accountIcon.setFocusable(true);
        accountIcon.setClickable(true);
        accountIcon.setFocusableInTouchMode(true);

        exitIcon = findViewById(R.id.exit);
        // Menu adapter setup
        ArrayList<TabItem> menuItems = buildMenuItems();
        drawerList.setLayoutManager(new LinearLayoutManager(RecyclerView.VERTICAL));
        // The same trimming as in buildMenuItems is done here, because both adapters were still
        // null when buildMenuItems ran.
        List<TabItem> bottomMenuItems = menuItems.subList(0, menuItems.size() - 3);

        // Both adapters start by highlighting home, which matches currentTab.
        drawerAdapter = new MenuAdapter(1);
        drawerAdapter.selectedTag = "home";
        drawerAdapter.items = bottomMenuItems;
        drawerAdapter.listener = new SettingsActionHandler(6, this);
        drawerList.setAdapter(drawerAdapter);


        // On a TV device the grid is a single column that does not loop and keeps focus across
        // layouts; elsewhere it gets a plain vertical LinearLayoutManager.
        if (AppHelper.isTvDevice(this)) {
            verticalGridView.setNumColumns(1);
            verticalGridView.setLoop(false);
            verticalGridView.setPreserveFocusAfterLayout(true);
        } else {
            verticalGridView.setLayoutManager(new LinearLayoutManager(RecyclerView.VERTICAL));
        }
        // Grid adapter setup
        gridAdapter = new MenuAdapter(0);
        gridAdapter.selectedTag = "home";
        gridAdapter.items = menuItems;
        gridAdapter.listener = new SettingsActionHandler(6, this);
        verticalGridView.setAdapter(gridAdapter);

        // Configuración del botón de salida
        if (AppHelper.isTvDevice(this)) {
            // On TV the exit icon is hidden, and exit remains reachable through the menu's exit
            // item.
            exitIcon.setVisibility(View.GONE);
        } else {
            exitIcon.setVisibility(View.VISIBLE);
            exitIcon.setOnClickListener(new MainClickListener(this, 0));
        }

        topContainerToggle.setOnClickListener(new MainClickListener(this, 1));

        accountIcon.setOnClickListener(new MainClickListener(this, 2));

        // hideMenu starts true, so this call moves to the drawer side and leaves hideMenu false.
        this.toggleMenu();

        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        View decorView = this.getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        // Runs after both adapters exist, because showCurrentTab reads drawerAdapter.selectedTag.
        this.showCurrentTab();
        // The username and password come from AppConfig as loaded above. They are sent as a JSON
        // body, and the reply goes through ResultCallback to loginHandler.
        LoginResultHandler loginHandler = new LoginResultHandler(20, this);
        String username = AppConfig.username;
        String password = AppConfig.password;
        HashMap credentials;
        credentials = new HashMap();
        credentials.put("username", username);
        credentials.put("password", password);


        JSONObject json = new JSONObject(credentials);
        String requestPath = AppConfig.requestPath;
        String requestHeader = AppConfig.requestHeader;

        try {
            RequestBody requestBody = RequestBody.create(MediaType.get("application/json; charset=utf-8"), json.toString());
            ApiClient.getService("https://media-service.example/").login(requestPath, requestBody, requestHeader, "PostmanRuntime/7.33.0").enqueue(new ResultCallback(10, loginHandler));
        } catch (Exception e) {
            // If building or enqueueing the request throws, loginHandler gets null as its result
            // at once.
            loginHandler.onResult((Object) null);
        }
        // Runs after clockLayout is assigned, so the show_clock preference takes effect on first
        // display.
        updateClockVisibility();

    }

    /**
     * Re-reads strings, resets retryCount, then compares the expiry date with the current time;
     * 604800000 ms is 7 × 24 × 3600 × 1000, which is 7 days.
     */
    @Override
    public final void onAppInfoLoaded(AppInfoModel appInfoModel) {
        this.strings = AppHelper.loadWords(this);
        retryCount = 0;
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        long expiredDateMillis = 0;

        try {
            Date expiredDate = format.parse(appInfoModel.getExpiredDate());
            // An unparsable or missing date leaves expiredDateMillis at 0, which makes diffMillis
            // negative.
            expiredDateMillis = expiredDate != null ? expiredDate.getTime() : 0;
        } catch (Exception e) {
            // Ignorar error de parseo
        }

        long diffMillis = expiredDateMillis - new Date().getTime();

        // The first branch covers an account without an active license whose expiry is less than a
        // week away. A date already past (diffMillis <= 0) shows account expired and exits, while
        // 3 days left (259200000 ms) still opens the portal. In any other case the portal opens if
        // the result list has entries, and otherwise the no-playlist message is shown.
        if (diffMillis < 604800000L && !LicenseUtils.isLicenseActive(appInfoModel)) {
            if (diffMillis <= 0L || diffMillis >= 604800000L) {
                Toast.makeText(this, strings.getAccount_expired(), Toast.LENGTH_SHORT).show();
                exitApp();
            } else {
                openSelectedPortal();
            }
        } else {
            if (!appInfoModel.getResult().isEmpty()) {
                openSelectedPortal();
            } else {
                this.showMessage("", 0, strings.getNo_playlist_description());
            }
        }
    }

}
