package service;

import android.content.Context;

import java.util.concurrent.ExecutorService;

/**
 * Connects the SDK to its VPN service.
 */
public class ServiceConnector {
    public final Context context;
    public final ExecutorService backgroundExecutor;
    public final ExecutorService connectorExecutor;
    public final boolean bindOnStart;

    /**
     * Keeps the background and connector executors separate. bindOnStart is only stored here and
     * acts on nothing in this class.
     */
    public ServiceConnector(Context context, ExecutorService backgroundExecutor, ExecutorService connectorExecutor,
                            boolean bindOnStart) {
        this.context = context;
        this.backgroundExecutor = backgroundExecutor;
        this.connectorExecutor = connectorExecutor;
        this.bindOnStart = bindOnStart;
    }
}
