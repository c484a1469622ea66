/*
 * Looks up live streams, VOD streams and series at the portal, keeps those whose name contains a
 * key (ignoring case), and lists the matches. The three requests run one after another: each
 * response calls search again with the next kind, adding to one shared list. The list is shown
 * once kind reaches the end of ACTIONS. A search starts from the editor action, or when the
 * fragment opens with a non-empty search_key argument.
 */
package search;

import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import ib.player.R;
import ib.player.app.Portal;
import ib.player.base.BaseFragment;
import ib.player.base.helper.AppHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/** The search tab: the portal's channels, movies and series whose name holds the key (argument search_key). */
public class SearchFragment extends BaseFragment {
    /**
     * ACTIONS and TYPES are parallel arrays: index k pairs a portal action with the type its
     * answer is parsed into.
     */
    private static final String[] ACTIONS = {"get_live_streams", "get_vod_streams", "get_series"};
    private static final Type[] TYPES = {Portal.CHANNELS, Portal.MOVIES, Portal.SERIES};

    @Override
    public View w(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        EditText input = view.findViewById(R.id.search_input);
        input.setHint(AppHelper.loadWords(j()).getSearch_hint());
        input.setOnEditorActionListener((field, action, event) -> {
            search(field.getText().toString(), 0, new ArrayList<>());
            return true;
        });
        String key = getArguments().getString("search_key", "");
        input.setText(key);
        if (!key.isEmpty()) search(key, 0, new ArrayList<>());
        return view;
    }

    /** Asks the portal for each kind in turn, then lists the items whose name holds the key; a click opens one. */
    void search(String key, int kind, List<Object> found) {
        // getView() is checked because the fragment's view may already be gone when the last
        // answer arrives.
        if (kind == ACTIONS.length) {
            if (getView() != null) showList(getView(), R.id.item_list, found, this::openItem);
            return;
        }
        Portal.<List<Object>>request(ACTIONS[kind], null, null, TYPES[kind], items -> {
            // A null answer counts as no items, so one failed kind still lets the search move on
            // to the next. Matching uses each item's toString, lower-cased on both sides.
            for (Object item : items == null ? new ArrayList<>() : items) {
                if (item.toString().toLowerCase().contains(key.toLowerCase())) found.add(item);
            }
            search(key, kind + 1, found);
        });
    }
}
