// Stand-in for Google Mobile Ads' FullScreenContentCallback, under the obfuscated name the app
// calls: f is dismissed, g failed to show, i shown; e (clicked) and h (impression) are not raised.
package c5;

public abstract class a_2 {
    public void e() {
    }

    public void f() {
    }

    public void g() {
    }

    public void h() {
    }

    public void i() {
    }
}
