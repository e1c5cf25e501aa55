/*
 * Orders servers by the last-picked time that their names map to in the selector's shared map,
 * oldest first.
 */
package transport;

import java.util.Comparator;
import java.util.Objects;

import user.ServerEntry;

// Servers that were used longer ago (or never) come first.
public final class ServerPriorityComparator implements Comparator {

    public final LeastRecentlyUsedSelector selector;

    public ServerPriorityComparator(LeastRecentlyUsedSelector selector) {
        this.selector = selector;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        LeastRecentlyUsedSelector owner = this.selector;
        ServerEntry first = (ServerEntry) obj;
        ServerEntry second = (ServerEntry) obj2;
        Objects.requireNonNull(owner);
        Long firstUsed = owner.lastUsedTimes.get(first.getName());
        // A name missing from the map counts as time 0, so a never-picked server sorts before one
        // picked at 1000 ms; servers with equal names share one timestamp.
        long firstTime = firstUsed == null ? 0L : firstUsed.longValue();
        Long secondUsed = owner.lastUsedTimes.get(second.getName());
        return Long.compare(firstTime, secondUsed != null ? secondUsed.longValue() : 0L);
    }
}
