package com.example.newvpnkinglets.ViewModels;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for TestmainFragmentViewModel; the Application comes from the provider held here.
 */
public final class TestmainFragmentViewModel_Factory implements Factory<TestmainFragmentViewModel> {
  private final Provider<Application> mContextProvider;

  public TestmainFragmentViewModel_Factory(Provider<Application> mContextProvider) {
    this.mContextProvider = mContextProvider;
  }

  @Override
  public TestmainFragmentViewModel get() {
    // Each call asks the provider again and builds a new view model, so nothing is cached at this
    // level.
    return newInstance(mContextProvider.get());
  }

  public static TestmainFragmentViewModel_Factory create(Provider<Application> mContextProvider) {
    return new TestmainFragmentViewModel_Factory(mContextProvider);
  }

  public static TestmainFragmentViewModel newInstance(Application mContext) {
    return new TestmainFragmentViewModel(mContext);
  }
}
