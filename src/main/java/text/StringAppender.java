package text;

public final class StringAppender {

    /**
     * Appends value, then the quote character, then next, with nothing between them.
     */
    public static void append(StringBuilder builder, String value, char quote, String next) {
        builder.append(value).append(quote).append(next);
    }
}
