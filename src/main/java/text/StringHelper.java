package text;

public final class StringHelper {

    /**
     * Returns the builder's whole text, including anything already in it.
     */
    public static String append(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
