package ads.nativeformat;

public interface MatcherFactory {

    /**
     * PatternIterator calls this with its own source and walks the result.
     */
    java.util.Iterator match(TokenSource source, CharSequence text);
}
