package ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Places the preloaded banner into the layout on one event, then starts loading the next banner.
 */
public final class BannerAdListener extends j6.c_2 {
    public BannerAdListener(AdManager o, ViewGroup c, FrameLayout l, Activity a) {
        owner = o;
        container = c;
        layout = l;
        activity = a;
    }
    @Override
    public void c(j6.j_2 error) {
        container.setVisibility(View.GONE);
    }

    @Override
    public void e() {
        layout.removeAllViews();
        layout.addView(owner.bannerAd);
        // The reference is cleared after being added so the next load can refill it without
        // reusing the shown view.
        owner.bannerAd = null;
        owner.loadBanner(activity);
    }

    @Override
    public void d() {

    }

    @Override
    public void b() {

    }

    @Override
    public void C() {

    }

    @Override
    public void f() {

    }

    public final FrameLayout layout;
    public final ViewGroup container;
    public final Activity activity;
    public final AdManager owner;
}
