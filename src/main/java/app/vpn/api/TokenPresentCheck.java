/*
 * Reports whether the token storage holds an access token; a null or empty token gives false.
 */
package app.vpn.api;

import android.text.TextUtils;

import com.anchorfree.sdk.PrefsTokenStorage;

import java.util.concurrent.Callable;

public final class TokenPresentCheck implements Callable {
    public final TokenStorage tokenStorage;

    @Override
    public final Object call() {
        return !TextUtils.isEmpty(((PrefsTokenStorage) tokenStorage).getToken());
    }

    public TokenPresentCheck(TokenStorage tokenStorage) {
        this.tokenStorage = tokenStorage;
    }
}
