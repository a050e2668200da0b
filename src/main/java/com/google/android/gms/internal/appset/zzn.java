/*
 * Client builder that creates a zzd from the context, looper, client settings and both connection
 * listeners; the apiOptions argument is not passed on.
 */
package com.google.android.gms.internal.appset;

import android.content.Context;
import android.os.Looper;

import unnamed.ApiClient;
import unnamed.ClientBuilder;
import unnamed.ClientSettings;
import unnamed.ConnectionCallbacks;
import unnamed.ConnectionFailedListener;

final class zzn extends ClientBuilder {
    public zzn() {
    }

    @Override
    public final ApiClient buildClient(Context context, Looper looper, ClientSettings clientSettings,
        Object apiOptions, ConnectionCallbacks connectionCallbacks, ConnectionFailedListener onConnectionFailedListener) {
        return new zzd(context, looper, clientSettings, connectionCallbacks, onConnectionFailedListener);
    }
}
