// Stand-in for the VPN SDK's User, under the obfuscated name the app calls.
package o3;

public class d_2 {
}
