// Stand-in for media3's subtitle: event times and the cues shown at a time.
package t1;

import java.util.List;

public interface c_2 {
    /** The index of the next event at or after timeUs, or -1 when there is none. */
    int e(long timeUs);

    /** The time of an event. */
    long j(int index);

    /** The cues shown at timeUs. */
    List<?> t(long timeUs);

    /** How many event times there are. */
    int x();
}
