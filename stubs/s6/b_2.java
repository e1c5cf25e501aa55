// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback, under the obfuscated name the app
// calls: c is a failed load, d a loaded ad.
package s6;

public abstract class b_2 {
    public void c(j6.j_2 error) {
    }

    public void d(a_2 ad) {
    }
}
