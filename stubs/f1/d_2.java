// Stand-in for the splash screen's exit-animation callback: c runs when the splash leaves.
package f1;

public interface d_2 {
    void c();
}
