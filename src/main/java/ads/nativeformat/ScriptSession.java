package ads.nativeformat;

/**
 * A marker with no methods; ScriptSessionImpl carries the state.
 */
public interface ScriptSession {
}
