package vpn;

import bolts.Continuation;
import bolts.Task;

/**
 * Second attempt after a failed apply; rethrow is true, so a further failure throws rather than
 * reloading endlessly.
 */
public final class FallbackConfigTask implements Continuation {

    public final ConfigCallback listener;
    public final VpnConfigController controller;

    public FallbackConfigTask(VpnConfigController controller, ConfigCallback listener) {
        this.controller = controller;
        this.listener = listener;
    }

    @Override
    public final Object then(Task task) {
        // reload the config and apply it, rethrowing on failure this time
        return controller.fetchConfig(listener, true);
    }

}
