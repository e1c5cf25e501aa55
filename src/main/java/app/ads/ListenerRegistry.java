/*
 * Registered holders stay only while something else references them, through weak map keys.
 */
package app.ads;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class ListenerRegistry {
    public final Set<ListenerHolder<?>> listenerKeys = Collections.newSetFromMap(new WeakHashMap<>());
}
