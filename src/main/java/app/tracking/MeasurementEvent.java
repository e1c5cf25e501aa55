/*
 * An immutable event record that crosses the binder as a SafeParcelable. writeToParcel tags each
 * field with an id from 1 to 8, and MeasurementEventCreator, registered as CREATOR, reads those
 * ids back into a new instance. Both sides must use the same id for each field. The reader skips
 * ids it does not recognise, and a field absent from the parcel keeps its default of 0, false or
 * null.
 */
package app.tracking;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class MeasurementEvent extends AbstractSafeParcelable {

  /**
   * Android looks up this static field by name to rebuild instances from a Parcel.
   */
  public static final Parcelable.Creator<MeasurementEvent> CREATOR
      = new MeasurementEventCreator();
  public final long timestamp;
  public final long eventTime;
  public final boolean consent;
  public final String origin;
  public final String name;
  public final String appId;
  public final Bundle params;
  public final String eventId;

  @Override
  public final void writeToParcel(Parcel p, int flags) {
    // beginObjectHeader returns the header position. finishObjectHeader later writes the total
    // length there, and the reader uses that length as the end point for its field loop.
    int start = SafeParcelWriter.beginObjectHeader(p);
    SafeParcelWriter.writeLong(p, 1, this.timestamp);
    SafeParcelWriter.writeLong(p, 2, this.eventTime);
    SafeParcelWriter.writeBoolean(p, 3, this.consent);
    // With writeNull set to false, a null string or bundle is left out of the parcel, so the
    // reader keeps null for it.
    SafeParcelWriter.writeString(p, 4, this.origin, false);
    SafeParcelWriter.writeString(p, 5, this.name, false);
    SafeParcelWriter.writeString(p, 6, this.appId, false);
    SafeParcelWriter.writeBundle(p, 7, this.params, false);
    // Id 8 must match the last case in MeasurementEventCreator, or eventId is skipped on read.
    SafeParcelWriter.writeString(p, 8, this.eventId, false);
    SafeParcelWriter.finishObjectHeader(p, start);
  }
  
  public MeasurementEvent(
      long timestamp, long eventTime, boolean consent,
      String origin, String name, String appId, Bundle params, String eventId) {
    this.timestamp = timestamp;
    this.eventTime = eventTime;
    this.consent = consent;
    this.origin = origin;
    this.name = name;
    this.appId = appId;
    this.params = params;
    this.eventId = eventId;
  }
}
