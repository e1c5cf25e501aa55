package internal;

/**
 * A resource an ad holds.
 */
public interface Resource {
}
