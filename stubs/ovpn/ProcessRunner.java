// Stand-in for the OpenVPN engine's process runner (the native OpenVPN process and its management socket are not
// part of this build): runs the OpenVPN binary and reports its output lines.
package ovpn;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import app.openvpn.VpnTunnel;

public final class ProcessRunner implements Runnable {
    private final VpnTunnel tunnel;
    private final NativeHelper.ProcessSpec spec;
    private final Listener listener;

    public ProcessRunner(VpnTunnel tunnel, NativeHelper.ProcessSpec spec, Listener listener) {
        this.tunnel = tunnel;
        this.spec = spec;
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            ProcessBuilder builder = new ProcessBuilder(spec.args).redirectErrorStream(true);
            builder.environment().putAll(spec.env);
            builder.environment().put("LD_LIBRARY_PATH", spec.libraryPath);
            Process process = builder.start();
            try (BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                for (String line = out.readLine(); line != null; line = out.readLine()) {
                    listener.onLine(line);
                }
            }
        } catch (IOException e) {
            NativeHelper.logger.error(e);
        }
    }

    /** Told each line the process writes. */
    public interface Listener {
        void onLine(String line);
    }
}
