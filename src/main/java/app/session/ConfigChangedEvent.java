package app.session;

/**
 * A carrier's remote config changed.
 */
public final class ConfigChangedEvent {
    public final String carrierId;

    /**
     * Stores the carrier id as given. Null is not rejected.
     */
    public ConfigChangedEvent(String carrierId) {
        this.carrierId = carrierId;
    }
}
