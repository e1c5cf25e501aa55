package internal;

public final class TextUtil {

    /**
     * Null counts as empty; a string made only of spaces does not.
     */
    public static boolean isNullOrEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
