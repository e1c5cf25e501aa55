package ads.nativeformat;

/**
 * Holds no state.
 */
public class AdOptions {
}
