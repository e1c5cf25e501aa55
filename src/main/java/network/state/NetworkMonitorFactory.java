/*
 * Creates a ConnectionMonitor from a context and a scheduled executor; DEFAULT_STATE is a shared
 * constant of 0.
 */
package network.state;

import android.content.Context;

import monitor.ConnectionMonitor;

import java.util.concurrent.ScheduledExecutorService;

public interface NetworkMonitorFactory {

    int DEFAULT_STATE = 0;

    ConnectionMonitor createMonitor(Context context,
                                    ScheduledExecutorService executorService);

}
