package ads.nativeformat;

/**
 * Text to split into tokens, with the matcher factory that finds them.
 */
public class TokenSource {
    public final Object matcherFactory;

    public TokenSource(Object matcherFactory) {
        this.matcherFactory = matcherFactory;
    }
}
