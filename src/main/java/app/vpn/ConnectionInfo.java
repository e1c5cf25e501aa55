/*
 * Holds a domain name and its list of IP address strings as a value that can be passed through a
 * Parcel. Equality and the hash use both fields. The parcel form is the domain followed by the
 * string list, read back in the same order by the Parcel constructor that CREATOR calls.
 */
package app.vpn;

import android.os.Parcel;
import android.os.Parcelable;

import util.StringBuilders;

import java.util.ArrayList;
import java.util.List;

public final class ConnectionInfo implements Parcelable {
    public static final Parcelable.Creator<ConnectionInfo> CREATOR = new Parcelable.Creator<ConnectionInfo>() {
        @Override // android.os.Parcelable.Creator
        public final ConnectionInfo createFromParcel(Parcel parcel) {
            return new ConnectionInfo(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public final ConnectionInfo[] newArray(int size) {
            return new ConnectionInfo[size];
        }
    };
    public final String domain;
    /**
     * This object owns the list: both constructors copy entries into it with addAll and do not
     * keep the caller's list.
     */
    public final ArrayList ips = new ArrayList();

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Classes are compared exactly rather than with instanceof, so only ConnectionInfo
        // instances can be equal.
        if (obj == null || ConnectionInfo.class != obj.getClass()) {
            return false;
        }
        ConnectionInfo connectionInfo = (ConnectionInfo) obj;
        if (this.domain.equals(connectionInfo.domain)) {
            return this.ips.equals(connectionInfo.ips);
        }
        return false;
    }

    /**
     * Returns an empty string instead of throwing when there are no addresses. Otherwise it
     * returns the first entry in insertion order.
     */
    public final String getFirstIp() {
        if (this.ips.isEmpty()) {
            return "";
        }
        return (String) this.ips.get(0);
    }

    @Override
    public final int hashCode() {
        // Computes ips.hashCode() + 31 * domain.hashCode(), using the same fields as equals. For
        // example, a domain hash of 2 and an ips hash of 5 give 62 + 5 = 67.
        return this.ips.hashCode() + (this.domain.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = StringBuilders.of("ConnectionInfo{domain='");
        text.StringAppender.append(builder, this.domain, '\'', ", ips=");
        builder.append(this.ips);
        builder.append('}');
        return builder.toString();
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // The write order must match the Parcel constructor's reads: the domain first, then the
        // address list.
        parcel.writeString(this.domain);
        parcel.writeStringList(this.ips);
    }

    public ConnectionInfo(String str, List<String> list) {
        this.domain = str;
        this.ips.addAll(list);
    }

    public ConnectionInfo(Parcel parcel) {
        this.domain = parcel.readString();
        this.ips.addAll(parcel.createStringArrayList());
    }
}
