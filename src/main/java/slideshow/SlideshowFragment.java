package slideshow;

import ib.player.R;
import ib.player.base.TimedFragment;

/** The home slideshow: the next of its image URLs every 10 s. */
public class SlideshowFragment extends TimedFragment {
    public SlideshowFragment() {
        // Only the layout and 1 are set here; the rest is in TimedFragment.
        super(R.layout.fragment_slide, 1);
    }
}
