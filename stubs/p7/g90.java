// Stand-in for a Google Mobile Ads internal holder, under the obfuscated name the app reads.
package p7;

public final class g90 {
    public static final r20 a = new r20();
}
