package app.tracking;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import h7.BaseParcelable;
import w5.ParcelWriter;

/**
 * Immutable event sent over binder. Field ids 1 to 8 form the wire format shared with
 * MeasurementEventCreator.
 */
public final class MeasurementEvent extends BaseParcelable {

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
    // The header records a length, so a reader can skip fields it does not know.
    int start = ParcelWriter.beginObjectHeader(p, 20293);
    // Renumbering any field id breaks readers that use the old ids. Add new fields with new ids
    // only.
    ParcelWriter.writeLong(p, 1, this.timestamp);
    ParcelWriter.writeLong(p, 2, this.eventTime);
    ParcelWriter.writeBoolean(p, 3, this.consent);
    ParcelWriter.writeString(p, 4, this.origin);
    ParcelWriter.writeString(p, 5, this.name);
    ParcelWriter.writeString(p, 6, this.appId);
    ParcelWriter.writeBundle(p, 7, this.params);
    ParcelWriter.writeString(p, 8, this.eventId);
    // Patches the length written at start. It must come after the last field.
    ParcelWriter.finishObjectHeader(p, start);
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
