// Stand-in for media3's audio track config, passed to track-initialized and track-released events.
package r0;

public class m_2 {
}
