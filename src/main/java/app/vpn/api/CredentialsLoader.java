/*
 * Kind 0 treats the previous task's result as cached Credentials or null. Cached credentials are
 * checked against /user/verify, and then ResultUnwrapper and CredentialsFallback either hand them
 * back or fetch new ones. A null result goes straight to fetchPartnerInfo. Other kinds start an
 * asynchronous OkHttp GET of the url in argument and return a task that DownloadCallback settles.
 */
package app.vpn.api;

import java.util.HashMap;
import java.util.Objects;

import core.DownloadCallback;
import core.FileDownloader;
import models.CredentialsRequest;
import okhttp3.Call;
import okhttp3.Request;
import models.RawResponse;
import responses.Credentials;
import bolts.Continuation;
import bolts.Task;
import bolts.TaskCompletionSource;
import text.Strings;

// kind 0: verifies cached credentials or fetches new ones, otherwise: downloads the given url
public final class CredentialsLoader implements Continuation {
    public final int kind;
    public final Object target;
    public final Object argument;

    @Override
    public final Object then(Task task) {
        switch (kind) {
            case 0:
                {
                    PartnerApiClient session = (PartnerApiClient) this.target;
                    CredentialsRequest request = (CredentialsRequest) this.argument;
                    Task result;
                    if (task.getResult() != null) {
                        Credentials credentials = (Credentials) task.getResult();
                        HashMap<String, String> params = new HashMap<>();
                        String username = credentials.getUsername();
                        // Both username and password must be present. A null throws
                        // NullPointerException and faults the returned task before /user/verify is
                        // called.
                        Objects.requireNonNull(username);
                        params.put("username", username);
                        String password = credentials.getPassword();
                        Objects.requireNonNull(password);
                        params.put("password", password);
                        // ResultUnwrapper kind 0 runs on session.executor and replaces the verify
                        // response with the cached credentials, so a passing verify yields the
                        // same object. CredentialsFallback then receives either those credentials
                        // or the verify error.
                        result = session.sendRequest("/user/verify", params, RawResponse.class)
                                .continueWith(new ResultUnwrapper(credentials, 0), session.executor, null)
                                .continueWithTask(new CredentialsFallback(session, request, 0));
                    } else {
                        result = session.fetchPartnerInfo(request);
                    }
                    return result;
                }
            default:
                {
                    FileDownloader downloader = (FileDownloader) this.target;
                    String url = (String) this.argument;
                    // enqueue returns at once, so the task finishes only when DownloadCallback
                    // completes this source.
                    TaskCompletionSource source = new TaskCompletionSource();
                    FileDownloader.LOGGER.debug(null, Strings.concat("Download from ", url));
                    Request.Builder builder = new Request.Builder();
                    builder.url(url);
                    Request httpRequest = builder.build();
                    Call call = downloader.httpClient.newCall(httpRequest);
                    DownloadCallback callback = new DownloadCallback(source);
                    call.enqueue(callback);
                    return (Task) source.getTask();
                }
        }
    }

    public CredentialsLoader(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }
}
