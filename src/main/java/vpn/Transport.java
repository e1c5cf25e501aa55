package vpn;

import android.os.Bundle;

import org.json.JSONException;

import java.io.IOException;

import callbacks.ConnectCallback;
import connection.Session;
import params.StartParams;

/**
 * A source of VPN credentials for one transport: it loads them for a session, and keeps the
 * parameters the last start was made with.
 */
public interface Transport {

    TransportResponse get(String transportId, Session session, Bundle bundle) throws IOException, JSONException;

    /**
     * Answers through the callback instead of returning. In the tests, onSuccess gets a
     * TransportResponse and onError gets the failure.
     */
    void load(String transportId, Session session, Bundle bundle, ConnectCallback<TransportResponse> callback);

    void preloadCredentials(String transportId, Bundle bundle);

    void storeStartParams(StartParams startParams);

    StartParams loadStartParams();
}
