package util;

/**
 * Starts a StringBuilder with the given text, for callers that append to it.
 */
public final class StringBuilders {

    public static StringBuilder of(String start) {
        // The builder starts with start's text. A null start throws NullPointerException.
        return new StringBuilder(start);
    }
}
