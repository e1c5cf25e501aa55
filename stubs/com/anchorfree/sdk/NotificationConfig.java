// Stand-in for the VPN SDK's NotificationConfig: the title and channel of the VPN's notification.
package com.anchorfree.sdk;

public class NotificationConfig {
    public final String title;
    public final String channelId;

    NotificationConfig(Builder builder) {
        title = builder.title;
        channelId = builder.channelId;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        String title;
        String channelId;

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder channelId(String channelId) {
            this.channelId = channelId;
            return this;
        }

        public NotificationConfig build() {
            return new NotificationConfig(this);
        }
    }
}
