// Stand-in for Google Mobile Ads' VideoOptions, under the obfuscated name the app calls.
package j6;

public class p_2 {

    public p_2(a_2 builder) {
    }

    public static class a_2 {
    }
}
