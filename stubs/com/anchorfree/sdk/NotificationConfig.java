// Stand-in for the VPN SDK's NotificationConfig: how the VPN's notification looks (title, channel,
// icons, click action, the title and message per VPN state, or none at all). It is Parcelable, as
// the SDK stores it.
package com.anchorfree.sdk;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class NotificationConfig implements Parcelable {
    public final String title;
    public final String channelId;
    public final boolean disabled;
    public final Bitmap icon;
    public final String clickAction;
    public final int smallIconId;
    /** Per VPN state ("idle", "pause", "cnl", "connecting", "connected"): its title and message. */
    public final Bundle stateTexts;

    NotificationConfig(Builder builder) {
        title = builder.title;
        channelId = builder.channelId;
        disabled = builder.disabled;
        icon = builder.icon;
        clickAction = builder.clickAction;
        smallIconId = builder.smallIconId;
        stateTexts = builder.stateTexts;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(channelId);
        dest.writeInt(disabled ? 1 : 0);
        dest.writeParcelable(icon, flags);
        dest.writeString(clickAction);
        dest.writeInt(smallIconId);
        dest.writeBundle(stateTexts);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NotificationConfig> CREATOR = new Creator<NotificationConfig>() {
        @Override
        public NotificationConfig createFromParcel(Parcel in) {
            Builder builder = new Builder().title(in.readString()).channelId(in.readString());
            builder.disabled = in.readInt() != 0;
            builder.icon = in.readParcelable(Bitmap.class.getClassLoader());
            builder.clickAction = in.readString();
            builder.smallIconId = in.readInt();
            builder.stateTexts.putAll(in.readBundle(NotificationConfig.class.getClassLoader()));
            return builder.build();
        }

        @Override
        public NotificationConfig[] newArray(int size) {
            return new NotificationConfig[size];
        }
    };

    public static class Builder {
        String title;
        String channelId;
        boolean disabled;
        Bitmap icon;
        String clickAction;
        int smallIconId;
        final Bundle stateTexts = new Bundle();

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder channelId(String channelId) {
            this.channelId = channelId;
            return this;
        }

        public Builder disabled() {
            this.disabled = true;
            return this;
        }

        public Builder icon(Bitmap icon) {
            this.icon = icon;
            return this;
        }

        public Builder clickAction(String clickAction) {
            this.clickAction = clickAction;
            return this;
        }

        public Builder smallIconId(int smallIconId) {
            this.smallIconId = smallIconId;
            return this;
        }

        private Builder state(String state, String title, String message) {
            stateTexts.putStringArray(state, new String[] {title, message});
            return this;
        }

        public Builder inIdle(String title, String message) {
            return state("idle", title, message);
        }

        public Builder inPause(String title, String message) {
            return state("pause", title, message);
        }

        public Builder inCnl(String title, String message) {
            return state("cnl", title, message);
        }

        public Builder inConnecting(String title, String message) {
            return state("connecting", title, message);
        }

        public Builder inConnected(String title, String message) {
            return state("connected", title, message);
        }

        public NotificationConfig build() {
            return new NotificationConfig(this);
        }
    }
}
