package app.vpn;

/**
 * A transport's counters; empty when there is no transport.
 */
public final class TransportStatus {
    public final long bytesTx;
    public final long bytesRx;

    public TransportStatus(long bytesTx, long bytesRx) {
        this.bytesTx = bytesTx;
        this.bytesRx = bytesRx;
    }

    /**
     * Both counters are zero. Each call returns a new instance.
     */
    public static TransportStatus empty() {
        return new TransportStatus(0, 0);
    }
}
