package com.google.android.gms.internal.appset;

import com.google.android.gms.common.api.Status;

import unnamed.AppSetInfo;
import unnamed.AppSetInfoParcel;
import unnamed.ReflectionHelper;
import unnamed.TaskSource;

/**
 * A result callback that completes a task with the {@link AppSetInfo} built from the
 * received {@link AppSetInfoParcel}.
 */
final class zzo extends zze {

    final TaskSource zza;

    public zzo(zzp supplier, TaskSource taskSource) {
        // Only taskSource is kept; supplier is not stored.
        this.zza = taskSource;
    }

    @Override
    public final void zzb(Status status, AppSetInfoParcel result) {
        // A null parcel produces a null info object instead of an exception. status and the info
        // both go to setResultOrException, which completes zza.
        ReflectionHelper.setResultOrException(status, result != null ? new AppSetInfo(result.id, result.scope) : null, this.zza);
    }
}
