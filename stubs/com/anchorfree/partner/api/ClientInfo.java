// Stand-in for the VPN SDK's ClientInfo and its builder b_2, under the obfuscated names the app
// calls: b_2.a(url) sets the partner API's address, its field a the carrier id, b() builds.
package com.anchorfree.partner.api;

public class ClientInfo {
    public final String baseUrl;
    public final String carrierId;

    ClientInfo(String baseUrl, String carrierId) {
        this.baseUrl = baseUrl;
        this.carrierId = carrierId;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getCarrierId() {
        return carrierId;
    }

    public static b_2 newBuilder() {
        return new b_2();
    }

    public static class b_2 {
        public String a;
        private String baseUrl;

        public b_2 a(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public ClientInfo b() {
            return new ClientInfo(baseUrl, a);
        }
    }
}
