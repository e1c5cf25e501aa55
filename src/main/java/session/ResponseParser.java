package session;

/**
 * Reads the credentials a config provider is given.
 */
public final class ResponseParser {
}
