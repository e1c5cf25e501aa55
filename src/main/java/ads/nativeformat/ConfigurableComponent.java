package ads.nativeformat;

/**
 * A marker with no methods.
 */
public interface ConfigurableComponent {
}
