package live;

/** The live tab on a phone. */
public class LiveMobileFragment extends LiveChannelsFragment {
}
