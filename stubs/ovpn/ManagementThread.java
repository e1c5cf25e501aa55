// Stand-in for the OpenVPN engine's management-socket thread (the native OpenVPN process and its management socket are not
// part of this build): accepts the process's management connection and sends it commands.
package ovpn;

import android.content.Context;
import android.net.LocalServerSocket;
import android.net.LocalSocket;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import app.openvpn.VpnTunnel;
import logging.Logger;

public final class ManagementThread implements Runnable {
    public static final Logger logger = new Logger("ManagementThread");
    public static final Set<ManagementThread> instances = new CopyOnWriteArraySet<>();

    public LocalServerSocket serverSocket;
    public LocalSocket socket;
    public boolean shouldRelease;
    public boolean waitingForRelease;
    public int state;
    private final String username;
    private final String password;

    public ManagementThread(Context context, String username, String password, VpnTunnel tunnel,
                            ProcessRunner.Listener listener) {
        this.username = username;
        this.password = password;
    }

    @Override
    public void run() {
        instances.add(this);
        try {
            socket = serverSocket.accept();
            sendCommand("username 'Auth' " + username + "\npassword 'Auth' " + password + "\n");
        } catch (IOException e) {
            logger.error(e);
        }
    }

    public void sendCommand(String command) {
        try {
            if (socket != null) {
                socket.getOutputStream().write(command.getBytes(StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            logger.error(e);
        }
    }

    public void releaseHold() {
        waitingForRelease = false;
        sendCommand("hold release\n");
    }
}
