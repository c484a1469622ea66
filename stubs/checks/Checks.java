// Stand-in for a library's null-check helper.
package checks;

public final class Checks {
    private Checks() {
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException("value must not be null");
        }
    }
}
