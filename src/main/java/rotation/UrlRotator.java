package rotation;

/**
 * Chooses among the partner API's addresses.
 */
public interface UrlRotator {
}
