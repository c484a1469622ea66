package live;

/** The live tab on a TV. */
public class LiveTvFragment extends LiveChannelsFragment {
}
