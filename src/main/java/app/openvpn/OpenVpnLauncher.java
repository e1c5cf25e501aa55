/*
 * Starts and stops a local OpenVPN process driven through a management socket. start2 finds an
 * executable, writes the profile's config to android.conf in the cache directory, and stops any
 * earlier run. It then binds a filesystem local socket for a ManagementThread, runs a
 * ProcessRunner on its own thread and releases the management hold. stop sends SIGINT to every
 * ManagementThread in ManagementThread.instances, closes their sockets and interrupts the process
 * thread, waiting one second after each stage. processLock guards processThread between the two.
 */
package app.openvpn;

import android.content.Context;
import android.net.LocalServerSocket;
import android.net.LocalSocket;
import android.net.LocalSocketAddress;
import android.os.Build;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.Writer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import logging.Logger;

import ovpn.ManagementThread;
import ovpn.NativeHelper;
import ovpn.ProcessRunner;

import profile.VpnProfile;

import store.ConfigStore;

import text.StringHelper;

import tunnel.StatusSink;
import tunnel.TunnelConfig;

public final class OpenVpnLauncher implements OpenVpnBackend {
  public final Context context;
  public final ConfigStore configStore;
  public NativeHelper helper;

  public final Object processLock = new Object();
  public Thread processThread = null;
  public ManagementThread management;

  public OpenVpnLauncher(Context context, ConfigStore configStore,
      NativeHelper helper) {

    this.context = context;
    this.configStore = configStore;
    this.helper = helper;
  }

  @Override
  public boolean start2(VpnProfile ovpnConfig,
      TunnelConfig config, StatusSink statusSink,
      ProcessRunner.Listener statusWriter) {

    Context context = this.context;
    // Stays null unless an executable was found and the config was written, in which case start2
    // returns false before touching any running process.
    NativeHelper.ProcessSpec ovpnProcess = null;

    // Locate the OpenVPN binary: bundled native library on API 28+, otherwise extracted from assets.
    String executablePath = null;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      // Library directories are scanned in order, and the first one holding libovpnexec.so wins.
      Iterator iterator = ((ArrayList) NativeHelper.getLibraryDirs(context)).iterator();
      while (iterator.hasNext()) {
        String dir = (String) iterator.next();
        File file = new File(dir, "libovpnexec.so");
        if (file.exists()) {
          executablePath = file.getAbsolutePath();
          break;
        }
      }
    } else {
      // An existing executable copy in the cache is reused without extracting the asset again.
      File file = new File(context.getCacheDir(), "pie_openvpn".concat(String.valueOf(100308)));
      if (file.exists() && file.canExecute()) {
        executablePath = file.getAbsolutePath();
      } else {
        try {
          InputStream stream;
          try {
            // The asset is chosen by the primary ABI, with the secondary ABI tried if that open
            // fails. A second failure is caught below, leaving executablePath null.
            stream = context.getAssets().open("pie_openvpn." + Build.CPU_ABI);
          } catch (IOException ignore) {
            NativeHelper.logger.warn(null, "Failed getting assets for archicture " + Build.CPU_ABI);
            stream = context.getAssets().open("pie_openvpn." + Build.CPU_ABI2);
          }
          try (InputStream in = stream; FileOutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[4096];
            while (true) {
              int read = in.read(buffer);
              // read returns -1 at end of stream, so the copy stops there.
              if (read <= 0) {
                break;
              }
              out.write(buffer, 0, read);
            }
          }
          // If the file cannot be marked executable, executablePath stays null and start2 fails.
          if (!file.setExecutable(true)) {
            NativeHelper.logger.warn(null, "Failed to make OpenVPN executable");
          } else {
            executablePath = file.getAbsolutePath();
          }
        } catch (IOException e) {
          NativeHelper.logger.error(e);
        }
      }
    }

    if (executablePath != null) {
      File cacheDir = context.getCacheDir();
      String authFile = ovpnConfig.authFile;
      // For example, args becomes [path, "--config", "<cache>/android.conf"], with
      // "--auth-user-pass" and authFile appended only when authFile is non-empty.
      ArrayList args = new ArrayList<>();
      args.add(executablePath);
      args.add("--config");
      String separator = File.separator;
      args.add(cacheDir.getAbsolutePath() + separator + "android.conf");
      if (!TextUtils.isEmpty(authFile)) {
        args.add("--auth-user-pass");
        args.add(authFile);
      }
      // The config file is overwritten on every start with the current profile's text.
      try (Writer writer = new FileWriter(context.getCacheDir().getAbsolutePath() + separator + "android.conf")) {
        writer.write(ovpnConfig.configText);
        writer.flush();
      } catch (IOException e) {
        // Without the config the process would read a missing or stale file, so start fails.
        NativeHelper.logger.error(e);
        return false;
      }
      // Library directories are joined with colons, so "/a" and "/b" give "/a:/b".
      String libraryPath = TextUtils.join(":", NativeHelper.getLibraryDirs(context));
      ovpnProcess = new NativeHelper.ProcessSpec(args, new HashMap<>(), libraryPath);
    }

    if (ovpnProcess == null) {
      return false;
    }

    // Any earlier management threads and process thread are shut down before the new ones are
    // created.
    stop();

    VpnTunnel toyVpn = new VpnTunnel(configStore,
        config, statusSink);
    ManagementThread management = new ManagementThread(context,
        ovpnConfig.username, ovpnConfig.password,
        toyVpn,
        statusWriter);

    String path = StringHelper.append(
        new StringBuilder().append(context.getCacheDir().getAbsolutePath()),
        File.separator, "mgmtsocket");
    LocalSocket localSocket = new LocalSocket();
    // Allows up to 8 bind attempts, sleeping 300 ms after each failure, which is at most about 2.4
    // seconds. The loop exits early once the socket is bound.
    int i = 8;

    while(i > 0) {
      if(localSocket.isBound()) {
        break;
      }

      try {
        localSocket.bind(new LocalSocketAddress(path,
            LocalSocketAddress.Namespace.FILESYSTEM));
      } catch (IOException ignore) {
        try {
          Thread.sleep(300);
        } catch (InterruptedException ignore2) { }
      }

      i -= 1;
    }

    try {
      // If this throws, the local socket is closed and start2 returns false before any thread is
      // started.
      management.serverSocket = new LocalServerSocket(localSocket.getFileDescriptor());
    } catch (IOException e) {
      ManagementThread.logger.error(e);
      try {
        localSocket.close();
      } catch (IOException ignore) { }
      return false;
    }

    // The management thread starts before the OpenVPN process thread.
    new Thread(management, "OpenVPNManagementThread").start();
    this.management = management;
    LOG.debug("started Socket Thread");
    Runnable processRunnable = new ProcessRunner(
        toyVpn, ovpnProcess, statusWriter);

    // Assigned under processLock, the same lock stop holds while reading and interrupting it.
    synchronized(processLock) {
      processThread = new Thread(
          processRunnable, "OpenVPNProcessThread");
      processThread.start();
    }

    ManagementThread current = this.management;
    // If the management thread is already waiting, the hold is released at once.
    current.shouldRelease = true;
    if (current.waitingForRelease) {
      current.releaseHold();
    }

    current.state = 1;

    return true;
  }


  // Returns the third comma-separated item of data, or null if there is none.
  @Override
  public String extractField(String fieldName, String data) {
    // For example, "a,b,c,d" yields "c", while "a,b" yields null.
    String[] items = data.split(",");

    if(items.length > 2) {
      return items[2];
    } else {
      return null;
    }
  }


  public static final Logger LOG =
      new Logger("OpenVpnApi");

  @Override
  public void stop() {
    ManagementThread management = this.management;

    // Shutdown signalling runs only if this launcher has started a management thread, but it then
    // reaches every registered instance.
    if (management != null) {
      boolean shutdown = false;

      Iterator<ManagementThread> it = ManagementThread.instances.iterator();
      while (true) {
        Iterator<ManagementThread> iterator = it;
        if (!iterator.hasNext()) {
          break;
        }

        ManagementThread management2 = iterator.next();
        management2.sendCommand("signal SIGINT\n");
        shutdown = true;

        try {
          if (management2.socket != null) {
            // Closing each socket after SIGINT is best effort, and close errors are ignored.
            management2.socket.close();
          }
        } catch (IOException ignore1) {
        }
        it = iterator;
      }

      // The one-second wait happens only when at least one instance was signalled.
      if (shutdown) {
        try {
          Thread.sleep(1000);
        } catch (InterruptedException ignore) {
        }
      }
    }

    synchronized(processLock) {
      Thread thread = this.processThread;

      if (thread != null) {
        // The process thread is interrupted while holding the lock, followed by a one-second wait
        // before the lock is released.
        thread.interrupt();

        try {
          Thread.sleep(1000);
        } catch (InterruptedException ignore) {
        }
      }
    }
  }
}
