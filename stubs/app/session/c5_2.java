// Stand-in for the VPN SDK's VPN interface, under the obfuscated name the app calls; the app casts it
// to com.anchorfree.sdk.f_2 to start and stop.
package app.session;

public interface c5_2 {
}
