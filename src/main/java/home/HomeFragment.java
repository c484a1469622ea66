package home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.BackStackRecord;

import app.playlist.ui.ResumeFragment;
import ib.player.R;
import ib.player.app.MyApp;
import ib.player.base.BaseFragment;
import ib.player.pages.MainActivity;

/**
 * The home tab: the loaded playlist's name and what to continue watching; argument section 1 lists the
 * VOD categories instead, 2 the series categories.
 */
public class HomeFragment extends BaseFragment {
    @Override
    public View w(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        MainActivity activity = (MainActivity) listener;
        ((TextView) view.findViewById(R.id.tv_title)).setText(activity.currentPortal == null ? "" : activity.currentPortal.getName());
        int section = getArguments().getInt("section");
        if (section == 0) {
            new BackStackRecord(i()).i(R.id.resume_container, new ResumeFragment(), "resume").e(false);
        } else {
            showList(view, R.id.item_list, section == 1 ? MyApp.vodCategories : MyApp.seriesCategories, null);
        }
        return view;
    }
}
