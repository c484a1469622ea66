package banner;

import android.widget.TextView;

import ib.player.R;
import ib.player.base.TimedFragment;

/** The home banner: its text scrolls up every 8.5 s. */
public class Banner extends TimedFragment {
    public Banner() {
        super(R.layout.fragment_banner, 4);
    }

    /**
     * The text goes to the scroll container's first child, which must be a TextView.
     */
    public void setText(CharSequence text) {
        ((TextView) binding.scrollContainer.getChildAt(0)).setText(text);
    }
}
