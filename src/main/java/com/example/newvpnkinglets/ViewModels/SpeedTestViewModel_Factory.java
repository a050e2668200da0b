/*
 * Builds SpeedTestViewModel objects for Dagger: create wraps an Application provider, and each
 * get() asks that provider for the Application and passes it to newInstance, so every call returns
 * a new view model.
 */
package com.example.newvpnkinglets.ViewModels;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for SpeedTestViewModel; the Application comes from the provider held here.
 */
public final class SpeedTestViewModel_Factory implements Factory<SpeedTestViewModel> {
  private final Provider<Application> mContextProvider;

  public SpeedTestViewModel_Factory(Provider<Application> mContextProvider) {
    this.mContextProvider = mContextProvider;
  }

  @Override
  public SpeedTestViewModel get() {
    // The provider is read here on each call, not in the constructor, so the Application is
    // fetched only when a view model is requested.
    return newInstance(mContextProvider.get());
  }

  public static SpeedTestViewModel_Factory create(Provider<Application> mContextProvider) {
    return new SpeedTestViewModel_Factory(mContextProvider);
  }

  public static SpeedTestViewModel newInstance(Application mContext) {
    return new SpeedTestViewModel(mContext);
  }
}
