package ads.nativeformat;

import java.util.Iterator;

/**
 * The tokens of a text, as the source's matcher factory finds them.
 */
public class PatternIterator implements Iterator<Object> {
    private final Iterator<?> matches;

    public PatternIterator(TokenSource source, CharSequence text) {
        // Matching is left to the source's own factory. remove is not overridden, so it throws
        // UnsupportedOperationException.
        this.matches = source.matcherFactory.match(source, text);
    }

    @Override
    public boolean hasNext() {
        return matches.hasNext();
    }

    @Override
    public Object next() {
        return matches.next();
    }
}
