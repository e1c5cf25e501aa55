// Stand-in for Google Mobile Ads' native ad options parcel, under the obfuscated name the app calls.
package p7;

public class jt {

    public jt(int version, boolean returnUrlsForImageAssets, int imageOrientation,
              boolean requestMultipleImages, int adChoicesPlacement, p6.z2_2 videoOptions,
              boolean customMuteThisAd, int mediaAspectRatio) {
    }
}
