// Stand-in for Google Mobile Ads' AdListener, under the obfuscated name the app calls: c is a failed
// load, e a loaded ad; the others (clicked, closed, impression, opened) are never raised here.
package j6;

public abstract class c_2 {
    public void C() {
    }

    public void b() {
    }

    public void c(j_2 error) {
    }

    public void d() {
    }

    public void e() {
    }

    public void f() {
    }
}
