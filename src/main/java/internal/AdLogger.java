package internal;

/**
 * Where ad log lines go.
 */
public class AdLogger {
}
