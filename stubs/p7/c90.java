// Stand-in for a Google Mobile Ads internal class (a logged network error), under the obfuscated name the ad SDK code calls.
package p7;

public final class c90 {
    public final Object error;

    public c90(Object error) {
        this.error = error;
    }

    @Override
    public String toString() {
        return "error " + error;
    }
}
