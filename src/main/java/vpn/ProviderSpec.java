package vpn;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * Names a class the VPN config wants instantiated.
 */
public final class ProviderSpec implements Parcelable {
    public final String className;

    public ProviderSpec(String className) {
        this.className = className;
    }

    @Override
    public boolean equals(Object other) {
        // Equal when the class names match, null included. hashCode uses the same name, so the two
        // stay consistent.
        return other instanceof ProviderSpec && Objects.equals(className, ((ProviderSpec) other).className);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(className);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the class name is written, and createFromParcel must read back exactly this one
        // string.
        dest.writeString(className);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ProviderSpec> CREATOR = new Creator<ProviderSpec>() {
        @Override
        public ProviderSpec createFromParcel(Parcel in) {
            return new ProviderSpec(in.readString());
        }

        @Override
        public ProviderSpec[] newArray(int size) {
            return new ProviderSpec[size];
        }
    };
}
