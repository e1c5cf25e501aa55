/*
 * Carries a map of named Bundles through a Parcel on top of the view state that AndroidX
 * AbsSavedState keeps. writeToParcel stores the parent state first. It then writes the entry
 * count, all keys as one string array and all values as one typed Bundle array. The parcel
 * constructor reads them back in that same order, so the two must change together.
 */
package savedstate;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.SimpleArrayMap;
import androidx.customview.view.AbsSavedState;

public final class ExtendableSavedState extends AbsSavedState {
    /**
     * The ClassLoaderCreator form lets the platform pass a class loader through to the parent
     * state; the one-argument form passes null instead.
     */
    public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new Parcelable.ClassLoaderCreator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new ExtendableSavedState(parcel, null);
        }

        @Override
        public final Object[] newArray(int i) {
            return new ExtendableSavedState[i];
        }

        @Override
        public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
            return new ExtendableSavedState(parcel, classLoader);
        }
    };

    public final SimpleArrayMap<String, Bundle> states;

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ExtendableSavedState{");
        builder.append(Integer.toHexString(System.identityHashCode(this)));
        builder.append(" states=");
        builder.append(this.states);
        builder.append("}");
        return builder.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        int size = this.states.size();
        parcel.writeInt(size);
        String[] strArr = new String[size];
        Bundle[] bundleArr = new Bundle[size];
        // Keys and values are copied by the same index, so keys[i] stays paired with values[i]
        // when the constructor refills the map.
        for (int index = 0; index < size; index++) {
            strArr[index] = this.states.keyAt(index);
            bundleArr[index] = this.states.valueAt(index);
        }
        parcel.writeStringArray(strArr);
        parcel.writeTypedArray(bundleArr, 0);
    }

    public ExtendableSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        int readInt = parcel.readInt();
        // Both arrays are sized from the stored count because Parcel fills an existing array and
        // rejects one whose length differs from what was written.
        String[] strArr = new String[readInt];
        parcel.readStringArray(strArr);
        Bundle[] bundleArr = new Bundle[readInt];
        parcel.readTypedArray(bundleArr, Bundle.CREATOR);
        this.states = new SimpleArrayMap<>(readInt);
        for (int i = 0; i < readInt; i++) {
            this.states.put(strArr[i], bundleArr[i]);
        }
    }
}
