/*
 * Keeps the last applied VPN config and pushes only its changed parts to a ConfigCallback. Configs
 * come either from a broadcast extra or from fetchConfig, which loads from VpnConfigProvider on
 * the executor and passes the result to ConfigApplyTask. Both paths end in applyConfig. A failed
 * apply that is not set to rethrow reloads once through FallbackConfigTask, this time with rethrow
 * set.
 */
package vpn;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.anchorfree.vpnsdk.network.probe.DefaultNetworkProbeFactory;
import com.anchorfree.vpnsdk.vpnservice.config.VpnConfigProvider;

import java.util.concurrent.Executor;

import connection.NetworkProbeFactory;
import bolts.Task;
import handler.VpnHandler;
import logging.Logger;
import network.NetworkComponent;
import policy.VpnPolicy;
import util.ObjectUtils;

@SuppressWarnings({"WeakerAccess", "unused"})
public final class VpnConfigController extends BroadcastReceiver {

    public static final String ACTION_VPN_CONFIG_CHANGED = "com.anchorfree.vpnsdk.action.VPN_CONFIG_CHANGED";
    public static final String EXTRA_VPN_CONFIG = "vpn_config";
    public static final Logger LOG = new Logger("VpnConfigController");

    public final Executor executor;
    public final Context context;
    // Last config applied without error. It is null until the first apply, and that makes
    // applyConfigDiff build every part.
    public VpnConfig currentConfig;
    // Target for broadcast configs. onReceive drops intents while this is null.
    public ConfigCallback listener;

    public VpnConfigController(Context context, Executor executor) {
        this.context = context;
        this.executor = executor;
    }

    /**
     * Use this function to determine VPN config Action Name
     *
     * @param context should not be null
     * @return name of config action
     */
    public static String getConfigChangedAction(Context context) {
        // Prefixing the package gives each app its own action. For package a.b the result is
        // "a.b." followed by ACTION_VPN_CONFIG_CHANGED.
        return String.format("%s.%s", context.getPackageName(), ACTION_VPN_CONFIG_CHANGED);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        VpnConfig config = intent.getParcelableExtra(EXTRA_VPN_CONFIG);
        if (listener != null) {
            // rethrow is false, so a bad broadcast config falls back to the provider config
            // instead of throwing from the receiver.
            applyConfig(listener, config, false);
        }
    }

    public final void applyConfig(ConfigCallback listener, VpnConfig config, boolean rethrow) {
        try {
            applyConfigDiff(listener, config, currentConfig);
            // Assigned only after the diff succeeds, so a failed apply keeps diffing against the
            // last good config.
            currentConfig = config;
        } catch (ConfigException e) {
            if (rethrow) {
                throw new RuntimeException(e);
            } else {
                // The reloaded value is not applied here. FallbackConfigTask calls
                // fetchConfig(listener, true), so a second failure throws instead of retrying
                // again.
                Task.call(() -> VpnConfigProvider.load(context), executor, null)
                        .continueWithTask(new FallbackConfigTask(this, listener));
            }
        }
    }

    public final void applyConfigDiff(ConfigCallback listener, VpnConfig config, VpnConfig currentConfig) throws ConfigException {

        VpnHandler handler = null;
        NetworkProbeFactory probe = null;
        NetworkComponent info = null;
        VpnPolicy policy = null;

        // The network component and probe factory are rebuilt together when either spec differs. A
        // null probe spec falls back to DefaultNetworkProbeFactory.
        if (currentConfig == null
                || !ObjectUtils.equal(currentConfig.getNetworkComponentSpec(), config.getNetworkComponentSpec())
                || !ObjectUtils.equal(currentConfig.getProbeFactorySpec(), config.getProbeFactorySpec())) {
            info = ClassRegistry.INSTANCE.create(config.getNetworkComponentSpec());
            ProviderSpec probeSpec = config.getProbeFactorySpec();
            probe = probeSpec != null ? (NetworkProbeFactory) ClassRegistry.INSTANCE.create(probeSpec) : new DefaultNetworkProbeFactory();
        }

        if (currentConfig == null || !ObjectUtils.equal(currentConfig.getHandlerSpec(), config.getHandlerSpec())) {
            ProviderSpec handlerSpec = config.getHandlerSpec();
            handler = handlerSpec != null ? (VpnHandler) ClassRegistry.INSTANCE.create(handlerSpec) : CompleteOnlyHandler.INSTANCE;
        }

        if (currentConfig == null || !ObjectUtils.equal(currentConfig.getPolicy(), config.getPolicy())) {
            policy = config.getPolicy();
            policy.validate();
        }

        // Listener calls come after all building and validation, so an exception above leaves the
        // listener untouched.
        if (info != null && probe != null) {
            listener.applyProbe(info, probe);
        }
        if (handler != null) {
            listener.applyHandler(handler);
        }
        if (policy != null) {
            listener.applyPolicy(policy);
        }
    }

    public final Task<Void> fetchConfig(ConfigCallback listener, boolean reThrow) {
        // Loading and applying both run on the executor. The returned task completes once
        // ConfigApplyTask has applied the config.
        return Task.call(() -> VpnConfigProvider.load(context), executor, null)
                .continueWith(new ConfigApplyTask(this, listener, reThrow), executor, null);
    }
}
