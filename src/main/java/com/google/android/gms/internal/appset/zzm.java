/*
 * Remote call that, given a client and a TaskSource, fetches the client's service as zzg and sends
 * an AppSetRequest built from two nulls with a zzo callback wrapping the TaskSource. Any
 * Throwable, checked ones included, leaves accept unchanged through sneakyThrow.
 */
package com.google.android.gms.internal.appset;

import unnamed.AppSetRequest;
import unnamed.RemoteCall;
import unnamed.ServiceClient;
import unnamed.TaskSource;

public final class zzm implements RemoteCall {
    public final zzp zza;

    public zzm(zzp impl) {
        this.zza = impl;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        try {
            zzp impl = this.zza;
            ServiceClient client = (zzd) obj;
            TaskSource taskSource = (TaskSource) obj2;
            ((zzg) client.getService()).zzc(new AppSetRequest(null, null),
                new zzo(impl, taskSource));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as RemoteException without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast to T unchecked, so the original throwable is thrown as is and the
        // declared return value is never produced.
        throw (T) thrown;
    }
}
