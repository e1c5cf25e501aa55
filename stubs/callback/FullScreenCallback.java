// Stand-in for Google Mobile Ads' full-screen content callback of the app open ad, under the name
// the app calls.
package callback;

public abstract class FullScreenCallback {
    public abstract void onDismissed();

    public abstract void onShowFailed();

    public abstract void onShown();
}
