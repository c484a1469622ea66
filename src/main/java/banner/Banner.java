package banner;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import ib.player.databinding.ScreenBinding;

/** A text banner that scrolls up every 8.5 s (DispatchTask 4). */
public class Banner extends Fragment {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public ScreenBinding binding;
}
