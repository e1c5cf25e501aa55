package vpn;

import com.anchorfree.vpnsdk.vpnservice.config.VpnConfigProvider;

import d3.k_2;

public final class ConfigApplyTask implements d3.i_2 {

    public final ConfigCallback listener;
    public final VpnConfigController controller;
    public final boolean rethrow;

    public ConfigApplyTask(VpnConfigController controller, ConfigCallback listener, boolean rethrow) {
        this.controller = controller;
        this.listener = listener;
        this.rethrow = rethrow;
    }

    @Override
    public final Object a(k_2 task) {
        // falls back to the provider's config when the task produced none
        VpnConfig config = (VpnConfig) task.m();
        controller.applyConfig(
                listener,
                config != null ? config : VpnConfigProvider.load(controller.context),
                rethrow
        );
        return null;
    }

}
