package runtime;

/**
 * The ad runtime's shared services: its clock.
 */
public final class Services {

    public static final Services instance = new Services();
    /**
     * A bare Object with no state of its own, one per Services instance.
     */
    public final Object clock = new Object();
}
