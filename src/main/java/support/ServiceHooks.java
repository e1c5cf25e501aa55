package support;

/**
 * Lets an app act on the VPN service's life.
 */
public interface ServiceHooks {
}
