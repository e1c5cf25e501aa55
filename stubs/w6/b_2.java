// Stand-in for Google Mobile Ads' NativeAd, under the obfuscated name the app calls: a destroys it;
// b advertiser, c body, d call to action, e headline, f media, g price, h star rating, i store.
package w6;

public abstract class b_2 {
    public abstract void a();

    public abstract String b();

    public abstract String c();

    public abstract String d();

    public abstract String e();

    public abstract p6.l2_2 f();

    public abstract String g();

    public abstract Double h();

    public abstract String i();

    /** Receives a loaded native ad. */
    public interface b_3 {
        void a(b_2 nativeAd);
    }
}
