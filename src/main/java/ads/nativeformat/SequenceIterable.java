/*
 * Exposes the tokens of a character sequence as an Iterable. Each iterator() call asks the token
 * source's matcher factory to match the stored sequence, and toString walks one such iterator to
 * render the elements inside brackets.
 */
package ads.nativeformat;

import java.util.Iterator;
import java.util.Objects;

public final class SequenceIterable
implements Iterable {
    public final TokenSource factory;
    public final CharSequence sequence;

    @Override
    public final Iterator iterator() {
        // Nothing is cached here, so every call, including the one from toString, delegates to
        // match again.
        return factory.matcherFactory.match(factory, sequence);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append('[');
        Iterator iterator = iterator();
        // Elements are joined with ", "; null elements are rejected.
        if (iterator.hasNext()) {
            Object t = iterator.next();
            Objects.requireNonNull(t);
            stringBuilder.append(t instanceof CharSequence ? (CharSequence)t : t.toString());
            while (iterator.hasNext()) {
                stringBuilder.append(", ");
                t = iterator.next();
                Objects.requireNonNull(t);
                stringBuilder.append(t instanceof CharSequence ? (CharSequence)t : t.toString());
            }
        }
        // For example, elements "x" and "y" give "[x, y]", and no elements give "[]".
        stringBuilder.append(']');
        return stringBuilder.toString();
    }

    public SequenceIterable(TokenSource tokenSource, CharSequence charSequence) {
        this.factory = tokenSource;
        this.sequence = charSequence;
    }

}
