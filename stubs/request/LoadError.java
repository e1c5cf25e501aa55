// Stand-in for Google Mobile Ads' load error of the app open ad, under the name the app calls.
package request;

public class LoadError {
    public final String message;

    public LoadError(String message) {
        this.message = message;
    }
}
