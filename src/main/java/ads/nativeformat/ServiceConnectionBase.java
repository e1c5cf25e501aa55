package ads.nativeformat;

/**
 * Ends a service connection.
 */
public abstract class ServiceConnectionBase {

    /**
     * Subclasses end their own connection here.
     */
    public abstract void unbind();
}
