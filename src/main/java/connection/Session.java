package connection;

/**
 * A VPN session: caid names its connection attempt.
 */
public class Session {
    /**
     * Set once when the session is built and never changed.
     */
    public final String caid;

    public Session(String caid) {
        this.caid = caid;
    }
}
