/*
 * Supplies KotlinUtils objects for dependency injection: create keeps a FirebaseAnalytics
 * provider, and get pulls an instance from it and hands that to newInstance.
 */
package com.example.newvpnkinglets.VpnBussinessLogic.Utils;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class KotlinUtils_Factory implements Factory<KotlinUtils> {
  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private KotlinUtils_Factory(Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  @Override
  public KotlinUtils get() {
    // The provider is asked on every call, and newInstance always uses new, so each get yields a
    // separate KotlinUtils.
    return newInstance(firebaseAnalyticsProvider.get());
  }

  public static KotlinUtils_Factory create(Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new KotlinUtils_Factory(firebaseAnalyticsProvider);
  }

  public static KotlinUtils newInstance(FirebaseAnalytics firebaseAnalytics) {
    return new KotlinUtils(firebaseAnalytics);
  }
}
