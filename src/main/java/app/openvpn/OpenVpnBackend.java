/*
 * Backend that runs OpenVPN for a profile, extracts a field from a data string, and stops the run.
 */
package app.openvpn;

import ovpn.ProcessRunner;

import profile.VpnProfile;

import tunnel.StatusSink;
import tunnel.TunnelConfig;

public interface OpenVpnBackend {
  boolean start2(VpnProfile ovpnConfig, TunnelConfig config,
      StatusSink statusSink, ProcessRunner.Listener directedHandler);

  String extractField(String fieldName, String data);

  void stop();
}
