package ib.player.pages.catchup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.os.Handler;
import android.os.Looper;

import ib.player.databinding.ScreenBinding;

import ib.player.R;
import ib.player.base.BaseFragment;

/** The catch-up tab. */
public class CatchUpFragment extends BaseFragment {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public ScreenBinding binding;

    @Override
    public View w(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_catch_up, container, false);
    }
}
