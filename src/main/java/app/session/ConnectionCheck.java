package app.session;

/**
 * A condition the VPN needs before it connects.
 */
public interface ConnectionCheck {

    /**
     * Returns true when the condition holds. One false fails the whole list.
     */
    boolean passes();
}
