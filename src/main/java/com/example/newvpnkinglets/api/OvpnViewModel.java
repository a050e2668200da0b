/*
 * ViewModel that holds the repository and starts the best-server lookup as a coroutine in
 * viewModelScope, so the work is cancelled when the ViewModel is cleared. The coroutine body,
 * getBestServerBody, receives this ViewModel and the caller's callback.
 */
package com.example.newvpnkinglets.api;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.example.newvpnkinglets.DataClasess.BestServer;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import unnamed.PrefsHolder;

public final class OvpnViewModel extends ViewModel {
    public final OvpnRepositoryImpl apiService;
    
    public OvpnViewModel(OvpnRepositoryImpl apiService,
    PrefsHolder priceStore) {
        super();
        this.apiService = apiService;
        new MutableLiveData();
        new MutableLiveData();
        new MutableLiveData();
    }
    
    public final void getBestServer(Function1<? super List<BestServer>, Unit> callback) {
        // Launching with EmptyCoroutineContext and CoroutineStart.DEFAULT keeps the scope's own
        // context and schedules the body right away; the method returns without waiting for it.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> OvpnViewModelBodyKt.getBestServerBody(this, callback, continuation));
    }
}
