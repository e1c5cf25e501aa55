/*
 * Binds Android services through one process-wide instance and keeps each connection that is not a
 * GmsServiceConnection in a concurrent map, so that unbind can find it. bindInternal first checks
 * the target package's application flags. It then registers the connection, calls doBind, and
 * takes the map entry back out if binding fails or throws. unbind removes the entry in a finally
 * block. doBind picks the executor overload of bindService on Q and later. getInstance creates the
 * instance lazily with double-checked locking on lock.
 */
package app.binding;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;

import common.GmsServiceConnection;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.wrappers.Wrappers;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import javax.annotation.Nullable;


public final class ServiceBinder {
  public static final Object lock = new Object();

  /**
   * Marked volatile so that a thread reading instance outside the synchronized block in
   * getInstance sees a fully constructed object.
   */
  @Nullable public static volatile ServiceBinder instance;

  /**
   * Each key maps to itself. putIfAbsent keeps the first object registered, and unbind later
   * passes that stored value to unbindService.
   */
  public ConcurrentHashMap<ServiceConnection, ServiceConnection> connections = new ConcurrentHashMap<>();

  /**
   * The executor overload of bindService exists only from Q (API 29). On older versions, or when
   * executor is null, the three-argument overload is used.
   */
  public static final boolean doBind(
      Context context, Intent intent, ServiceConnection connection, int flags, @Nullable Executor executor) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && executor != null) {
      return context.bindService(intent, flags, executor, connection);
    }
    return context.bindService(intent, connection, flags);
  }

  public final boolean bindInternal(
      Context context,
      String caller,
      Intent intent,
      ServiceConnection connection,
      final int flags,
      @Nullable Executor executor) {

    // Only explicit intents, which carry a component, get the package check. Implicit intents go
    // straight to binding.
    ComponentName componentName = intent.getComponent();
    if (componentName != null) {
      String appPackageName = componentName.getPackageName();
      "com.google.android.gms".equals(appPackageName);
      try {
        android.content.pm.ApplicationInfo appInfo =
            Wrappers.packageManager(context).getApplicationInfo(appPackageName, 0);
        // When bit 2097152 is set in the package's flags, bindInternal returns false without
        // calling bindService. If the package is not found, the exception is swallowed and binding
        // goes ahead.
        boolean isStopped = (appInfo.flags & 2097152) != 0;
        if (isStopped) {
          return false;
        }
      } catch (PackageManager.NameNotFoundException unused) {
      }
    }

    // GmsServiceConnection objects never enter the map, so unbind hands them straight to
    // unbindService as well.
    if (!(connection instanceof GmsServiceConnection)) {
      ServiceConnection oldConnection = connections.putIfAbsent(connection, connection);
      if (oldConnection != null && connection != oldConnection) {
        String.format(
            "Duplicate binding with the same ServiceConnection: %s, %s, %s.",
            connection, caller, intent.getAction());
      }
      try {
        boolean success = doBind(context, intent, connection, flags, executor);
        if (!success) {
          // The two-argument remove drops the entry only if it still maps to this exact
          // connection.
          connections.remove(connection, connection);
          return false;
        }
      } catch (Throwable t) {
        // The entry is removed before rethrowing, so a bindService that throws leaves no stale
        // entry for unbind to find.
        connections.remove(connection, connection);
        throw t;
      }

    } else {
      return doBind(context, intent, connection, flags, executor);
    }
    return true;
  }

  /**
   * A tracked connection is unbound through its stored value and always leaves the map, even if
   * unbindService throws. The three listed exceptions are swallowed on both paths, so unbinding
   * twice does not propagate an error.
   */
  public final void unbind(Context context, ServiceConnection connection) {
    if (!(connection instanceof GmsServiceConnection)
        && connections.containsKey(connection)) {
      try {
        ServiceConnection savedServiceConnection = connections.get(connection);
        try {
          context.unbindService(savedServiceConnection);
        } catch (IllegalArgumentException
                | IllegalStateException
                | NoSuchElementException e) {
        }

      } finally {
        connections.remove(connection);
      }
    } else {
      try {
        context.unbindService(connection);
      } catch (IllegalArgumentException
              | IllegalStateException
              | NoSuchElementException e) {
      }
    }
  }

  public static ServiceBinder getInstance() {
    if (instance == null) {
      synchronized (lock) {
        if (instance == null) {
          instance = new ServiceBinder();
        }
      }
    }
    ServiceBinder current = instance;
    Preconditions.checkNotNull(current);
    return current;
  }

  /**
   * Uses the context's class name as the caller label and passes no executor, so the classic
   * bindService overload is used.
   */
  public final boolean bind(Context context, Intent intent, ServiceConnection connection, int flags) {
    return bindInternal(context, context.getClass().getName(), intent, connection, flags, null);
  }
}
