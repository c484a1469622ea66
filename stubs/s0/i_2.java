// Stand-in for media3's DASH segment index: segment numbers, their times and their ranges.
package s0;

import t0.j_2;

public interface i_2 {
    /** The start time of a segment. */
    long a(long segmentNum);

    /** A segment's duration, within the bounds max and min. */
    long h(long max, long min);

    /** The segment that holds timeUs. */
    long k(long timeUs, long periodDurationUs);

    /** When the next segment becomes available. */
    long l(long periodDurationUs, long nowUs);

    /** The range of a segment. */
    j_2 m(long segmentNum);

    /** The first segment available now. */
    long y(long periodDurationUs, long nowUs);

    /** Whether the segments are listed explicitly. */
    boolean E();

    /** The first segment number. */
    long G();

    /** How many segments the period has. */
    long J(long periodDurationUs);

    /** How many segments are available now. */
    long K(long periodDurationUs, long nowUs);
}
