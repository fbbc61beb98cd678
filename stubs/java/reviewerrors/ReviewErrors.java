// Stand-in for Play Core's review error codes: messages and names by code.
package reviewerrors;

import java.util.HashMap;

public final class ReviewErrors {
    public static final HashMap<Integer, String> messages = new HashMap<>(), names = new HashMap<>();

    static {
        messages.put(-1, "The Play Store app is either not installed or not the official version.");
        // Only code -1 is mapped; Play Core defines more codes.
        names.put(-1, "PLAY_STORE_NOT_FOUND");
    }
}
