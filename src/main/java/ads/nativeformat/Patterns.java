package ads.nativeformat;

public final class Patterns {
    public static final java.util.regex.Pattern PATTERN = java.util.regex.Pattern.compile("^OMX\\.google\\.");
}
