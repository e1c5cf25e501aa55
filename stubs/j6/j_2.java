// Stand-in for Google Mobile Ads' LoadAdError, under the obfuscated name the app calls.
package j6;

public class j_2 {
    public final String message;

    public j_2(String message) {
        this.message = message;
    }
}
