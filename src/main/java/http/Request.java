package http;

/**
 * A request to the partner API, as an error names it: its text says what was asked.
 */
public interface Request {
}
