/*
 * ContentProvider used as an SDK bootstrap. Its onCreate reads the dependency config and builds
 * storage, networking, VPN, scheduling and tracking components. It registers them in the
 * DependencyRegistry singleton and finally constructs the UnifiedSdk held in the static sdk field.
 * Components are created in dependency order because later ones take earlier ones as constructor
 * arguments, such as the shared key-value store, Gson, ConfigReader and ConnectionObserver. The
 * data methods hold no data and return 0 or null, and call answers only the init method.
 */
package app.session;

import bolts.Task;
import com.google.gson.Gson;
import java.util.concurrent.Executor;

import android.annotation.SuppressLint;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;

import com.anchorfree.sdk.AuthStore;
import com.anchorfree.sdk.CarrierConnectionCheck;
import com.anchorfree.sdk.ClassInstantiator;
import com.anchorfree.sdk.ConnectionObserver;
import com.anchorfree.sdk.DefaultKeyValueStore;
import com.anchorfree.sdk.FallbackConfigProvider;
import com.anchorfree.sdk.KeyValueStore;
import com.anchorfree.sdk.RemoteConfigLoader;
import com.anchorfree.sdk.SdkExecutor;
import com.anchorfree.sdk.ServiceConnectorHolder;
import com.anchorfree.sdk.SettingsStore;
import com.anchorfree.sdk.TrackerSettings;
import com.anchorfree.sdk.UnifiedSdk;
import com.anchorfree.sdk.VpnManager;
import com.anchorfree.vpnsdk.reconnect.CaptivePortalReconnectionHandler;
import com.anchorfree.vpnsdk.reconnect.TransportFallbackHandler;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import api.ApiClient;
import api.ApiDefaults;
import backend.Backend;
import config.ConfigReader;
import deps.DependencyRegistry;
import deps.DepsConfig;
import logging.Logger;
import network.CallbackNetworkProbe;
import network.LegacyNetworkProbe;
import network.NetworkProbe;
import remote.DefaultBackend;
import remote.NetworkStatus;
import scheduler.DefaultTaskScheduler;
import scheduler.TaskScheduler;
import service.ServiceConnector;
import support.DefaultServiceHooks;
import support.GsonFactory;
import support.ServiceHooks;
import support.StartupCoordinator;
import tracking.Tracker;

@SuppressLint("StaticFieldLeak")
public class SdkInitProvider extends ContentProvider {

    /**
     * Static logger with a fixed tag, created once when the class loads.
     */
    public static final Logger logger;
    /**
     * Stays null until onCreate reaches its last step, and is replaced by each onCreate run.
     */
    public static UnifiedSdk sdk;

    static {
        logger = new Logger("UnifiedSDKInitProvider");
    }

    /**
     * No rows are stored, so deletes, inserts, queries and updates all report that nothing changed
     * or was returned.
     */
    @Override
    public final int delete(final Uri uri, final String selection,
                      final String[] selectionArgs) {
        return 0;
    }

    @Override
    public final String getType(final Uri uri) {
        return null;
    }

    @Override
    public final Uri insert(final Uri uri, final ContentValues values) {
        return null;
    }

    @Override
    public final boolean onCreate() {
        logger.log(null, "onCreate");
        final Context context = getContext();
        // Setup cannot proceed without a Context, so a null one fails fast with
        // NullPointerException.
        Objects.requireNonNull(context);
        final ConfigReader configReader = new ConfigReader(context);
        final Gson gson = GsonFactory.create();
        // Falls back to the default dependency set when the configured value is missing or unparsable
        DepsConfig depsConfig;
        try {
            depsConfig = gson.fromJson(configReader.readString("com.anchorfree.vpnsdk.deps"), DepsConfig.class);
            if (depsConfig == null) {
                depsConfig = new DepsConfig();
            }
        } catch (Throwable e) {
            depsConfig = new DepsConfig();
        }
        // The store that registerOrDefault returns, chosen between the configured storage class
        // and this DefaultKeyValueStore, is the one store passed to SettingsStore, AuthStore, both
        // connection checks, TrackerSettings and the config loader factory.
        final DefaultKeyValueStore defaultStore = new DefaultKeyValueStore(context);
        final KeyValueStore store = DependencyRegistry.instance()
                .registerOrDefault(KeyValueStore.class, (KeyValueStore) ClassInstantiator.instantiate(depsConfig.storageClass), defaultStore);
        DependencyRegistry.instance().register(DepsConfig.class, depsConfig);
        DependencyRegistry.instance().register(ServiceHooks.class, new DefaultServiceHooks());
        // The configured factory is only registered, with ApiDefaults.CLIENT_FACTORY as the
        // fallback; the registry's answer is not kept here.
        final ApiClient.Factory apiFactory = ClassInstantiator.instantiate(depsConfig.apiFactoryClass);
        DependencyRegistry.instance().registerOrDefault(ApiClient.Factory.class, apiFactory, ApiDefaults.CLIENT_FACTORY);
        final SettingsStore settingsStore = new SettingsStore(store);
        DependencyRegistry.instance().register(SettingsStore.class, settingsStore);
        final DependencyRegistry backendRegistry = DependencyRegistry.instance();
        final Class backendType = Backend.class;
        final Backend backend = ClassInstantiator.instantiate(depsConfig.backendClass);
        final AuthStore authStore = new AuthStore(store);
        // The DefaultBackend fallback is constructed as an argument, so it is built even when a
        // configured backend class is present.
        backendRegistry.registerOrDefault(backendType, backend, new DefaultBackend(authStore, gson, settingsStore, configReader));
        // SdkExecutor gets its own single-thread executor, separate from the others created below.
        DependencyRegistry.instance().register(SdkExecutor.class, new SdkExecutor(Executors.newSingleThreadExecutor()));
        final ExecutorService backgroundExecutor = Task.BACKGROUND_EXECUTOR;
        final Executor uiExecutor = Task.UI_THREAD_EXECUTOR;
        final ExecutorService connectorExecutor = Executors.newSingleThreadExecutor();
        // ServiceConnector uses the bolts background executor plus a dedicated single-thread
        // executor; it is registered through its holder, which StartupCoordinator also receives.
        final ServiceConnector serviceConnector = new ServiceConnector(context, backgroundExecutor, connectorExecutor, true);
        final ServiceConnectorHolder connectorHolder = new ServiceConnectorHolder(serviceConnector);
        DependencyRegistry.instance().register(ServiceConnectorHolder.class, connectorHolder);
        DependencyRegistry.instance().register(Gson.class, gson);
        // This one ConnectionObserver is shared by the registry, the newer network probe and the
        // config loader factory.
        final ConnectionObserver connectionObserver = new ConnectionObserver(context);
        DependencyRegistry.instance().register(ConnectionObserver.class, connectionObserver);
        final ExecutorService vpnExecutor = Executors.newSingleThreadExecutor();
        // The same VpnManager instance is registered here and later handed to StartupCoordinator
        // and RemoteConfigLoaderFactory.
        final VpnManager vpnManager = new VpnManager(vpnExecutor, configReader);
        DependencyRegistry.instance().register(VpnManager.class, vpnManager);
        DependencyRegistry.instance().register(ConfigReader.class, configReader);
        final ScheduledExecutorService schedulerExecutor = Executors.newSingleThreadScheduledExecutor();
        final DefaultTaskScheduler taskScheduler = new DefaultTaskScheduler(context, schedulerExecutor);
        DependencyRegistry.instance().register(TaskScheduler.class, taskScheduler);
        // The carrier check is added before the stored check, and ConnectionCheckList receives
        // them in that order.
        final ArrayList<ConnectionCheck> checks = new ArrayList<>();
        checks.add(new CarrierConnectionCheck(gson, store));
        checks.add(new StoredConnectionCheck(configReader, store));
        final ConnectionCheckList checkList = new ConnectionCheckList(checks);
        final Logger probeLogger = NetworkProbe.LOGGER;
        final WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        final ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // API 29 (Android Q) and later get CallbackNetworkProbe, which also uses the observer, the
        // task scheduler and a new scheduled executor. For example, SDK_INT 28 takes the
        // LegacyNetworkProbe, built from just the two system services.
        final NetworkProbe networkProbe = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                ? new CallbackNetworkProbe(context, wifiManager, connectivityManager, connectionObserver, taskScheduler,
                Executors.newSingleThreadScheduledExecutor()) : new LegacyNetworkProbe(wifiManager, connectivityManager);
        // The watcher pairs the chosen probe with the check list and is registered for later
        // lookup.
        final NetworkStateWatcher stateWatcher = new NetworkStateWatcher(networkProbe, checkList);
        DependencyRegistry.instance().register(NetworkStateWatcher.class, stateWatcher);
        final FallbackConfigProvider fallbackConfig = new FallbackConfigProvider(gson);
        DependencyRegistry.instance().register(FallbackConfigProvider.class, fallbackConfig);
        // The transport fallback handler reuses the registered FallbackConfigProvider instance
        // instead of creating its own.
        DependencyRegistry.instance().register(TransportFallbackHandler.class, new TransportFallbackHandler(fallbackConfig));
        DependencyRegistry.instance().register(CaptivePortalReconnectionHandler.class, new CaptivePortalReconnectionHandler(3));
        final TrackerSettings trackerSettings = new TrackerSettings(store);
        final Tracker tracker = new Tracker(context, trackerSettings);
        final NetworkStatus networkStatus = new NetworkStatus(context);
        DependencyRegistry.instance().register(NetworkStatus.class, networkStatus);
        DependencyRegistry.instance().register(Tracker.class, tracker);
        // Built after vpnManager, networkStatus and connectorHolder exist because it takes all
        // three, plus another single-thread executor.
        final StartupCoordinator coordinator = new StartupCoordinator(vpnManager, Executors.newSingleThreadExecutor(), networkStatus, connectorHolder);
        DependencyRegistry.instance().register(StartupCoordinator.class, coordinator);
        final DependencyRegistry configRegistry = DependencyRegistry.instance();
        final RemoteConfigLoaderFactory configLoaderFactory = new RemoteConfigLoaderFactory(context, vpnManager, gson, store, connectionObserver);
        // RemoteConfigLoader is written straight into the registry's entries map as an Entry with
        // no instance and the factory. The other registrations pass ready objects instead.
        configRegistry.entries.put(RemoteConfigLoader.class, new DependencyRegistry.Entry(null, configLoaderFactory));
        // UnifiedSdk is created last, after every registration above, and returning true reports a
        // successful onCreate to Android.
        sdk = new UnifiedSdk(context);
        return true;
    }

    @Override
    public final Cursor query(final Uri uri, final String[] projection,
                        final String selection, final String[] selectionArgs,
                        final String sortOrder) {
        return null;
    }

    @Override
    public final int update(final Uri uri, final ContentValues values,
                      final String selection, final String[] selectionArgs) {
        return 0;
    }

    @Override
    public final Bundle call(final String method, final String arg, final Bundle extras) {
        // An init call returns a Bundle with done set to true. Android runs onCreate before it
        // serves calls, so receiving that Bundle means setup has finished. Any other method falls
        // through to ContentProvider's default.
        if ("init".equals(method)) {
            final Bundle result = new Bundle();
            result.putBoolean("done", true);
            return result;
        }
        return super.call(method, arg, extras);
    }
}
