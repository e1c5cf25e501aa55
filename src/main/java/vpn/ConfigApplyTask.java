/*
 * Bolts continuation that takes the VpnConfig produced by a load task and applies it through
 * VpnConfigController.applyConfig, using the stored listener and rethrow flag.
 */
package vpn;

import com.anchorfree.vpnsdk.vpnservice.config.VpnConfigProvider;

import bolts.Continuation;
import bolts.Task;

public final class ConfigApplyTask implements Continuation {

    public final ConfigCallback listener;
    public final VpnConfigController controller;
    public final boolean rethrow;

    public ConfigApplyTask(VpnConfigController controller, ConfigCallback listener, boolean rethrow) {
        this.controller = controller;
        this.listener = listener;
        this.rethrow = rethrow;
    }

    @Override
    public final Object then(Task task) {
        // falls back to the provider's config when the task produced none
        VpnConfig config = (VpnConfig) task.getResult();
        // With rethrow true, a failed apply throws out of then, and that faults the task returned
        // by continueWith.
        controller.applyConfig(
                listener,
                config != null ? config : VpnConfigProvider.load(controller.context),
                rethrow
        );
        return null;
    }

}
