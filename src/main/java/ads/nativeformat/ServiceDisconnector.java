/*
 * Unbinds the shared ServiceManager's connection if it holds a service, then clears its bound,
 * service and connection fields, and finally runs its cleanUp.
 */
package ads.nativeformat;

public final class ServiceDisconnector
extends ServiceConnectionBase {
    public final ServiceManager manager;

    @Override
    public final void unbind() {
        if (this.manager.service != null) {
            this.manager.logger.info("Unbind from service.");
            this.manager.context.unbindService(this.manager.connection);
            this.manager.bound = false;
            this.manager.service = null;
            this.manager.connection = null;
        }
        // Runs even when no service was held.
        this.manager.cleanUp();
    }

    public ServiceDisconnector(ServiceManager serviceManager) {
        this.manager = serviceManager;
    }
}
