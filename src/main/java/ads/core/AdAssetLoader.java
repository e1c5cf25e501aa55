/*
 * Keeps a dispatcher, a Context and a Uri in final fields that only the constructor sets; it adds
 * no methods of its own.
 */
package ads.core;

import android.content.Context;
import android.net.Uri;

import p7.qr;
import p7.rr;

public final class AdAssetLoader implements qr {
    public final rr dispatcher;
    public final Context context;
    public final Uri uri;

    public AdAssetLoader(rr dispatcher, Context context, Uri uri) {
        this.dispatcher = dispatcher;
        this.context = context;
        this.uri = uri;
    }
}
