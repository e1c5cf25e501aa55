/*
 * Routes OpenVpnBackend calls to a backend chosen per profile. start2 looks up the profile's
 * backendType, stores the result in active and starts it. When nothing matches, the fallback is
 * started instead. extractField and stop then go to active, or to the fallback when start2 has not
 * run or found no match.
 */
package app.openvpn;

import java.util.HashMap;
import java.util.Map;

import ovpn.ProcessRunner;

import profile.VpnProfile;

import tunnel.StatusSink;
import tunnel.TunnelConfig;

public final class DelegatingOpenVpnBackend implements OpenVpnBackend {
  public final OpenVpnBackend fallback;
  /**
   * Filled once in the constructor by copying the caller's entries, so later changes to that map
   * are not seen.
   */
  public final HashMap backendsByType = new HashMap();
  public OpenVpnBackend active;

  public DelegatingOpenVpnBackend(Map<String, OpenVpnBackend> backends,
      OpenVpnBackend fallback) {
    this.fallback = fallback;
    HashMap hashMap = this.backendsByType;
    hashMap.putAll(backends);
  }

  @Override
  public boolean start2(VpnProfile ovpnConfig,
      TunnelConfig config, StatusSink statusSink,
      ProcessRunner.Listener directedHandler) {

    OpenVpnBackend hashMap = (OpenVpnBackend)this.backendsByType.get(ovpnConfig.backendType);
    // Set even when the lookup misses, so a null here sends later calls to the fallback.
    this.active = hashMap;
    return hashMap != null ?
        hashMap.start2(ovpnConfig, config, statusSink, directedHandler)
        : fallback.start2(ovpnConfig, config, statusSink,
        directedHandler);
  }

  @Override
  public String extractField(String fieldName, String data) {
    OpenVpnBackend backend = this.active;
    return backend != null ?
        backend.extractField(fieldName, data)
        : fallback.extractField(fieldName, data);
  }

  @Override
  public void stop() {
    OpenVpnBackend backend = this.active;

    if (backend == null) {
      backend = fallback;
    }

    backend.stop();
  }
}
