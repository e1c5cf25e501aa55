// Stand-in for a Google Mobile Ads internal holder, under the obfuscated name the app reads.
package p7;

public final class a90 {
    public static final du1 b = new du1();
}
