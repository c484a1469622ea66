// Stand-in for media3's ranged URI: the part of a resource that one segment reads.
package t0;

public class j_2 {
}
