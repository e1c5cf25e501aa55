/*
 * Kind 0 saves the access token from a LoginResponse and passes the response on unchanged. It
 * builds the key with the storage's suffix when one is set and clears the credentials cached in
 * CredentialsPrefs. Other kinds hand the task to CaketubeCredentialsSource.handleResult with the
 * a_2 target.
 */
package app.vpn.api;

import android.text.TextUtils;

import com.anchorfree.sdk.CredentialsPrefs;
import com.anchorfree.sdk.KeyValueStorage;
import com.anchorfree.sdk.PrefsStorage;
import com.anchorfree.sdk.PrefsTokenStorage;
import com.northghost.caketube.CaketubeCredentialsSource;

import java.util.Objects;

import j4.a_2;
import responses.LoginResponse;
import bolts.Continuation;
import bolts.Task;

// kind 0: stores the access token from a login response, otherwise: finishes a caketube credentials request
public final class CredentialsStore implements Continuation {
    public final int kind;
    public final Object target;

    @Override
    public final Object then(Task task) {
        switch (kind) {
            case 0:
                {
                    PartnerApiClient session = (PartnerApiClient) this.target;
                    TokenStorage storage = session.settings;
                    LoginResponse response = (LoginResponse) task.getResult();
                    // A null login response throws NullPointerException, so no token is written
                    // and no credentials are cleared.
                    Objects.requireNonNull((Object) response, (String) null);
                    String token = response.getAccessToken();
                    PrefsTokenStorage tokenStorage = (PrefsTokenStorage) storage;
                    KeyValueStorage.Editor editor = tokenStorage.storage.edit();
                    String suffix = tokenStorage.keySuffix;
                    // A null or empty suffix uses the bare key. With suffix s, the key is the bare
                    // key, a dot, then s.
                    String key = !TextUtils.isEmpty(suffix)
                            ? String.format("%s.%s", "com.anchorfree.hydrasdk.KEY_ACCESS_TOKEN", suffix)
                            : "com.anchorfree.hydrasdk.KEY_ACCESS_TOKEN";
                    PrefsStorage.PrefsEditor prefsEditor = (PrefsStorage.PrefsEditor) editor;
                    prefsEditor.putString(key, token);
                    prefsEditor.apply();
                    ((CredentialsPrefs) session.credentialsHolder).clear();
                    return (LoginResponse) task.getResult();
                }
            default:
                return CaketubeCredentialsSource.handleResult((a_2) this.target, task);
        }
    }

    public CredentialsStore(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
