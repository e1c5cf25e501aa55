package internal;

/**
 * An object whose lock a task waits on.
 */
public class SyncTarget {
}
