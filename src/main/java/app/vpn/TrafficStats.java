/*
 * Immutable pair of received and sent byte counts that can be passed through a Parcel. The
 * constructor takes sent bytes first, while the parcel form and toString put received bytes first.
 */
package app.vpn;

import android.os.Parcel;
import android.os.Parcelable;

import util.StringBuilders;

public final class TrafficStats implements Parcelable {
    public static final Parcelable.Creator<TrafficStats> CREATOR = new Parcelable.Creator<TrafficStats>() {
        @Override // android.os.Parcelable.Creator
        public final TrafficStats createFromParcel(Parcel parcel) {
            return new TrafficStats(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public final TrafficStats[] newArray(int size) {
            return new TrafficStats[size];
        }
    };
    public final long bytesRx;
    public final long bytesTx;

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        // For new TrafficStats(10, 20) this produces TrafficStats{bytesRx=20, bytesTx=10}.
        StringBuilder builder = StringBuilders.of("TrafficStats{bytesRx=");
        builder.append(this.bytesRx);
        builder.append(", bytesTx=");
        builder.append(this.bytesTx);
        builder.append('}');
        return builder.toString();
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // The write order, rx then tx, must match the reads in the Parcel constructor, or the two
        // counts would swap after a round trip.
        parcel.writeLong(this.bytesRx);
        parcel.writeLong(this.bytesTx);
    }

    /**
     * The argument order is tx then rx, the reverse of the parcel order. For example, new
     * TrafficStats(10, 20) gives bytesTx 10 and bytesRx 20.
     */
    public TrafficStats(long bytesTx, long bytesRx) {
        this.bytesRx = bytesRx;
        this.bytesTx = bytesTx;
    }

    public TrafficStats(Parcel parcel) {
        this.bytesRx = parcel.readLong();
        this.bytesTx = parcel.readLong();
    }
}
