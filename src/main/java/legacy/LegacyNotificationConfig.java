package legacy;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The notification settings in the form older versions stored them.
 */
public class LegacyNotificationConfig implements Parcelable {

    public String channelId;
    public boolean disabled;
    public Bitmap icon;
    public String clickAction;
    public StateTexts idleState;
    public StateTexts pauseState;
    public StateTexts cnlState;
    public StateTexts connectingState;
    public StateTexts connectedState;
    public int smallIconId;

    /**
     * An empty config to fill field by field: strings and states start null, the flag false, the
     * icon id 0.
     */
    public LegacyNotificationConfig() {
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them; adding, removing or moving
     * one on one side only shifts every field after it.
     */
    protected LegacyNotificationConfig(Parcel in) {
        channelId = in.readString();
        // A boolean travels as an int, 1 for true and 0 for false; any non-zero value reads back
        // as true.
        disabled = in.readInt() != 0;
        // Null is allowed: writeParcelable writes a null marker, and readParcelable turns it back
        // into null.
        icon = in.readParcelable(Bitmap.class.getClassLoader());
        clickAction = in.readString();
        // The five states always come in this order: idle, pause, cnl, connecting, connected.
        idleState = in.readParcelable(StateTexts.class.getClassLoader());
        pauseState = in.readParcelable(StateTexts.class.getClassLoader());
        cnlState = in.readParcelable(StateTexts.class.getClassLoader());
        connectingState = in.readParcelable(StateTexts.class.getClassLoader());
        connectedState = in.readParcelable(StateTexts.class.getClassLoader());
        smallIconId = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(channelId);
        dest.writeInt(disabled ? 1 : 0);
        dest.writeParcelable(icon, flags);
        dest.writeString(clickAction);
        dest.writeParcelable(idleState, flags);
        dest.writeParcelable(pauseState, flags);
        dest.writeParcelable(cnlState, flags);
        dest.writeParcelable(connectingState, flags);
        dest.writeParcelable(connectedState, flags);
        dest.writeInt(smallIconId);
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors among the contents.
        return 0;
    }

    /**
     * Android looks this field up by the name CREATOR to rebuild the object from a parcel.
     */
    public static final Creator<LegacyNotificationConfig> CREATOR = new Creator<LegacyNotificationConfig>() {
        @Override
        public LegacyNotificationConfig createFromParcel(Parcel in) {
            return new LegacyNotificationConfig(in);
        }

        @Override
        public LegacyNotificationConfig[] newArray(int size) {
            return new LegacyNotificationConfig[size];
        }
    };

    /**
     * The title and message shown in one VPN state.
     */
    public static class StateTexts implements Parcelable {
        public final String title;
        public final String message;

        /**
         * Either text may be null; writeString and readString carry null through.
         */
        public StateTexts(String title, String message) {
            this.title = title;
            this.message = message;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Title goes before message, the order in which createFromParcel reads them.
            dest.writeString(title);
            dest.writeString(message);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<StateTexts> CREATOR = new Creator<StateTexts>() {
            @Override
            public StateTexts createFromParcel(Parcel in) {
                // Java evaluates arguments left to right, so the first string read becomes the
                // title.
                return new StateTexts(in.readString(), in.readString());
            }

            @Override
            public StateTexts[] newArray(int size) {
                return new StateTexts[size];
            }
        };
    }
}
