package core;

/**
 * Tells that the carrier in use is the one named.
 */
public final class CarrierEvent {

    /**
     * The carrier's id, fixed when the event is made.
     */
    public final String carrierId;

    public CarrierEvent(String carrierId) {
        this.carrierId = carrierId;
    }
}
