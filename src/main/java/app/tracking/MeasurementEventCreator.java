package app.tracking;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import h7.ParcelReader;

public final class MeasurementEventCreator implements Parcelable.Creator {

  @Override
  public MeasurementEvent createFromParcel(Parcel p) {
    int val = ParcelReader.readHeader(p);
    String appId = null;
    long timestamp = 0;
    long eventTime = 0;
    String origin = null;
    String eventId = null;
    String name = null;
    boolean isConsent = false;
    Bundle params = null;

    while (p.dataPosition() < val) {
      int fieldId = p.readInt();
      switch ((char) fieldId) {
        case '\u0001':
          timestamp = ParcelReader.readLong(p, fieldId);
          break;
        case '\u0002':
          eventTime = ParcelReader.readLong(p, fieldId);
          break;
        case '\u0003':
          isConsent = ParcelReader.readBoolean(p, fieldId);
          break;
        case '\u0004':
          origin = ParcelReader.readString(p, fieldId);
          break;
        case '\u0005':
          name = ParcelReader.readString(p, fieldId);
          break;
        case '\u0006':
          appId = ParcelReader.readString(p, fieldId);
          break;
        case '\u0007':
          params = ParcelReader.readBundle(p, fieldId);
          break;
        case '\b':
          eventId = ParcelReader.readString(p, fieldId);
          break;
        default:
          ParcelReader.skipField(p, fieldId);
      }
    }

    ParcelReader.ensureAtEnd(p, val);
    return new MeasurementEvent(timestamp, eventTime,
        isConsent, origin, name, appId, params, eventId);
  }

  @Override
  public MeasurementEvent[] newArray(int size) {
    return new MeasurementEvent[size];
  }
}
