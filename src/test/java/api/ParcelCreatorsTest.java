package api;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelCreatorsTest {

    @Test
    public void readsStatusFieldsAndSkipsUnknownOnes() {
        Parcel parcel = Parcel.obtain();
        // Fields are written out of id order, with ids 77 and 1000 that the creator does not read.
        // It must read by id and skip the rest.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 2, "timed out", false);
        SafeParcelWriter.writeInt(parcel, 77, 5);
        SafeParcelWriter.writeInt(parcel, 1, 15);
        SafeParcelWriter.writeInt(parcel, 1000, 1);
        SafeParcelWriter.finishObjectHeader(parcel, header);
        // The creator reads from the current position, so the parcel is rewound first.
        parcel.setDataPosition(0);

        Status status = (Status) new StatusCreator().createFromParcel(parcel);

        assertEquals(15, status.getStatusCode());
        assertEquals("timed out", status.getStatusMessage());
        // The exception message joins code and message with ": ", so 15 and "timed out" give "15:
        // timed out".
        assertEquals("15: timed out", new UnsuccessfulStatusException(status).getMessage());
    }

    @Test
    public void readsTheConnectionResultOfAStatus() {
        Parcel parcel = Parcel.obtain();
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, 17);
        // Field 4 carries a nested ConnectionResult that must come back with its error code.
        SafeParcelWriter.writeParcelable(parcel, 4, new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED), 0, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
        parcel.setDataPosition(0);

        Status status = (Status) new StatusCreator().createFromParcel(parcel);

        assertEquals(17, status.getStatusCode());
        assertEquals(ConnectionResult.SIGN_IN_REQUIRED, status.getConnectionResult().getErrorCode());
    }

    @Test
    public void readsScopeAndSkipsUnknownFields() {
        Parcel parcel = Parcel.obtain();
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, 1);
        SafeParcelWriter.writeString(parcel, 9, "extra", false);
        SafeParcelWriter.writeString(parcel, 2, "https://scopes.example/profile", false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
        parcel.setDataPosition(0);

        Scope scope = (Scope) new ScopeCreator().createFromParcel(parcel);

        assertEquals("https://scopes.example/profile", scope.getScopeUri());
        // The unknown string field 9 is skipped too, so reading ends exactly at the end of the
        // data.
        assertEquals(parcel.dataSize(), parcel.dataPosition());
    }
}
