package network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import com.anchorfree.sdk.ConnectionObserver;

import java.util.concurrent.ScheduledExecutorService;

import scheduler.TaskScheduler;

/**
 * A network probe built with the context, the platform's Wi-Fi and connectivity managers, an
 * observer of the VPN SDK's connection, and a scheduler with its executor for delayed work.
 */
public class CallbackNetworkProbe implements NetworkProbe {
    public final Context context;
    public final WifiManager wifiManager;
    public final ConnectivityManager connectivityManager;
    public final ConnectionObserver observer;
    public final TaskScheduler scheduler;
    public final ScheduledExecutorService executor;

    public CallbackNetworkProbe(Context context, WifiManager wifiManager, ConnectivityManager connectivityManager,
                                ConnectionObserver observer, TaskScheduler scheduler, ScheduledExecutorService executor) {
        this.context = context;
        this.wifiManager = wifiManager;
        this.connectivityManager = connectivityManager;
        this.observer = observer;
        this.scheduler = scheduler;
        this.executor = executor;
    }
}
