package api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

public final class ScopeCreator implements Parcelable.Creator {

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // end is where this object's fields stop; headers are read until then.
        int end = h7.b_2.r(parcel);
        String scopeUri = null;
        int versionCode = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id.
            char fieldId = (char) header;
            if (fieldId == 1) {
                versionCode = h7.b_2.n(parcel, header);
            } else if (fieldId != 2) {
                // Unknown ids are skipped, so extra fields do not break parsing.
                h7.b_2.q(parcel, header);
            } else {
                scopeUri = h7.b_2.e(parcel, header);
            }
        }
        h7.b_2.j(parcel, end);
        // Absent fields keep their defaults: version 0 and a null URI.
        return new Scope(versionCode, scopeUri);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new Scope[i];
    }
}
