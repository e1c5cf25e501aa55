package app.vpn.api;

import java.util.HashMap;
import java.util.Objects;

import core.DownloadCallback;
import core.FileDownloader;
import http.HttpCall;
import http.HttpRequest;
import http.RealHttpCall;
import models.CredentialsRequest;
import models.RawResponse;
import responses.Credentials;
import tasks.Continuation;
import tasks.Task;
import tasks.TaskCompletionSource;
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
                    VpnSession session = (VpnSession) this.target;
                    CredentialsRequest request = (CredentialsRequest) this.argument;
                    Task result;
                    // A null previous result means nothing was cached, so it skips verification
                    // and fetches directly.
                    if (task.getResult() != null) {
                        Credentials credentials = (Credentials) task.getResult();
                        HashMap<String, String> params = new HashMap<>();
                        String username = credentials.getUsername();
                        // Username and password must both be non-null to send the verify request;
                        // a null throws before the network call.
                        Objects.requireNonNull(username);
                        params.put("username", username);
                        String password = credentials.getPassword();
                        Objects.requireNonNull(password);
                        params.put("password", password);
                        // The order matters: verify, then unwrap to the cached credentials or a
                        // fault, then fall back to a fetch on the chosen statuses.
                        result = session.request("/user/verify", params, RawResponse.class)
                                .continueWith(new ResultUnwrapper(credentials, 0), session.executor, null)
                                .continueWithTask(new CredentialsFallback(session, request, 0));
                    } else {
                        result = session.fetchCredentials(request);
                    }
                    return result;
                }
            default:
                {
                    FileDownloader downloader = (FileDownloader) this.target;
                    String url = (String) this.argument;
                    // The returned task finishes only when DownloadCallback completes the source.
                    TaskCompletionSource source = new TaskCompletionSource(0);
                    FileDownloader.LOGGER.debug(null, Strings.concat("Download from ", url));
                    HttpRequest.Builder builder = new HttpRequest.Builder();
                    builder.url(url);
                    HttpRequest httpRequest = builder.build();
                    HttpCall call = downloader.httpClient.newCall(httpRequest);
                    DownloadCallback callback = new DownloadCallback(source);
                    ((RealHttpCall) call).enqueue(callback);
                    return (Task) source.task;
                }
        }
    }

    public CredentialsLoader(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }
}
