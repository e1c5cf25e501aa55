// Stand-in for the VPN SDK's TrafficListener, under the obfuscated name the app calls.
package j4;

public interface g_2 {
    void I(long bytesRx, long bytesTx);
}
