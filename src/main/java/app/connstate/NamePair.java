/*
 * Holds an immutable pair of strings that can be sent through an Android Parcel. writeToParcel
 * writes first and then second, and the Parcel constructor used by CREATOR reads them back in that
 * order.
 */
package app.connstate;

import android.os.Parcel;
import android.os.Parcelable;

public final class NamePair implements Parcelable {

    public final String first;
    public final String second;

    public NamePair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    /**
     * Reads must stay in the same order that writeToParcel writes, or the two fields come back
     * swapped.
     */
    public NamePair(Parcel in) {
        first = in.readString();
        second = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(first);
        dest.writeString(second);
    }

    public static final Creator<NamePair> CREATOR = new Creator<NamePair>() {
        @Override
        public NamePair createFromParcel(Parcel in) {
            return new NamePair(in);
        }

        @Override
        public NamePair[] newArray(int size) {
            return new NamePair[size];
        }
    };
}
