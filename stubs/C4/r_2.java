// Stand-in for the injection framework's provider: get makes the provided object.
package C4;

public interface r_2 {
    Object get();
}
