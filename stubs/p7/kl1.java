// Stand-in for a Google Mobile Ads internal class (a rendering pipeline: r.e and r.d are its stages), under the obfuscated name the ad SDK code calls.
package p7;

public class kl1 {
    public final Stages r = new Stages();

    public static class Stages {
        public final Stage e = new Stage();
        public final Stage d = new Stage();
    }

    public static class Stage {
        public void k() {
        }

        public void p(p6.e2_2 value) {
        }
    }
}
