package ads.nativeformat;

/**
 * A marker with no methods; ChainedAdStream holds a list of them.
 */
public interface AdStream {
}
