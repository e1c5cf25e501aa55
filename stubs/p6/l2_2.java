// Stand-in for Google Mobile Ads' media content, under the obfuscated name the app calls.
package p6;

public class l2_2 {
    private final j6.o_2 videoController = new j6.o_2();

    public j6.o_2 a() {
        return videoController;
    }
}
