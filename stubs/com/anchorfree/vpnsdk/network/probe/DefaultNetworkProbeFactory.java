// Stand-in for the VPN SDK's default network probe factory, used when the config names none.
package com.anchorfree.vpnsdk.network.probe;

import connection.NetworkProbeFactory;

public class DefaultNetworkProbeFactory implements NetworkProbeFactory {
}
