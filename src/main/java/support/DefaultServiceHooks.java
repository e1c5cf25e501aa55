package support;

/**
 * Implements ServiceHooks with no members, so it reacts to nothing.
 */
public class DefaultServiceHooks implements ServiceHooks {
}
