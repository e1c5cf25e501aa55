package app.tracking;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class MeasurementEventCreator implements Parcelable.Creator {

  @Override
  public MeasurementEvent createFromParcel(Parcel p) {
    int val = SafeParcelReader.validateObjectHeader(p);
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
          timestamp = SafeParcelReader.readLong(p, fieldId);
          break;
        case '\u0002':
          eventTime = SafeParcelReader.readLong(p, fieldId);
          break;
        case '\u0003':
          isConsent = SafeParcelReader.readBoolean(p, fieldId);
          break;
        case '\u0004':
          origin = SafeParcelReader.createString(p, fieldId);
          break;
        case '\u0005':
          name = SafeParcelReader.createString(p, fieldId);
          break;
        case '\u0006':
          appId = SafeParcelReader.createString(p, fieldId);
          break;
        case '\u0007':
          params = SafeParcelReader.createBundle(p, fieldId);
          break;
        case '\b':
          eventId = SafeParcelReader.createString(p, fieldId);
          break;
        default:
          SafeParcelReader.skipUnknownField(p, fieldId);
      }
    }

    SafeParcelReader.ensureAtEnd(p, val);
    return new MeasurementEvent(timestamp, eventTime,
        isConsent, origin, name, appId, params, eventId);
  }

  @Override
  public MeasurementEvent[] newArray(int size) {
    return new MeasurementEvent[size];
  }
}
