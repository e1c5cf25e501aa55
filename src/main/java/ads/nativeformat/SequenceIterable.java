package ads.nativeformat;

import java.util.Iterator;
import java.util.Objects;

public final class SequenceIterable
implements Iterable {
    public final TokenSource factory;
    public final CharSequence sequence;

    @Override
    public final Iterator iterator() {
        TokenSource tokenSource = this.factory;
        CharSequence charSequence = this.sequence;
        return ((MatcherFactory) tokenSource.matcherFactory).match(tokenSource, charSequence);
    }

    @Override
    public final String toString() {
        // An empty iterable yields "[]"; elements a and b yield "[a, b]". CharSequence elements
        // are appended directly, others through toString().
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append('[');
        Iterator iterator2 = this.iterator();
        // Elements are joined with ", "; null elements are rejected.
        if (iterator2.hasNext()) {
            Object t = iterator2.next();
            Objects.requireNonNull(t);
            stringBuilder.append(t instanceof CharSequence ? (CharSequence)t : t.toString());
            while (iterator2.hasNext()) {
                stringBuilder.append(", ");
                t = iterator2.next();
                Objects.requireNonNull(t);
                stringBuilder.append(t instanceof CharSequence ? (CharSequence)t : t.toString());
            }
        }
        stringBuilder.append(']');
        return stringBuilder.toString();
    }

    public SequenceIterable(TokenSource tokenSource, CharSequence charSequence) {
        this.factory = tokenSource;
        this.sequence = charSequence;
    }

}
