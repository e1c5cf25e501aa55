package app.session;

/**
 * Checks a session before its credentials are loaded; it throws to stop the connect.
 */
public interface CredentialsValidator {

    /**
     * Returning normally lets the connect go on. Throwing stops it.
     */
    void validate(String transportId, boolean reconnect, SessionState state);
}
