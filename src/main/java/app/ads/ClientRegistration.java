/*
 * Groups a registered client, its integer id and an api info object in final fields that the
 * constructor sets once.
 */
package app.ads;

public final class ClientRegistration {
    public final RegisteredClient client;
    public final int clientId;
    public final com.google.android.gms.common.api.b_2<?> apiInfo;

    public ClientRegistration(RegisteredClient client, int clientId, com.google.android.gms.common.api.b_2<?> apiInfo) {
        this.client = client;
        this.clientId = clientId;
        this.apiInfo = apiInfo;
    }
}
