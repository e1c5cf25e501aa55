package tunnel;

/**
 * Told of the tunnel's status.
 */
public interface StatusSink {
}
