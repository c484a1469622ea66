package live;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import adapters.SettingsAdapter;
import app.playlist.ui.LockDialog;
import app.playlist.ui.SettingsActionHandler;
import ib.player.R;
import ib.player.app.MyApp;
import ib.player.app.Portal;
import ib.player.base.BaseFragment;
import ib.player.base.helper.AppHelper;
import ib.player.base.helper.PreferenceHelper;
import ib.player.models.CategoryModel;
import ib.player.models.ChannelModel;
import ib.player.models.WordModels;

import java.util.ArrayList;
import java.util.List;

/**
 * The live tab: the portal's live categories, then "lock_id", the user's locked channels; a category's
 * channels show beside them. Category clicks and focus go to SettingsActionHandler kind 1; a channel plays as
 * BaseFragment.openItem plays it.
 * LiveTvFragment and LiveMobileFragment are its TV and phone kinds.
 */
public abstract class LiveChannelsFragment extends BaseFragment {
    public int[] selectedCategory = {-1};
    public int[] focusedCategory = {0};
    public int focusColumn = 0;
    public PreferenceHelper helper;
    public WordModels strings;
    public List<CategoryModel> categories;
    public List<ChannelModel> channels = new ArrayList<>();

    @Override
    public void v(Bundle savedInstanceState) {
        super.v(savedInstanceState);
        helper = new PreferenceHelper(j(), 0);
        strings = AppHelper.loadWords(j());
    }

    @Override
    public View w(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_category, container, false);
        categories = MyApp.visibleCategories(j(), 0);
        // The locked row is always added last, after the portal's categories; loadCategory
        // recognises it by the id "lock_id".
        categories.add(new CategoryModel("lock_id", strings.getLocked_channels()));
        showList(view, R.id.category_list, categories, new SettingsActionHandler(1, this));
        // Shows the channel list, empty until a category loads.
        showChannels(view);
        return view;
    }

    /** Shows the channels of the category at position, in the Settings' live sort; "lock_id" shows the locked channels. */
    public void loadCategory(int position) {
        // Set before the request, so the selection changes even if no answer comes.
        selectedCategory[0] = position;
        String id = categories.get(position).getId();
        boolean locked = id.equals("lock_id");
        // For the locked row no category filter is sent, so every live stream comes back and is
        // filtered here.
        Portal.<List<ChannelModel>>request("get_live_streams", locked ? null : "category_id", id, Portal.CHANNELS, answer -> {
            // A null answer becomes an empty list, so the filter, the sort and the listing still
            // run.
            channels = answer == null ? new ArrayList<>() : answer;
            // Drops every channel whose stream id is not among the locked ones.
            if (locked) channels.removeIf(channel -> !helper.getLockedChannels().contains(channel.getStream_id()));
            int sort = helper.getLiveSort();
            // Sort 1 orders names A to Z ignoring case, any other positive value Z to A, and 0 or
            // less keeps the portal's order; with 1, "abc" comes before "Bcd".
            if (sort > 0) channels.sort((one, other) -> (sort == 1 ? 1 : -1) * one.toString().compareToIgnoreCase(other.toString()));
            if (getView() != null) showChannels(getView());
        });
    }

    /** Lists the channels: a click plays one, a long click locks or unlocks it. */
    void showChannels(View root) {
        SettingsAdapter adapter = showList(root, R.id.item_list, channels, this::openItem);
        adapter.longClickListener = (item, position, clicked) -> {
            // The toggle's result is the new state: true means the channel is now locked.
            boolean locked = helper.toggleLockedChannel(((ChannelModel) item).getStream_id());
            Toast.makeText(j(), item + (locked ? " locked." : " unlocked."), Toast.LENGTH_SHORT).show();
            return true;
        };
        adapter.notifyChanged();
    }

    /** Asks the parental PIN, then loads the category at position. */
    public void askPassword(int position) {
        LockDialog dialog = LockDialog.newInstance(helper.getParentPassword());
        // The category loads only once the dialog's listener runs.
        dialog.listener = () -> loadCategory(position);
        dialog.S(i(), "fragment_lock");
    }
}
