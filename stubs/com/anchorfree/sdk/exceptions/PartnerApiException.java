// Stand-in for the VPN SDK's PartnerApiException: an error answered by the partner API, whose
// content names it (TRAFFIC_EXCEED, NOT_AUTHORIZED, ...).
package com.anchorfree.sdk.exceptions;

public class PartnerApiException extends l4.n_2 {
    private final String content;

    public PartnerApiException(String content) {
        super("Partner API error " + content);
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
