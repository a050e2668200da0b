package com.google.android.gms.internal.appset;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import unnamed.AppSetInfoParcel;

/**
 * Callback that receives the result of an app set info request.
 */
public interface zzf extends IInterface {
    /**
     * result may be null; status is delivered whether or not it is null.
     */
    void zzb(Status status, AppSetInfoParcel result) throws RemoteException;
}
