package ads.nativeformat;

import java.util.AbstractMap;
import java.util.HashSet;

/**
 * A JavaScript session: the handlers it registered with the bridge, by event name.
 */
public class ScriptSessionImpl implements ScriptSession {
    /**
     * A set of raw name-to-handler pairs: registering the same pair twice keeps only one.
     */
    public final HashSet<AbstractMap.SimpleEntry> handlers = new HashSet<>();
    public final Bridge bridge;

    public ScriptSessionImpl(Bridge bridge) {
        this.bridge = bridge;
    }

    public interface Bridge {
        void unregisterHandler(String event, JsHandler handler);
    }
}
