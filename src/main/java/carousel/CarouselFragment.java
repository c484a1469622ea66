package carousel;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import ib.player.R;
import ib.player.databinding.ScreenBinding;

import java.util.ArrayList;
import java.util.List;

/** A background image that changes every 10 s (DispatchTask 7). */
public class CarouselFragment extends Fragment {
    public List imageUrls = new ArrayList();
    public String currentImageUrl;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public ScreenBinding binding;
}
