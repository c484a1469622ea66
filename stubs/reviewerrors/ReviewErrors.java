// Stand-in for Play Core's review error table: messages and code names by review error code.
package reviewerrors;

import java.util.HashMap;

public final class ReviewErrors {
    public static final HashMap<Integer, String> MESSAGES = new HashMap<>();
    public static final HashMap<Integer, String> CODE_NAMES = new HashMap<>();

    static {
        add(-1, "The Play Store app is either not installed or not the official version.", "PLAY_STORE_NOT_FOUND");
        add(-2, "The request is invalid.", "INVALID_REQUEST");
        add(-100, "An unknown internal error occurred.", "INTERNAL_ERROR");
    }

    private ReviewErrors() {
    }

    private static void add(int code, String message, String name) {
        MESSAGES.put(code, message);
        CODE_NAMES.put(code, name);
    }
}
