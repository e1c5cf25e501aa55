package api;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

public final class StatusCreator implements Parcelable.Creator {

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        PendingIntent pendingIntent = null;
        // The fields may come in any order; each id fills its own variable.
        int end = h7.b_2.r(parcel);
        String statusMessage = null;
        d7.b_2 connectionResult = null;
        int versionCode = 0;
        int statusCode = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id.
            char fieldId = (char) header;
            if (fieldId == 1) {
                statusCode = h7.b_2.n(parcel, header);
            } else if (fieldId == 2) {
                statusMessage = h7.b_2.e(parcel, header);
            } else if (fieldId == 3) {
                // Nested parcelables are read through their own CREATOR.
                pendingIntent = (PendingIntent) h7.b_2.d(parcel, header, PendingIntent.CREATOR);
            } else if (fieldId == 4) {
                connectionResult = (d7.b_2) h7.b_2.d(parcel, header, d7.b_2.CREATOR);
            } else if (fieldId != 1000) {
                // Any id other than 1–4 and 1000 is skipped, so unknown fields are tolerated.
                h7.b_2.q(parcel, header);
            } else {
                versionCode = h7.b_2.n(parcel, header);
            }
        }
        h7.b_2.j(parcel, end);
        // Fields absent from the parcel stay at their defaults: 0 for the ints, null for the rest.
        return new Status(versionCode, statusCode, statusMessage, pendingIntent, connectionResult);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new Status[i];
    }
}
