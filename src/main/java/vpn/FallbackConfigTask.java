package vpn;

import d3.k_2;

public final class FallbackConfigTask implements d3.i_2 {

    public final ConfigCallback listener;
    public final VpnConfigController controller;

    public FallbackConfigTask(VpnConfigController controller, ConfigCallback listener) {
        this.controller = controller;
        this.listener = listener;
    }

    @Override
    public final Object a(k_2 task) {
        // reload the config and apply it, rethrowing on failure this time
        return controller.fetchConfig(listener, true);
    }

}
