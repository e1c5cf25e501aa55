// Stand-in for Google Mobile Ads' VideoController, under the obfuscated name the app calls: a holds
// the lock, b the video's callbacks target (null: the ad has no video).
package j6;

public class o_2 {
    public final Object a = new Object();
    public Object b;
    public a_2 callbacks;

    public void a(a_2 callbacks) {
        this.callbacks = callbacks;
    }

    public abstract static class a_2 {
        public void a() {
        }
    }
}
