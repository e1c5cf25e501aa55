// Stand-in for the VPN SDK's anonymous AuthMethod, under the obfuscated name the app calls.
package j3;

public class a_2 {
}
