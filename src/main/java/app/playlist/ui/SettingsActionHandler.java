/*
 * Routes item click and focus callbacks from several screens through one handle method. The kind
 * fixed at construction picks a switch case, and that case casts target to its screen's type. Each
 * case reads its three arguments as an item, a position Integer and, in most cases, a Boolean that
 * is true for a click and false for a focus change. Clicks open a dialog under a fixed fragment
 * tag, start an activity, load a category, play an episode or write a preference, while focus
 * changes record a focused position and, in several screens, set MainActivity.isAtLeftEdge. The
 * ConnectDialog built in case 4 carries the ConnectCallback that case 0 reads back, so those two
 * cases form one flow, and every case returns null.
 */
package app.playlist.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.common.api.Status;

import actions.SelectionHandler;
import adapters.SettingsAdapter;
import callbacks.ItemActionCallback;
import common.IndexedCallback;
import common.ReviewLogger;
import fragments.FragmentTransactions;
import handlers.DialogResultHandler;
import ib.player.app.MyApp;
import ib.player.base.HeaderItem;
import ib.player.base.LockedCategories;
import ib.player.base.helper.AppHelper;
import ib.player.base.helper.PreferenceHelper;
import ib.player.models.AppInfoModel;
import ib.player.models.CastModel;
import ib.player.models.CategoryModel;
import ib.player.models.EpisodeModel;
import ib.player.models.LanguageModel;
import ib.player.pages.MainActivity;
import ib.player.pages.TabItem;
import ib.player.pages.movie.MovieCreditActivity;
import ib.player.pages.playlist.PlaylistActivity;
import ib.player.pages.series.SeriesCategoryFragment;
import ib.player.pages.series.SeriesPlayerActivity;
import inappreview.ReviewClientHolder;
import live.DeferredTask;
import live.FragmentTask;
import live.LiveChannelsFragment;
import movies.MovieCategoryFragment;
import movies.MovieDetailFragment;
import playlist.DeletePlaylistListener;
import review.InAppReviewClient;
import review.InAppReviewException;
import review.ReviewRequestCallback;
import reviewerrors.ReviewErrors;
import reviewservice.ReviewRequestTask;
import reviewservice.ReviewServiceConnector;
import settings.SettingsFragment;
import settings.SettingsOptionListener;
import tasks.PendingTask;
import tasks.PendingTaskSource;
import utils.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/** Dispatches item click and focus callbacks of several screens; {@code kind} selects the screen. */
public final class SettingsActionHandler implements ItemActionCallback {
  /**
   * The result carries nothing, since every case returns null. Each case casts its arguments to
   * fixed types, so a caller passing types that don't match kind gets a ClassCastException, and a
   * null Integer or Boolean fails when it is unboxed.
   */
  @Override
  public Object handle(Object first, Object second, Object third) {
    // Kinds 0 to 7 have their own case. Any other value, negatives included, falls to default and
    // treats target as a SeriesPlayerActivity.
    switch (kind) {
      case 0: {
          // Kind 0 handles a choice made inside the ConnectDialog opened from the playlist list.
          // second is the chosen option index, first is cast to HeaderItem, and third is ignored.
          ConnectDialog dialog = (ConnectDialog) target;
          HeaderItem headerItem = (HeaderItem) first;
          Integer clickPosition = (Integer) second;
          // P(false, false) runs on the dialog before any branch, whatever index was chosen.
          dialog.P(false, false);
          // The callback was built in case 4 as ConnectCallback(activity, index,
          // selectedPlaylist). So owner is the PlaylistActivity, position is the row clicked in
          // the playlist list, and item is that row's UrlModel.
          ConnectCallback callback = dialog.callback;
          int clickIndex = clickPosition;
          PlaylistActivity playlistActivity = (PlaylistActivity) callback.owner;
          int playlistPosition = callback.position;
          AppInfoModel.UrlModel item = (AppInfoModel.UrlModel) callback.item;
          // Index 0 opens or leaves the playlist, 1 edits it and 2 asks to delete it. Any other
          // index fails every test and does nothing.
          if (clickIndex != 0) {
            if (clickIndex != 1) {
              if (clickIndex == 2) {
                FragmentManager supportFragmentManager = playlistActivity.getSupportFragmentManager();
                BackStackRecord transaction = FragmentTransactions.beginTransaction(supportFragmentManager, supportFragmentManager);
                // A fragment already registered under "fragment_delete" is reused, so a repeated
                // click does not create a second confirm dialog. Every dialog branch below guards
                // its own tag the same way.
                Fragment fragment = supportFragmentManager.findFragmentByTag("fragment_delete");
                if (fragment != null) {
                  // The existing fragment and the open transaction go to e_2.k, and no new dialog
                  // is built.
                  com.google.android.material.datepicker.e_2.k(transaction, fragment, null, false);
                } else {
                  // The title is the localized delete text with "?" appended. The message and the
                  // yes and no buttons also come from the activity's strings.
                  ConfirmDialog confirmDialog = ConfirmDialog.newInstance(
                      playlistActivity.strings.getDelete_playlist() + "?",
                      playlistActivity.strings.getWant_delete_playlist(),
                      playlistActivity.strings.getStr_yes(),
                      playlistActivity.strings.getNo());
                  // The listener gets the activity, the confirm dialog and the playlist item, so
                  // the answer applies to the playlist this ConnectDialog was opened for.
                  confirmDialog.listener = new DeletePlaylistListener(playlistActivity, confirmDialog, item);
                  confirmDialog.S(supportFragmentManager, "fragment_delete");
                }
              }
            } else {
              // Protection is a string field compared with "1", ignoring case. A protected
              // playlist only shows a short toast and never reaches the edit dialog.
              if (item.getIs_protected().equalsIgnoreCase("1")) {
                Toast.makeText(playlistActivity, playlistActivity.strings.getPlaylist_protected(), Toast.LENGTH_SHORT).show();
              } else {
                // The edit dialog opens with the playlist's row position. Case 4 opens the same
                // dialog with -1 for the row after the last playlist.
                playlistActivity.showPlaylistDialog(playlistPosition);
              }
            }
          } else {
            // Choosing index 0 on the current playlist while the activity is in home mode finishes
            // the activity instead of reloading. For example, isHome true and currentPosition 2
            // with row 2 finishes, while row 3 loads. When isHome is false, every choice reloads.
            if (playlistActivity.isHome && playlistActivity.currentPosition == playlistPosition) {
              playlistActivity.finish();
            } else {
              // currentPosition is stored before loading. A later index-0 choice on the same row
              // in home mode then takes the finish branch.
              playlistActivity.currentPosition = playlistPosition;
              playlistActivity.loadPlaylist(item);
            }
          }

        return null;
      }
      case 1: {
          // Kind 1 is the live category list. The Boolean is true on a click and false when focus
          // lands on a row.
          LiveChannelsFragment liveFragment = (LiveChannelsFragment) target;
          CategoryModel item = (CategoryModel) first;
          Integer position = (Integer) second;
          Boolean selected = (Boolean) third;
          // selectedCategory is the fragment's own array, so writing element 0 below changes the
          // fragment's selection directly.
          int[] selectedCategory = liveFragment.selectedCategory;
          // The focused category is recorded on both clicks and focus changes.
          liveFragment.focusedCategory[0] = position;
          if (selected) {
            // A click on the category that is already selected does nothing. The Integer is
            // unboxed for this comparison.
            if (selectedCategory[0] != position.intValue()) {
              // Ids listed in LockedCategories.liveIds, and the special "lock_id" row, need a
              // password. Every other category loads at once with its position.
              if (!LockedCategories.liveIds.contains(item.getId()) && !item.getId().equalsIgnoreCase("lock_id")) {
                liveFragment.loadCategory(position);
              } else {
                if (item.getId().equalsIgnoreCase("lock_id")) {
                  // The "lock_id" row asks for a password only when some channels are locked. With
                  // none, the row is marked selected and a toast is shown, so clicking it again
                  // does nothing until the selection moves.
                  if (!liveFragment.helper.getLockedChannels().isEmpty()) {
                    liveFragment.askPassword(position);
                  } else {
                    selectedCategory[0] = position;
                    Toast.makeText(liveFragment.j(), liveFragment.strings.getStr_no_lock_channels(), Toast.LENGTH_SHORT).show();
                  }
                } else {
                  // A category listed in liveIds asks for the password with its position. The
                  // selection is not changed in this method.
                  liveFragment.askPassword(position);
                }
              }
            }
          } else {
            // Focus on the category column resets focusColumn to 0 and marks MainActivity as at
            // the left edge. The cast requires listener to be a MainActivity.
            liveFragment.focusColumn = 0;
            ((MainActivity) liveFragment.listener).isAtLeftEdge = true;
          }

        return null;
      }
      case 2: {
          // Kind 2 is the cast row of a movie detail screen.
          MovieDetailFragment movieFragment = (MovieDetailFragment) target;
          CastModel cast = (CastModel) first;
          Integer position = (Integer) second;
          Boolean isClicked = (Boolean) third;
          // A click opens a credit screen. On a focus change, isAtLeftEdge becomes position == 0,
          // so position 0 gives true and position 3 gives false.
          if (isClicked) {
            // Only cast entries with a positive id are acted on. An id of zero or below makes the
            // click do nothing.
            if (cast.getId() > 0) {
              Context context = movieFragment.j();
              Intent intent = new Intent(context, MovieCreditActivity.class);
              // person_id carries the cast member's id, while "name" carries the movie's name, not
              // the person's.
              intent.putExtra("person_id", cast.getId());
              intent.putExtra("name", movieFragment.movie.getName());
              // The intent is handed to creditLauncher through its a method instead of being
              // started with startActivity.
              movieFragment.creditLauncher.a(intent);
            }
          } else {
            ((MainActivity) movieFragment.listener).isAtLeftEdge = position.intValue() == 0;
          }

        return null;
      }
      case 3: {
          // Kind 3 is the movie category list. Unlike kind 7, it checks for locked categories
          // before loading.
          MovieCategoryFragment categoryFragment = (MovieCategoryFragment) target;
          CategoryModel item = (CategoryModel) first;
          Integer position = (Integer) second;
          Boolean isClicked = (Boolean) third;
          // focusedPosition tracks the last row touched, whether clicked or focused.
          categoryFragment.focusedPosition = position;
          if (isClicked) {
            // A click on the category that is already selected does nothing.
            if (categoryFragment.selectedPosition != position.intValue()) {
              // A category whose id is in LockedCategories.vodIds opens a LockDialog. In that case
              // this method does not change selectedPosition.
              if (LockedCategories.vodIds.contains(item.getId())) {
                int index = position;
                FragmentManager supportFragmentManager = categoryFragment.i();
                BackStackRecord transaction = FragmentTransactions.beginTransaction(supportFragmentManager, supportFragmentManager);
                Fragment fragment = supportFragmentManager.findFragmentByTag("fragment_lock");
                if (fragment != null) {
                  com.google.android.material.datepicker.e_2.k(transaction, fragment, null, false);
                } else {
                  // The lock dialog gets the parent password stored in the fragment's helper.
                  LockDialog lockDialog = LockDialog.newInstance(categoryFragment.helper.getParentPassword());
                  // IndexedCallback carries the clicked row index, the value 5 and the fragment
                  // into the lock dialog's listener.
                  lockDialog.listener = new IndexedCallback(index, 5, categoryFragment);
                  lockDialog.S(supportFragmentManager, "fragment_lock");
                }
              } else {
                // selectedPosition is set before the load is queued. A repeat click on the same
                // row then hits the check above and is ignored.
                categoryFragment.selectedPosition = position;
                // The load is a FragmentTask(1, ...) wrapped in DeferredTask(..., 2) and passed to
                // runTask. Kind 7 runs its FragmentTask without such a wrapper.
                FragmentTask loadTask = new FragmentTask(1, categoryFragment);
                categoryFragment.runTask(new DeferredTask(categoryFragment, loadTask, 2));
              }
            }
          } else {
            // On a focus change, the category goes into focusedCategory, the focus column resets
            // to 0, and MainActivity is marked as at the left edge.
            categoryFragment.focusedCategory[0] = position;
            categoryFragment.focusColumn = 0;
            ((MainActivity) categoryFragment.listener).isAtLeftEdge = true;
          }

        return null;
      }
      case 4: {
          // Kind 4 is the playlist list of PlaylistActivity. Its rows are the playlists followed
          // by one extra row.
          PlaylistActivity playlistActivity = (PlaylistActivity) target;
          AppInfoModel.UrlModel item = (AppInfoModel.UrlModel) first;
          Integer position = (Integer) second;
          Boolean isClicked = (Boolean) third;
          if (isClicked) {
            // A position equal to playlists.size() is that extra row. With three playlists, rows 0
            // to 2 are playlists and row 3 opens the playlist dialog with -1.
            if (position.intValue() == playlistActivity.playlists.size()) {
              playlistActivity.showPlaylistDialog(-1);
            } else {
              // selectedPlaylist is stored before either branch, so loadPlaylist and the
              // ConnectDialog both read the clicked playlist.
              playlistActivity.selectedPlaylist = item;
              // A playlist whose id is "0", compared ignoring case, loads at once without the
              // ConnectDialog.
              if (item.getId().equalsIgnoreCase("0")) {
                playlistActivity.loadPlaylist(playlistActivity.selectedPlaylist);
              } else {
                // Every other playlist opens the ConnectDialog. Its callback keeps the activity,
                // this row index and the playlist, and case 0 reads them back when an option is
                // chosen.
                int index = position;
                FragmentManager supportFragmentManager = playlistActivity.getSupportFragmentManager();
                BackStackRecord transaction = FragmentTransactions.beginTransaction(supportFragmentManager, supportFragmentManager);
                Fragment fragment = supportFragmentManager.findFragmentByTag("fragment_connect");
                if (fragment != null) {
                  com.google.android.material.datepicker.e_2.k(transaction, fragment, null, false);
                } else {
                  String playlistName = playlistActivity.selectedPlaylist.getName();
                  ConnectDialog connectDialog = new ConnectDialog();
                  connectDialog.activity = playlistActivity;
                  connectDialog.playlistName = playlistName;
                  connectDialog.callback = new ConnectCallback(playlistActivity, index, playlistActivity.selectedPlaylist);
                  connectDialog.S(supportFragmentManager, "fragment_connect");
                }
              }
            }
          } else {
            // A focus change only records the focused row here. isAtLeftEdge is not touched in
            // this screen.
            playlistActivity.focusedPosition = position;
          }

        return null;
      }
      case 5: {
          // Kind 5 is the settings menu. first is the clicked header, and second is its position.
          SettingsFragment settings = (SettingsFragment) target;
          HeaderItem headerItem = (HeaderItem) first;
          Integer clickPosition = (Integer) second;
          Boolean isClicked = (Boolean) third;
          // The value -1 is used twice below: as the editPosition of a new AddPlaylistFragment,
          // and as the error code in the in-app review failure message.
          Integer invalid = -1;
          // focusedPosition is updated before dispatch. The show and hide branches below hand it
          // back to the adapter after rebuilding the items.
          settings.focusedPosition = clickPosition;
          // A focus change only sets isAtLeftEdge, which is true for even positions. Positions 0,
          // 2 and 4 give true, while 1 and 3 give false.
          if (isClicked) {
            // The action is chosen by comparing the header's name with localized strings in the
            // order below. The first match wins, and a name matching none does nothing. Most tests
            // use equals, so case matters, but the home section tests and the show/hide live,
            // movies and series tests ignore case. Each SettingsOptionListener below gets a
            // distinct number from 0 to 9.
            String headerName = headerItem.name;
            if (headerName.equals(settings.strings.getAdd_playlist())) {
              FragmentManager supportFragmentManager = settings.i();
              BackStackRecord transaction = FragmentTransactions.beginTransaction(supportFragmentManager, supportFragmentManager);
              Fragment fragment = supportFragmentManager.findFragmentByTag("fragment_add");
              if (fragment != null) {
                com.google.android.material.datepicker.e_2.k(transaction, fragment, null, false);
              } else {
                Context context = settings.j();
                // The add dialog reports back through a DialogResultHandler built with code 25 and
                // the fragment.
                DialogResultHandler resultHandler = new DialogResultHandler(25, settings);
                AddPlaylistFragment addDialog = new AddPlaylistFragment();
                addDialog.context = context;
                addDialog.playlistListener = resultHandler;
                // editPosition is -1 rather than a playlist row. Case 4 likewise passes -1 to
                // showPlaylistDialog for its add row.
                addDialog.editPosition = invalid;
                // The fragment keeps this dialog in addPlaylistDialog.
                settings.addPlaylistDialog = addDialog;
                addDialog.S(supportFragmentManager, "fragment_add");
              }
            } else {
              if (headerName.equals(settings.strings.getParent_control())) {
                FragmentManager supportFragmentManager = settings.i();
                BackStackRecord transaction = FragmentTransactions.beginTransaction(supportFragmentManager, supportFragmentManager);
                Fragment fragment = supportFragmentManager.findFragmentByTag("fragment_parent");
                if (fragment != null) {
                  com.google.android.material.datepicker.e_2.k(transaction, fragment, null, false);
                } else {
                  // ParentControlDialog is created with no arguments and shown under its tag.
                  new ParentControlDialog().S(supportFragmentManager, "fragment_parent");
                }
              } else {
                if (headerName.equals(settings.strings.getChange_playlist())) {
                  Context context = settings.j();
                  Intent intent = new Intent(context, PlaylistActivity.class);
                  // The activity is started with FLAG_ACTIVITY_CLEAR_TOP and the is_home extra set
                  // to true. Case 0 reads playlistActivity.isHome to decide between finishing and
                  // reloading.
                  intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                  intent.putExtra("is_home", true);
                  settings.startActivity(intent);
                } else {
                  if (headerName.equals(settings.strings.getChange_language())) {
                    Context context = settings.j();
                    // The saved language code is read through a new PreferenceHelper built from
                    // the context and 0, not through settings.preferenceHelper.
                    PreferenceHelper helper = new PreferenceHelper(context, 0);
                    String code = helper.getLanguageCode();
                    List<LanguageModel> languageModels = helper.getLanguages();
                    // Preselect the saved language; if it is missing, fall back to English.
                    int selectedIndex = -1;
                    for (int index = 0; index < languageModels.size(); index++) {
                      if (code.equalsIgnoreCase(languageModels.get(index).getCode())) {
                        selectedIndex = index;
                        break;
                      }
                    }
                    // With no match, index 0 becomes the default, and an "en" entry, if present,
                    // is both selected and saved as the new code. For example, saved "xx" with the
                    // list [de, en, fr] gives index 1 and code "en". Without an "en" entry, the
                    // index stays 0 and nothing is saved; an empty list also gives 0.
                    if (selectedIndex == -1) {
                      selectedIndex = 0;
                      for (int index = 0; index < languageModels.size(); index++) {
                        if ("en".equalsIgnoreCase(languageModels.get(index).getCode())) {
                          helper.setLanguageCode("en");
                          selectedIndex = index;
                          break;
                        }
                      }
                    }

                    // The list shown in the dialog comes from settings.preferenceHelper.
                    // selectedIndex was found in the list read from the local helper above.
                    List<LanguageModel> data = settings.preferenceHelper.getLanguages();
                    FragmentManager supportFragmentManager = settings.i();
                    BackStackRecord transaction = FragmentTransactions.beginTransaction(supportFragmentManager, supportFragmentManager);
                    Fragment fragment = supportFragmentManager.findFragmentByTag("fragment_language");
                    if (fragment != null) {
                      com.google.android.material.datepicker.e_2.k(transaction, fragment, null, false);
                    } else {
                      // SelectionHandler receives the fragment, 6 and the same list the dialog
                      // shows.
                      SelectionHandler selectionHandler = new SelectionHandler(settings, 6, data);
                      LanguageDialog languageDialog = new LanguageDialog();
                      languageDialog.context = settings.j();
                      languageDialog.languages = data;
                      languageDialog.selectedIndex = selectedIndex;
                      languageDialog.listener = selectionHandler;
                      languageDialog.S(supportFragmentManager, "fragment_language");
                    }
                  } else {
                    if (headerName.equals(settings.strings.getChangeLayout())) {
                      PreferenceHelper helper = settings.preferenceHelper;
                      boolean isGrid = false;
                      try {
                        // The is_grid flag is read straight from the SharedPreferences held by the
                        // helper. Any exception, such as a failed cast, leaves it false.
                        isGrid = ((SharedPreferences) helper.preferences).getBoolean("is_grid", false);
                      } catch (Exception e) {
                      }

                      // The order matters: index 0 is list and index 1 is grid, matching the
                      // isGrid ? 1 : 0 preselection below.
                      ArrayList layouts = new ArrayList();
                      layouts.add(settings.strings.getList_layout());
                      layouts.add(settings.strings.getGrid_layout());
                      FragmentManager supportFragmentManager = settings.i();
                      BackStackRecord transaction = new BackStackRecord(supportFragmentManager);
                      Fragment fragment = supportFragmentManager.findFragmentByTag("fragment_layout");
                      if (fragment != null) {
                        com.google.android.material.datepicker.e_2.k(transaction, fragment, null, false);
                      } else {
                        ChoiceDialog dialog = ChoiceDialog.newInstance(settings.j(), layouts, isGrid ? 1 : 0, settings.strings.getChangeLayout(), new SettingsOptionListener(settings, 0));
                        dialog.S(supportFragmentManager, "fragment_layout");
                      }
                    } else {
                      if (headerName.equals(settings.strings.getHide_live_category())) {
                        // The argument picks the category type: 0 live, 1 movies and 2 series. The
                        // clear-history branches use the same numbering.
                        settings.showHideCategoryDialog(0);
                      } else {
                        if (headerName.equals(settings.strings.getHide_vod_category())) {
                          settings.showHideCategoryDialog(1);
                        } else {
                          if (headerName.equals(settings.strings.getHide_series_category())) {
                            settings.showHideCategoryDialog(2);
                          } else {
                            if (headerName.equals(settings.strings.getClear_history_channels())) {
                              // Recent channels are read through PreferenceHelper.getInstance,
                              // while the movie and series checks below use
                              // settings.preferenceHelper.
                              PreferenceHelper sharedHelper = PreferenceHelper.getInstance(settings.j());
                              // The clear dialog opens only when there is history to clear. An
                              // empty list just shows a toast, and the same rule holds for movies
                              // and series.
                              if (!sharedHelper.getRecentChannels().isEmpty()) {
                                settings.showClearHistoryDialog(0);
                              } else {
                                Toast.makeText(settings.j(), settings.strings.getNo_recently_channels(), Toast.LENGTH_SHORT).show();
                              }
                            } else {
                              if (headerName.equals(settings.strings.getClear_history_movies())) {
                                if (!settings.preferenceHelper.getRecentMovies().isEmpty()) {
                                  settings.showClearHistoryDialog(1);
                                } else {
                                  Toast.makeText(settings.j(), settings.strings.getNo_recently_movies(), Toast.LENGTH_SHORT).show();
                                }
                              } else {
                                if (headerName.equals(settings.strings.getClear_history_series())) {
                                  if (!settings.preferenceHelper.getRecentSeries().isEmpty()) {
                                    settings.showClearHistoryDialog(2);
                                  } else {
                                    Toast.makeText(settings.j(), settings.strings.getNo_recently_series(), Toast.LENGTH_SHORT).show();
                                  }
                                } else {
                                  if (headerName.equals(settings.strings.getLive_sort())) {
                                    // The stored sort value is used as the preselected index into
                                    // default, A-Z and Z-A, so that list order must stay as it is.
                                    int sortIndex = settings.preferenceHelper.getLiveSort();
                                    ArrayList sortOptions = new ArrayList();
                                    sortOptions.add(settings.strings.getStringDefault());
                                    sortOptions.add(settings.strings.getSort_a_z());
                                    sortOptions.add(settings.strings.getSort_z_a());
                                    FragmentManager supportFragmentManager = settings.i();
                                    BackStackRecord transaction = new BackStackRecord(supportFragmentManager);
                                    Fragment fragment = supportFragmentManager.findFragmentByTag("fragment_live_sort");
                                    if (fragment != null) {
                                      com.google.android.material.datepicker.e_2.k(transaction, fragment, null, false);
                                    } else {
                                      ChoiceDialog dialog = ChoiceDialog.newInstance(settings.j(), sortOptions, sortIndex, settings.strings.getLive_sort(), new SettingsOptionListener(settings, 3));
                                      dialog.S(supportFragmentManager, "fragment_live_sort");
                                    }
                                  } else {
                                    if (headerName.equals(settings.strings.getLive_stream_format())) {
                                      PreferenceHelper helper = settings.preferenceHelper;
                                      // "ts" is the default when the stored value is missing, null
                                      // or empty, and when reading throws.
                                      String format = "ts";
                                      try {
                                        format = ((SharedPreferences) helper.preferences).getString("live_stream_format", "");
                                        if (format == null || format.isEmpty()) {
                                          format = "ts";
                                        }
                                      } catch (Exception e) {
                                      }

                                      // Any stored value other than "ts", ignoring case,
                                      // preselects HLS. So "TS" gives 0 and "m3u8" gives 1.
                                      int formatIndex = !format.equalsIgnoreCase("ts") ? 1 : 0;
                                      ArrayList formats = new ArrayList();
                                      formats.add("MPEG(ts)");
                                      formats.add("HLS(m3u8)");
                                      FragmentManager supportFragmentManager = settings.i();
                                      BackStackRecord transaction = FragmentTransactions.beginTransaction(supportFragmentManager, supportFragmentManager);
                                      Fragment fragment = supportFragmentManager.findFragmentByTag("fragment_live_format");
                                      if (fragment != null) {
                                        com.google.android.material.datepicker.e_2.k(transaction, fragment, null, false);
                                      } else {
                                        ChoiceDialog dialog = ChoiceDialog.newInstance(settings.j(), formats, formatIndex, settings.strings.getLive_stream_format(), new SettingsOptionListener(settings, 7));
                                        dialog.S(supportFragmentManager, "fragment_live_format");
                                      }
                                    } else {
                                      if (headerName.equals(settings.strings.getAllow_protocol())) {
                                        // Index 1 is the allow entry and 0 is deny, matching the
                                        // order of the options list.
                                        int protocolIndex = settings.preferenceHelper.isProtocolAllowed() ? 1 : 0;
                                        ArrayList protocolOptions = new ArrayList();
                                        protocolOptions.add(settings.strings.getDeny());
                                        protocolOptions.add(settings.strings.getAllow_protocol());
                                        FragmentManager supportFragmentManager = settings.i();
                                        BackStackRecord transaction = new BackStackRecord(supportFragmentManager);
                                        // This dialog is tagged "fragment_select_player", and the
                                        // lookup and the show call both use that tag.
                                        Fragment fragment = supportFragmentManager.findFragmentByTag("fragment_select_player");
                                        if (fragment != null) {
                                          com.google.android.material.datepicker.e_2.k(transaction, fragment, null, false);
                                        } else {
                                          Context context = settings.j();
                                          SettingsOptionListener listener = new SettingsOptionListener(settings, 6);
                                          SelectDialog selectDialog = new SelectDialog();
                                          selectDialog.context = context;
                                          selectDialog.options = protocolOptions;
                                          selectDialog.selectedIndex = protocolIndex;
                                          selectDialog.listener = listener;
                                          selectDialog.title = settings.strings.getAllow_protocol();
                                          selectDialog.S(supportFragmentManager, "fragment_select_player");
                                        }
                                      } else {
                                        if (headerName.equals(settings.strings.getExternal_player())) {
                                          PreferenceHelper helper = settings.preferenceHelper;
                                          int playerIndex = 0;
                                          try {
                                            // The stored int is the preselected index into
                                            // default, VLC and MX. A read failure leaves it 0.
                                            playerIndex = ((SharedPreferences) helper.preferences).getInt("external_player", 0);
                                          } catch (Exception e) {
                                          }

                                          ArrayList players = new ArrayList();
                                          players.add(settings.strings.getStringDefault());
                                          players.add(settings.strings.getVlc_player());
                                          players.add(settings.strings.getMx_player());
                                          FragmentManager supportFragmentManager = settings.i();
                                          BackStackRecord transaction = new BackStackRecord(supportFragmentManager);
                                          Fragment fragment = supportFragmentManager.findFragmentByTag("fragment_external_player");
                                          if (fragment != null) {
                                            com.google.android.material.datepicker.e_2.k(transaction, fragment, null, false);
                                          } else {
                                            Context context = settings.j();
                                            SettingsOptionListener listener = new SettingsOptionListener(settings, 4);
                                            SelectDialog selectDialog = new SelectDialog();
                                            selectDialog.context = context;
                                            selectDialog.options = players;
                                            selectDialog.selectedIndex = playerIndex;
                                            selectDialog.listener = listener;
                                            selectDialog.title = settings.strings.getExternal_player();
                                            selectDialog.S(supportFragmentManager, "fragment_external_player");
                                          }
                                        } else {
                                          if (headerName.equals(settings.strings.getAutomatic())) {
                                            // The stored mode is the preselected index into every
                                            // time, every day and every two days.
                                            int updateIndex = settings.preferenceHelper.getAutoUpdateMode();
                                            ArrayList updateOptions = new ArrayList();
                                            updateOptions.add(settings.strings.getAuto_update_everytime());
                                            updateOptions.add(settings.strings.getAuto_update_everyday());
                                            updateOptions.add(settings.strings.getAuto_update_2day());
                                            FragmentManager supportFragmentManager = settings.i();
                                            BackStackRecord transaction = new BackStackRecord(supportFragmentManager);
                                            Fragment fragment = supportFragmentManager.findFragmentByTag("fragment_automation");
                                            if (fragment != null) {
                                              com.google.android.material.datepicker.e_2.k(transaction, fragment, null, false);
                                            } else {
                                              Context context = settings.j();
                                              SettingsOptionListener listener = new SettingsOptionListener(settings, 8);
                                              SelectDialog selectDialog = new SelectDialog();
                                              selectDialog.context = context;
                                              selectDialog.options = updateOptions;
                                              selectDialog.selectedIndex = updateIndex;
                                              selectDialog.listener = listener;
                                              selectDialog.title = settings.strings.getAutomatic();
                                              selectDialog.S(supportFragmentManager, "fragment_automation");
                                            }
                                          } else {
                                            if (headerName.equals(settings.strings.getTime_format())) {
                                              SharedPreferences sharedPref = (SharedPreferences) settings.preferenceHelper.preferences;
                                              // This read has no try block, unlike the layout,
                                              // stream format and player reads. Index 0 is 12-hour
                                              // and 1 is 24-hour.
                                              int timeIndex = sharedPref.getInt("time_format", 0);
                                              ArrayList timeFormats = new ArrayList();
                                              timeFormats.add(settings.strings.get_12_hour_format());
                                              timeFormats.add(settings.strings.get_24_hour_format());
                                              FragmentManager supportFragmentManager = settings.i();
                                              BackStackRecord transaction = new BackStackRecord(supportFragmentManager);
                                              Fragment fragment = supportFragmentManager.findFragmentByTag("fragment_time_format");
                                              if (fragment != null) {
                                                com.google.android.material.datepicker.e_2.k(transaction, fragment, null, false);
                                              } else {
                                                ChoiceDialog dialog = ChoiceDialog.newInstance(settings.j(), timeFormats, timeIndex, settings.strings.getTime_format(), new SettingsOptionListener(settings, 9));
                                                dialog.S(supportFragmentManager, "fragment_time_format");
                                              }
                                            } else {
                                              if (headerName.equals(settings.strings.getSubtitle_settings())) {
                                                FragmentManager supportFragmentManager = settings.i();
                                                BackStackRecord transaction = FragmentTransactions.beginTransaction(supportFragmentManager, supportFragmentManager);
                                                Fragment fragment = supportFragmentManager.findFragmentByTag("fragment_subtitle_setting");
                                                if (fragment != null) {
                                                  com.google.android.material.datepicker.e_2.k(transaction, fragment, null, false);
                                                } else {
                                                  Context context = settings.j();
                                                  SubtitleSettingDialog subtitleDialog = new SubtitleSettingDialog();
                                                  subtitleDialog.context = context;
                                                  subtitleDialog.S(supportFragmentManager, "fragment_subtitle_setting");
                                                }
                                              } else {
                                                if (headerName.equals(settings.strings.getSelect_device_type())) {
                                                  // The preselection is 1, Mobile, whenever the device
                                                  // is not detected as TV.
                                                  boolean isMobile = !AppHelper.isTvDevice(settings.j());
                                                  ArrayList deviceTypes = new ArrayList();
                                                  deviceTypes.add("TV");
                                                  // "Mobile" is offered only when AppUtils.isTvOnly()
                                                  // is false. Otherwise the list holds the single "TV"
                                                  // entry.
                                                  if (!AppUtils.isTvOnly()) {
                                                    deviceTypes.add("Mobile");
                                                  }

                                                  FragmentManager supportFragmentManager = settings.i();
                                                  BackStackRecord transaction = FragmentTransactions.beginTransaction(supportFragmentManager, supportFragmentManager);
                                                  Fragment fragment = supportFragmentManager.findFragmentByTag("fragment_device_type");
                                                  if (fragment != null) {
                                                    com.google.android.material.datepicker.e_2.k(transaction, fragment, null, false);
                                                  } else {
                                                    Context context = settings.j();
                                                    ChoiceDialog dialog = ChoiceDialog.newInstance(context, deviceTypes, isMobile ? 1 : 0, settings.strings.getSelect_device_type(), new SettingsOptionListener(settings, 5));
                                                    dialog.S(supportFragmentManager, "fragment_device_type");
                                                  }
                                                } else {
                                                  if (headerName.equals(settings.strings.getUpdate_now())) {
                                                    // MyApp is reset and refreshed before
                                                    // isUpdateAvailable reads settings.appInfo.
                                                    MyApp.reset();
                                                    MyApp.getInstance(settings.j()).refresh();
                                                    boolean hasUpdate;
                                                    String update = settings.strings.getUpdate();
                                                    String message;
                                                    String positiveText;
                                                    String cancel;
                                                    // An available update gives the new-update message,
                                                    // an update-now button and hasUpdate true. Otherwise
                                                    // the dialog shows the up-to-date message with an OK
                                                    // button. The cancel text is the same either way.
                                                    if (AppUtils.isUpdateAvailable(settings.appInfo)) {
                                                      message = settings.strings.getNew_software_update_available();
                                                      positiveText = settings.strings.getUpdate_now();
                                                      hasUpdate = true;
                                                      cancel = settings.strings.getCancel();
                                                    } else {
                                                      message = settings.strings.getApp_is_up_to_date();
                                                      positiveText = settings.strings.getOk();
                                                      cancel = settings.strings.getCancel();
                                                      hasUpdate = false;
                                                    }

                                                    FragmentManager supportFragmentManager = settings.i();
                                                    BackStackRecord transaction = FragmentTransactions.beginTransaction(supportFragmentManager, supportFragmentManager);
                                                    Fragment fragment = supportFragmentManager.findFragmentByTag("fragment_update");
                                                    if (fragment != null) {
                                                      com.google.android.material.datepicker.e_2.k(transaction, fragment, null, false);
                                                    } else {
                                                      UpdateDialog updateDialog = new UpdateDialog();
                                                      updateDialog.title = update;
                                                      updateDialog.message = message;
                                                      updateDialog.hasUpdate = hasUpdate;
                                                      updateDialog.positiveText = positiveText;
                                                      updateDialog.negativeText = cancel;
                                                      // Listener code 1 receives the update dialog's
                                                      // result.
                                                      updateDialog.listener = new SettingsOptionListener(settings, 1);
                                                      updateDialog.S(supportFragmentManager, "fragment_update");
                                                    }
                                                  } else {
                                                    if (headerName.equals(settings.strings.getRate_us())) {
                                                      Context context = settings.j();
                                                      // The application context is used when
                                                      // getApplicationContext returns one. Otherwise the
                                                      // context from j() is kept.
                                                      Context applicationContext = context.getApplicationContext();
                                                      if (applicationContext != null) {
                                                        context = applicationContext;
                                                      }

                                                      InAppReviewClient reviewClient = new InAppReviewClient(context);
                                                      ReviewClientHolder holder = new ReviewClientHolder(reviewClient);
                                                      // The holder is stored in settings.reviewHolder, so
                                                      // the fragment keeps a reference to this client
                                                      // after the method returns.
                                                      settings.reviewHolder = holder;
                                                      InAppReviewClient client = (InAppReviewClient) holder.client;
                                                      ReviewLogger logger = InAppReviewClient.LOGGER;
                                                      logger.info("requestInAppReview (%s)", client.packageName);
                                                      ReviewServiceConnector connector = client.serviceConnector;
                                                      PendingTask task;
                                                      // A null serviceConnector skips the request
                                                      // entirely. An error is logged when the PlayCore tag
                                                      // allows ERROR, and the task is failed at once.
                                                      if (connector == null) {
                                                        if (Log.isLoggable("PlayCore", Log.ERROR)) {
                                                          Log.e("PlayCore", ReviewLogger.format(logger.tag, "Play Store app is either not installed or not the official version"));
                                                        }

                                                        Locale locale = Locale.getDefault();
                                                        HashMap messages = ReviewErrors.MESSAGES;
                                                        // The message embeds code -1. When
                                                        // ReviewErrors.MESSAGES has an entry for -1, its
                                                        // text follows, along with a reference built from
                                                        // CODE_NAMES; without one, the text after the colon
                                                        // is empty.
                                                        String message = String.format(
                                                            locale, "Review Error(%d): %s", invalid, messages.containsKey(invalid) ? (String) messages.get(invalid) + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#" + ((String) ReviewErrors.CODE_NAMES.get(invalid)) + ")" : "");
                                                        // The Status carries code -1 and this message. It is
                                                        // wrapped in an InAppReviewException that fails a
                                                        // fresh PendingTask.
                                                        Status status = new Status(-1, message, null, null);
                                                        InAppReviewException exception = new InAppReviewException(status);
                                                        task = new PendingTask();
                                                        task.fail(exception);
                                                      } else {
                                                        PendingTaskSource taskSource = new PendingTaskSource();
                                                        // Otherwise a ReviewRequestTask is posted on the
                                                        // connector's handler. The same task source goes to
                                                        // the request and to the ReviewRequestCallback, and
                                                        // its task is kept.
                                                        connector.getHandler().post(new ReviewRequestTask(connector, taskSource, taskSource, new ReviewRequestCallback(client, taskSource, taskSource)));
                                                        task = taskSource.task;
                                                      }

                                                      // The same listener, code 2, is attached to
                                                      // whichever task was produced, whether already
                                                      // failed or pending.
                                                      task.addListener(new SettingsOptionListener(settings, 2));
                                                    } else {
                                                      if (headerName.equalsIgnoreCase(settings.strings.getHomeVod())) {
                                                        // Home sections are numbered 1 for movies and 2 for
                                                        // series.
                                                        settings.openHomeSection(1);
                                                      } else {
                                                        if (headerName.equalsIgnoreCase(settings.strings.getHomeSeries())) {
                                                          settings.openHomeSection(2);
                                                        } else {
                                                          if (headerName.equals(settings.strings.getShow_clock())
                                                              || headerName.equals(settings.strings.getHide_clock())) {
                                                            PreferenceHelper helper = settings.preferenceHelper;
                                                            // Choosing the show label stores true and the hide
                                                            // label stores false. apply() changes the in-memory
                                                            // preferences at once and writes to disk later, so
                                                            // updateClockVisibility reads the new value.
                                                            boolean showClock = headerName.equals(settings.strings.getShow_clock());
                                                            SharedPreferences sharedPref = (SharedPreferences) helper.preferences;
                                                            SharedPreferences.Editor edit = sharedPref.edit();
                                                            edit.putBoolean("show_clock", showClock);
                                                            edit.apply();
                                                            ((MainActivity) settings.listener).updateClockVisibility();
                                                            // The items are rebuilt from the strings after the
                                                            // preference changes. When an adapter exists, it
                                                            // gets the new list and the saved focused position,
                                                            // then notifyChanged redraws it.
                                                            ArrayList items = settings.buildItems(settings.strings);
                                                            settings.items = items;
                                                            SettingsAdapter adapter = settings.adapter;
                                                            if (adapter != null) {
                                                              int focused = settings.focusedPosition;
                                                              adapter.items = items;
                                                              adapter.selectedPosition = focused;
                                                              adapter.notifyChanged();
                                                            }

                                                          } else {
                                                            if (headerName.equalsIgnoreCase(settings.strings.getHide_live())
                                                                || headerName.equalsIgnoreCase(settings.strings.getShow_live())) {
                                                              PreferenceHelper helper = settings.preferenceHelper;
                                                              // The hide label stores true under "hide_live" and
                                                              // the show label stores false. MainActivity then
                                                              // rebuilds its menu before the settings list is
                                                              // rebuilt and pushed to the adapter.
                                                              boolean hide = headerName.equalsIgnoreCase(settings.strings.getHide_live());
                                                              SharedPreferences sharedPref = (SharedPreferences) helper.preferences;
                                                              SharedPreferences.Editor edit = sharedPref.edit();
                                                              edit.putBoolean("hide_live", hide);
                                                              edit.apply();
                                                              ((MainActivity) settings.listener).buildMenuItems();
                                                              ArrayList items = settings.buildItems(settings.strings);
                                                              settings.items = items;
                                                              SettingsAdapter adapter = settings.adapter;
                                                              if (adapter != null) {
                                                                int focused = settings.focusedPosition;
                                                                adapter.items = items;
                                                                adapter.selectedPosition = focused;
                                                                adapter.notifyChanged();
                                                              }

                                                            } else {
                                                              if (headerName.equalsIgnoreCase(settings.strings.getHide_movies())
                                                                  || headerName.equalsIgnoreCase(settings.strings.getShow_movies())) {
                                                                PreferenceHelper helper = settings.preferenceHelper;
                                                                // This follows the live pattern under the "hide_vod"
                                                                // key: the hide label stores true, the menu and the
                                                                // settings list are rebuilt, and focus is kept.
                                                                boolean hide = headerName.equalsIgnoreCase(settings.strings.getHide_movies());
                                                                SharedPreferences sharedPref = (SharedPreferences) helper.preferences;
                                                                SharedPreferences.Editor edit = sharedPref.edit();
                                                                edit.putBoolean("hide_vod", hide);
                                                                edit.apply();
                                                                ((MainActivity) settings.listener).buildMenuItems();
                                                                ArrayList items = settings.buildItems(settings.strings);
                                                                settings.items = items;
                                                                SettingsAdapter adapter = settings.adapter;
                                                                if (adapter != null) {
                                                                  int focused = settings.focusedPosition;
                                                                  adapter.items = items;
                                                                  adapter.selectedPosition = focused;
                                                                  adapter.notifyChanged();
                                                                }

                                                              } else {
                                                                if (headerName.equalsIgnoreCase(settings.strings.getHide_series())
                                                                    || headerName.equalsIgnoreCase(settings.strings.getShow_series())) {
                                                                  PreferenceHelper helper = settings.preferenceHelper;
                                                                  // This follows the same pattern under the
                                                                  // "hide_series" key. A header matching none of the
                                                                  // labels above falls through here and nothing
                                                                  // happens.
                                                                  boolean hide = headerName.equalsIgnoreCase(settings.strings.getHide_series());
                                                                  SharedPreferences sharedPref = (SharedPreferences) helper.preferences;
                                                                  SharedPreferences.Editor edit = sharedPref.edit();
                                                                  edit.putBoolean("hide_series", hide);
                                                                  edit.apply();
                                                                  ((MainActivity) settings.listener).buildMenuItems();
                                                                  ArrayList items = settings.buildItems(settings.strings);
                                                                  settings.items = items;
                                                                  SettingsAdapter adapter = settings.adapter;
                                                                  if (adapter != null) {
                                                                    int focused = settings.focusedPosition;
                                                                    adapter.items = items;
                                                                    adapter.selectedPosition = focused;
                                                                    adapter.notifyChanged();
                                                                  }

                                                                }
                                                              }
                                                            }
                                                          }
                                                        }
                                                      }
                                                    }
                                                  }
                                                }
                                              }
                                            }
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          } else {
            ((MainActivity) settings.listener).isAtLeftEdge = clickPosition.intValue() % 2 == 0;
          }

        return null;
      }
      case 6: {
          // Kind 6 forwards the tab and the flag to the static MainActivity.handleMenuItem. first
          // is not used.
          MainActivity activity = (MainActivity) target;
          MainActivity.handleMenuItem(
              activity,
              (TabItem) second,
              (Boolean) third);
          return null;
      }
      case 7: {
          // Kind 7 is the series category list. Unlike kinds 1 and 3, it has no locked-category
          // check.
          SeriesCategoryFragment seriesFragment = (SeriesCategoryFragment) target;
          CategoryModel item = (CategoryModel) first;
          Integer position = (Integer) second;
          Boolean isClicked = (Boolean) third;
          if (isClicked) {
            // Only a click on a different category changes selectedPosition. It then starts
            // FragmentTask(5, ...) directly through runTask.
            if (seriesFragment.selectedPosition != position.intValue()) {
              seriesFragment.selectedPosition = position;
              FragmentTask loadTask = new FragmentTask(5, seriesFragment);
              seriesFragment.runTask(loadTask);
            }
          } else {
            // Unlike kind 3, focusedPosition changes here only on a focus change, not on a click.
            seriesFragment.focusedPosition = position;
            seriesFragment.focusedCategory[0] = position;
            seriesFragment.focusColumn = 0;
            ((MainActivity) seriesFragment.listener).isAtLeftEdge = true;
          }

        return null;
      }
      default: {
          // Any other kind is the episode list of the series player.
          SeriesPlayerActivity seriesPlayerActivity = (SeriesPlayerActivity) target;
          EpisodeModel episodeModel = (EpisodeModel) first;
          Integer clickPosition = (Integer) second;
          Boolean isClicked = (Boolean) third;
          if (isClicked) {
            // Clicking the episode that is already playing does nothing.
            if (seriesPlayerActivity.episodeIndex != clickPosition.intValue()) {
              // The player is released before episodeIndex changes and the new episode starts.
              // After that, the controls and the episode list are hidden.
              seriesPlayerActivity.releasePlayer();
              seriesPlayerActivity.episodeIndex = clickPosition;
              seriesPlayerActivity.playEpisode(clickPosition);
              seriesPlayerActivity.setControlsVisible(false);
              seriesPlayerActivity.episodeLayout.setVisibility(View.GONE);
            }
          } else {
            // The pending hideRunnable is removed before restartHideTimer, so the hide countdown
            // starts again from this focus change.
            seriesPlayerActivity.focusedEpisode = clickPosition;
            seriesPlayerActivity.handler.removeCallbacks(seriesPlayerActivity.hideRunnable);
            seriesPlayerActivity.restartHideTimer();
          }

        return null;
      }
    }
  }

  /**
   * Picks the case in handle. It is final, so one handler always serves the same screen.
   */
  public final int kind;
  /**
   * The screen or dialog the chosen case acts on. Its runtime type must match kind, or the cast in
   * handle throws ClassCastException.
   */
  public final Object target;

  /**
   * Neither argument is checked here. A mismatch between kind and target only shows when handle
   * runs.
   */
  public SettingsActionHandler(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }
}
