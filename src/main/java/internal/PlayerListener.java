package internal;

/**
 * Has no methods; PlayerView holds one and PlayerEventHandler extends it.
 */
public interface PlayerListener {
}
