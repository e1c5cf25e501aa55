package ads;

import app.session.v3_2;

/**
 * Turns the Boolean result of the connection check into the next splash step.
 */
public final class SplashCheckListener implements j4.a_2<Boolean> {
    public final SplashResultHandler parent;
    public SplashCheckListener(SplashResultHandler p) {
        parent = p;
    }
    @Override
    public void b(Boolean result) {
        // True continues the splash flow directly. False first asks for a server connection.
        if (result) {
            parent.splash.proceed(parent.activity, parent.callback);
        } else {
            v3_2.a().b().d(new ServerConnectHandler(parent.splash, parent.activity, parent.callback));
        }
    }

    /**
     * A failed check never blocks the splash; it continues as if connected.
     */
    @Override
    public void a(l4.n_2 e) {
        parent.splash.proceed(parent.activity, parent.callback);
    }
}
