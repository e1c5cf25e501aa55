package internal;

/**
 * Has no methods; VideoPlayer is one of its implementations.
 */
public interface LoadCallback {
}
