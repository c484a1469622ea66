package home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ib.player.R;
import ib.player.base.BaseFragment;

/** The home tab. */
public class HomeFragment extends BaseFragment {

    @Override
    public View w(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }
}
