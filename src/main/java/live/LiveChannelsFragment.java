package live;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ib.player.base.helper.PreferenceHelper;
import ib.player.models.WordModels;

import ib.player.R;
import ib.player.base.BaseFragment;

/** The live tab: categories and their channels; LiveTvFragment and LiveMobileFragment are its TV and phone kinds. */
public abstract class LiveChannelsFragment extends BaseFragment {
    public int[] selectedCategory = {-1};
    public int[] focusedCategory = {0};
    public int focusColumn = 0;
    public PreferenceHelper helper;
    public WordModels strings;

    /** Shows the channels of the category at position. */
    public void loadCategory(int position) {
        selectedCategory[0] = position;
    }

    /** Asks the parental PIN, then loads the category at position. */
    public void askPassword(int position) {
    }

    @Override
    public View w(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_live, container, false);
    }
}
