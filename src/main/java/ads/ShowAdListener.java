package ads;

/**
 * Show events for an interstitial. Both g and f notify the callback, and f and i also clear the
 * pending ad.
 */
public final class ShowAdListener extends c5.a_2 {
    @Override
    public void g() {
        AdCallback cb = owner.callback;
        if (cb != null) {
            cb.onComplete();
            return;
        }
    }

    @Override
    public void f() {
        owner.owner.adMobInterstitialBackup = null;
        AdCallback cb = owner.callback;
        if (cb != null) {
            cb.onComplete();
            return;
        }
    }

    @Override
    public void e() {

    }

    @Override
    public void i() {
        owner.owner.adMobInterstitialBackup = null;
    }

    @Override
    public void h() {

    }

    public ShowAdListener(InterstitialShowHandler o) {
        owner = o;
    }
    public final InterstitialShowHandler owner;
}
