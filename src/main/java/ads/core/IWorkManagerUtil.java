package ads.core;

import android.os.IInterface;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * The WorkManager helper's binder interface: zzf schedules an offline ping, zze an offline
 * notification upload.
 */
public interface IWorkManagerUtil extends IInterface {

    boolean zzf(IObjectWrapper context, String uri, String gwsQueryId);

    /**
     * The context is passed wrapped so it can cross the binder.
     */
    void zze(IObjectWrapper context);
}
