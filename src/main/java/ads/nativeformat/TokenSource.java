package ads.nativeformat;

/**
 * Text to split into tokens, with the matcher factory that finds them.
 */
public class TokenSource {
    public final MatcherFactory matcherFactory;

    public TokenSource(MatcherFactory matcherFactory) {
        // Stored as given; PatternIterator uses it to find the tokens.
        this.matcherFactory = matcherFactory;
    }
}
