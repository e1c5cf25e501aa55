// Stand-in for Google Mobile Ads' AdSize, under the obfuscated name the app calls.
package j6;

public class f_2 {
    public static final f_2 i = new f_2(320, 50);
    public static final f_2 q = new f_2(320, 50);

    public final int width;
    public final int height;
    public boolean d;

    public f_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
