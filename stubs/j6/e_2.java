// Stand-in for Google Mobile Ads' AdRequest, under the obfuscated name the app calls.
package j6;

public class e_2 {

    public e_2(a_2 builder) {
    }

    public static class a_2 {
    }
}
