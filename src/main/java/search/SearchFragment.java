package search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ib.player.R;
import ib.player.base.BaseFragment;

/** The search tab (argument search_key). */
public class SearchFragment extends BaseFragment {

    @Override
    public View w(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_search, container, false);
    }
}
