// Stand-in for a Google Mobile Ads internal type, under the obfuscated name the app reads.
package p7;

public final class du1 {
}
