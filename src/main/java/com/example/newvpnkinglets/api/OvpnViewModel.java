package com.example.newvpnkinglets.api;

import unnamed.ListUtils;
import unnamed.InputConnectionCallback;
import unnamed.PriceStore;
import unnamed.ViewModelCloseableTracker;
import unnamed.CoroutineLauncher;
import unnamed.StateHolder;

public final class OvpnViewModel extends ViewModelCloseableTracker {
    public final OvpnRepositoryImpl apiService;
    
    /**
     * priceStore is accepted here but is not kept in any field.
     */
    public OvpnViewModel(OvpnRepositoryImpl apiService,
    PriceStore priceStore) {
        super();
        this.apiService = apiService;
        new StateHolder();
        new StateHolder();
        new StateHolder();
    }
    
    public final void getBestServer(InputConnectionCallback callback) {
        // Launches the work asynchronously on this ViewModel's scope. The method returns before
        // the work runs, and callback is called later.
        CoroutineLauncher.launch(ListUtils.getViewModelScope(this), null, new OvpnViewModel$getBestServer$1(this, callback, null), 3);
    }
}
