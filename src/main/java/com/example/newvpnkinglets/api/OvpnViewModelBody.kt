package com.example.newvpnkinglets.api

import com.example.newvpnkinglets.DataClasess.BestServer

// The body of OvpnViewModel.getBestServer: the callback gets the best servers on success, on the
// view model's (main) scope; a failure is dropped.
suspend fun getBestServerBody(viewModel: OvpnViewModel, callback: (List<BestServer>) -> Unit) {
    viewModel.apiService.getBestServer().onSuccess { callback(it) }
}
