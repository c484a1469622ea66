package carousel;

import ib.player.R;
import ib.player.base.TimedFragment;

/** The home carousel: the next of its image URLs every 10 s. */
public class CarouselFragment extends TimedFragment {
    public CarouselFragment() {
        // Only the layout and the number passed differ from Banner.
        super(R.layout.fragment_slide, 7);
    }
}
