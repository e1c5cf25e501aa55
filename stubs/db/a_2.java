// Stand-in for the image slider library's indicator holder, under the obfuscated name the app calls:
// a_3 is its click listener.
package db;

public class a_2 {

    public interface a_3 {
        void a();
    }
}
