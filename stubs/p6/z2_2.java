// Stand-in for Google Mobile Ads' video options parcel, under the obfuscated name the app calls.
package p6;

public class z2_2 {

    public z2_2(j6.p_2 videoOptions) {
    }
}
