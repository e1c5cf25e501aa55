package transport;

import java.io.IOException;
import java.util.Map;

import calls.ApiCallback;
import errors.VpnException;
import http.Request;
import models.RawResponse;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import rotation.UrlRotator;
import urls.ListUrlRotator;

/**
 * Sends partner API requests over HTTP: send posts a form to the rotator's current address and tells
 * the rotator whether it answered, get asks a given address with a query. Every answer, whatever
 * its status, goes to the callback as a RawResponse; only a failure to reach the server is a
 * failure.
 */
public class HttpTransport {

    public final OkHttpClient client;
    public final UrlRotator urlRotator;

    public HttpTransport(OkHttpClient client, UrlRotator urlRotator) {
        this.client = client;
        this.urlRotator = urlRotator;
    }

    public void send(String requestId, String path, Map<String, String> params,
                     ApiCallback<RawResponse> callback) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            form.add(param.getKey(), param.getValue());
        }
        // The cast needs urlRotator to be a ListUrlRotator. Any other rotator throws
        // ClassCastException on the first send.
        final ListUrlRotator rotator = (ListUrlRotator) urlRotator;
        // Read once, so the address that is used is also the one reported back, even if the list
        // reorders meanwhile.
        final String url = rotator.provide();
        enqueue(new okhttp3.Request.Builder().url(join(url, path)).post(form.build()).build(),
                new ApiCallback<RawResponse>() {
                    @Override
                    public void onSuccess(Request request, RawResponse response) {
                        // Any HTTP answer, even an error status, counts as a success for the
                        // rotator and moves the address to the front.
                        rotator.success(url);
                        callback.onSuccess(request, response);
                    }

                    @Override
                    public void onFailure(VpnException error) {
                        // Only a failure to reach the server sends the address to the back of the
                        // list.
                        rotator.failure(url, error);
                        callback.onFailure(error);
                    }
                });
    }

    public void get(String url, String path, Map<String, String> params,
                    ApiCallback<RawResponse> callback) {
        // This url bypasses the rotator, which is neither asked nor told. OkHttp encodes the query
        // parameters.
        HttpUrl.Builder query = join(url, path).newBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            query.addQueryParameter(param.getKey(), param.getValue());
        }
        enqueue(new okhttp3.Request.Builder().url(query.build()).get().build(), callback);
    }

    private static HttpUrl join(String url, String path) {
        // Trailing slashes are dropped so that the path's leading slash is not doubled: "base/"
        // plus "/login" gives "base/login". HttpUrl.get throws IllegalArgumentException on a
        // malformed result.
        return HttpUrl.get(url.replaceAll("/+$", "") + path);
    }

    private void enqueue(okhttp3.Request httpRequest, ApiCallback<RawResponse> callback) {
        // Built before the call, so callbacks name the request by its method and encoded path,
        // without the query.
        Request request = new SentRequest(httpRequest.method(), httpRequest.url().encodedPath());
        // Returns at once; OkHttp calls back on its own worker thread, not the caller's.
        client.newCall(httpRequest).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Reading the body whole also closes it. The callback gets the text with the
                // status, whatever the status is.
                String body = response.body().string();
                callback.onSuccess(request, new RawResponse(body, response.code()));
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // Only transport failures arrive here, passed on through VpnException.cast.
                callback.onFailure(VpnException.cast(e));
            }
        });
    }

    /**
     * A request as errors name it: its method and path.
     */
    static final class SentRequest implements Request {
        final String method;
        final String path;

        SentRequest(String method, String path) {
            this.method = method;
            this.path = path;
        }

        @Override
        public String toString() {
            return method + " " + path;
        }
    }
}
