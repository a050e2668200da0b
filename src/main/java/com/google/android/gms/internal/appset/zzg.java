/*
 * Binder proxy for IAppSetService: zzc writes the request and then the callback into the Parcel
 * obtained from zza(), and passes that Parcel to zzb together with the value 1.
 */
package com.google.android.gms.internal.appset;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import unnamed.AppSetRequest;

/**
 * Binder proxy for the IAppSetService interface.
 */
public final class zzg extends zza implements IInterface {
    public zzg(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.appset.internal.IAppSetService");
    }

    public final void zzc(AppSetRequest request, zzf callback)
            throws RemoteException {
        // Request goes before callback because a Parcel is read back in the same order it was
        // written.
        Parcel obtain = zza();
        zzc.zzb(obtain, request);
        zzc.zzc(obtain, callback);
        zzb(1, obtain);
    }
}
