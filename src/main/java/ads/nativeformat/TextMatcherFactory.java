package ads.nativeformat;

public interface TextMatcherFactory {

    /**
     * Same shape as MatcherFactory.match, and returns a raw iterator of matches.
     */
    java.util.Iterator iterateMatches(TokenSource source, CharSequence text);
}
