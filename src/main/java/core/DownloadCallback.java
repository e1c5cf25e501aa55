package core;

import java.io.IOException;

import bolts.TaskCompletionSource;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Completes its source with the downloaded text, or with the error.
 */
public final class DownloadCallback implements Callback {

    public final TaskCompletionSource<String> source;

    public DownloadCallback(TaskCompletionSource<String> source) {
        this.source = source;
    }

    /**
     * A status outside 200 to 299 fails the source with an IOException naming the code, e.g. "HTTP
     * 404".
     */
    @Override
    public void onResponse(Call call, Response response) {
        try {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            // string() reads the whole body into memory; an IOException while reading it also
            // fails the source.
            source.trySetResult(response.body().string());
        } catch (IOException e) {
            source.trySetError(e);
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        source.trySetError(e);
    }
}
