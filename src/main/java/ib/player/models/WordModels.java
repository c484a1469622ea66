package ib.player.models;

import java.io.Serializable;

/**
 * The labels the screens show, in one language. Each field is named after its key in a language's
 * words and starts with the English text, so a missing key reads in English.
 */
public class WordModels implements Serializable {
    private String search = "Search";
    private String home = "Home";
    private String live_tv = "Live TV";
    private String catch_up = "Catch Up";
    private String movies = "Movies";
    private String series = "Series";
    private String reload_portal = "Reload Portal";
    private String sports = "Account";
    private String settings = "Settings";
    private String exit = "Exit";
    private String exit_description = "Do you want to exit the app?";
    private String str_yes = "Yes";
    private String no = "No";
    private String ok = "OK";
    private String cancel = "Cancel";
    private String account_expired = "Your account has expired.";
    private String no_playlist_description = "No playlist yet. Add one from Settings.";
    private String new_software_update_available = "A new software update is available.";
    private String app_is_up_to_date = "The app is up to date.";
    private String update = "Update";
    private String update_now = "Update Now";
    private String check_internet = "Could not reach the server. Check your internet connection.";
    private String add_playlist = "Add Playlist";
    private String change_playlist = "Change Playlist";
    private String delete_playlist = "Delete Playlist";
    private String want_delete_playlist = "Do you want to delete this playlist?";
    private String playlist_protected = "This playlist is protected.";
    private String str_edit_playlist = "Edit Playlist";
    private String str_update_playlist = "Update Playlist";
    private String str_playlist_uploaded_successfully = "Playlist saved.";
    private String playlist_name = "Playlist name";
    private String xtreme_codes = "Xtream Codes";
    private String add_m3u = "M3U URL";
    private String mac_address = "Device ID";
    private String port = "Host";
    private String username = "Username";
    private String password = "Password";
    private String enter_m3u = "M3U URL";
    private String put_m3u_link = "Please enter the URL.";
    private String put_username = "Please enter the username.";
    private String put_password = "Please enter the password.";
    private String parent_control = "Parent Control";
    private String change_language = "Change Language";
    private String changeLayout = "Change Layout";
    private String list_layout = "List";
    private String grid_layout = "Grid";
    private String hide_live_category = "Hide Live Category";
    private String hide_vod_category = "Hide VOD Category";
    private String hide_series_category = "Hide Series Category";
    private String clear_history_channels = "Clear History Channels";
    private String clear_history_movies = "Clear History Movies";
    private String clear_history_series = "Clear History Series";
    private String no_recently_channels = "No recently watched channels.";
    private String no_recently_movies = "No recently watched movies.";
    private String no_recently_series = "No recently watched series.";
    private String live_sort = "Live Sort";
    private String stringDefault = "Default";
    private String sort_a_z = "A-Z";
    private String sort_z_a = "Z-A";
    private String live_stream_format = "Live Stream Format";
    private String allow_protocol = "Allow Protocol";
    private String deny = "Deny";
    private String external_player = "External Player";
    private String vlc_player = "VLC Player";
    private String mx_player = "MX Player";
    private String automatic = "Automatic Update";
    private String auto_update_everytime = "Every time";
    private String auto_update_everyday = "Every day";
    private String auto_update_2day = "Every 2 days";
    private String time_format = "Time Format";
    private String _12_hour_format = "12 hour";
    private String _24_hour_format = "24 hour";
    private String subtitle_settings = "Subtitle Settings";
    private String select_device_type = "Select Device Type";
    private String rate_us = "Rate Us";
    private String homeVod = "Home VOD";
    private String homeSeries = "Home Series";
    private String show_clock = "Show Clock";
    private String hide_clock = "Hide Clock";
    private String hide_live = "Hide Live";
    private String show_live = "Show Live";
    private String hide_movies = "Hide Movies";
    private String show_movies = "Show Movies";
    private String hide_series = "Hide Series";
    private String show_series = "Show Series";
    private String str_no_lock_channels = "No locked channels.";
    private String expiration = "Expiration";
    private String retry = "Retry";
    private String invalid_url = "The URL or the login is not valid.";
    private String small = "Small";
    private String medium = "Medium";
    private String large = "Large";
    private String old_pin = "Current PIN";
    private String new_pin = "New PIN";
    private String confirm_pin = "Confirm new PIN";
    private String wrong_pin = "Wrong PIN.";
    private String pin_mismatch = "The new PINs are empty or differ.";
    private String pin_changed = "PIN changed.";
    private String review_thanks = "Thank you for rating the app.";
    private String review_unavailable = "Rating is not available here.";
    private String open = "Open";
    private String locked_channels = "Locked Channels";
    private String pin = "PIN";
    private String continue_watching = "Continue Watching";
    private String search_hint = "Type a name and press Enter";
    private String trailer = "Trailer";
    private String play = "Play";

    public String getSearch() { return search; }
    public String getHome() { return home; }
    public String getLive_tv() { return live_tv; }
    public String getCatch_up() { return catch_up; }
    public String getMovies() { return movies; }
    public String getSeries() { return series; }
    public String getReload_portal() { return reload_portal; }
    public String getSports() { return sports; }
    public String getSettings() { return settings; }
    public String getExit() { return exit; }
    public String getExit_description() { return exit_description; }
    public String getStr_yes() { return str_yes; }
    public String getNo() { return no; }
    public String getOk() { return ok; }
    public String getCancel() { return cancel; }
    public String getAccount_expired() { return account_expired; }
    public String getNo_playlist_description() { return no_playlist_description; }
    public String getNew_software_update_available() { return new_software_update_available; }
    public String getApp_is_up_to_date() { return app_is_up_to_date; }
    public String getUpdate() { return update; }
    public String getUpdate_now() { return update_now; }
    public String getCheck_internet() { return check_internet; }
    public String getAdd_playlist() { return add_playlist; }
    public String getChange_playlist() { return change_playlist; }
    public String getDelete_playlist() { return delete_playlist; }
    public String getWant_delete_playlist() { return want_delete_playlist; }
    public String getPlaylist_protected() { return playlist_protected; }
    public String getStr_edit_playlist() { return str_edit_playlist; }
    public String getStr_update_playlist() { return str_update_playlist; }
    public String getStr_playlist_uploaded_successfully() { return str_playlist_uploaded_successfully; }
    public String getPlaylist_name() { return playlist_name; }
    public String getXtreme_codes() { return xtreme_codes; }
    public String getAdd_m3u() { return add_m3u; }
    public String getMac_address() { return mac_address; }
    public String getPort() { return port; }
    public String getUsername() { return username; }
    public String getPassword() { return password; }
    public String getEnter_m3u() { return enter_m3u; }
    public String getPut_m3u_link() { return put_m3u_link; }
    public String getPut_username() { return put_username; }
    public String getPut_password() { return put_password; }
    public String getParent_control() { return parent_control; }
    public String getChange_language() { return change_language; }
    public String getChangeLayout() { return changeLayout; }
    public String getList_layout() { return list_layout; }
    public String getGrid_layout() { return grid_layout; }
    public String getHide_live_category() { return hide_live_category; }
    public String getHide_vod_category() { return hide_vod_category; }
    public String getHide_series_category() { return hide_series_category; }
    public String getClear_history_channels() { return clear_history_channels; }
    public String getClear_history_movies() { return clear_history_movies; }
    public String getClear_history_series() { return clear_history_series; }
    public String getNo_recently_channels() { return no_recently_channels; }
    public String getNo_recently_movies() { return no_recently_movies; }
    public String getNo_recently_series() { return no_recently_series; }
    public String getLive_sort() { return live_sort; }
    public String getStringDefault() { return stringDefault; }
    public String getSort_a_z() { return sort_a_z; }
    public String getSort_z_a() { return sort_z_a; }
    public String getLive_stream_format() { return live_stream_format; }
    public String getAllow_protocol() { return allow_protocol; }
    public String getDeny() { return deny; }
    public String getExternal_player() { return external_player; }
    public String getVlc_player() { return vlc_player; }
    public String getMx_player() { return mx_player; }
    public String getAutomatic() { return automatic; }
    public String getAuto_update_everytime() { return auto_update_everytime; }
    public String getAuto_update_everyday() { return auto_update_everyday; }
    public String getAuto_update_2day() { return auto_update_2day; }
    public String getTime_format() { return time_format; }
    public String get_12_hour_format() { return _12_hour_format; }
    public String get_24_hour_format() { return _24_hour_format; }
    public String getSubtitle_settings() { return subtitle_settings; }
    public String getSelect_device_type() { return select_device_type; }
    public String getRate_us() { return rate_us; }
    public String getHomeVod() { return homeVod; }
    public String getHomeSeries() { return homeSeries; }
    public String getShow_clock() { return show_clock; }
    public String getHide_clock() { return hide_clock; }
    public String getHide_live() { return hide_live; }
    public String getShow_live() { return show_live; }
    public String getHide_movies() { return hide_movies; }
    public String getShow_movies() { return show_movies; }
    public String getHide_series() { return hide_series; }
    public String getShow_series() { return show_series; }
    public String getStr_no_lock_channels() { return str_no_lock_channels; }
    public String getExpiration() { return expiration; }
    public String getRetry() { return retry; }
    public String getInvalid_url() { return invalid_url; }
    public String getSmall() { return small; }
    public String getMedium() { return medium; }
    public String getLarge() { return large; }
    public String getOld_pin() { return old_pin; }
    public String getNew_pin() { return new_pin; }
    public String getConfirm_pin() { return confirm_pin; }
    public String getWrong_pin() { return wrong_pin; }
    public String getPin_mismatch() { return pin_mismatch; }
    public String getPin_changed() { return pin_changed; }
    public String getReview_thanks() { return review_thanks; }
    public String getReview_unavailable() { return review_unavailable; }
    public String getOpen() { return open; }
    public String getLocked_channels() { return locked_channels; }
    public String getPin() { return pin; }
    public String getContinue_watching() { return continue_watching; }
    public String getSearch_hint() { return search_hint; }
    public String getTrailer() { return trailer; }
    public String getPlay() { return play; }
}
