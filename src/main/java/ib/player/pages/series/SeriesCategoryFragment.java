package ib.player.pages.series;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.os.Handler;
import android.os.Looper;

import ib.player.databinding.ScreenBinding;

import java.util.ArrayList;
import java.util.List;

import ib.player.R;
import ib.player.base.BaseFragment;

/** The series tab: series categories and their series. */
public class SeriesCategoryFragment extends BaseFragment {
    public int selectedPosition = -1;
    public int focusedPosition = 0;
    public int[] focusedCategory = {0};
    public int focusColumn = 0;
    public List imageUrls = new ArrayList();
    public String currentImageUrl;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public ScreenBinding binding;

    /** Loads the selected category's series, then runs task. */
    public void runTask(Runnable task) {
        task.run();
    }

    @Override
    public View w(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_series, container, false);
    }
}
