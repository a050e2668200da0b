/*
 * Supplies RemoteConfigManager objects that need no inputs, and get builds a new one on every
 * call.
 */
package com.example.newvpnkinglets.VpnBussinessLogic.Utils;

import dagger.internal.Factory;

public final class RemoteConfigManager_Factory implements Factory<RemoteConfigManager> {
  @Override
  public RemoteConfigManager get() {
    return newInstance();
  }

  public static RemoteConfigManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RemoteConfigManager newInstance() {
    return new RemoteConfigManager();
  }

  /**
   * Class initialization runs once, so every create call returns this same factory.
   */
  private static final class InstanceHolder {
    static final RemoteConfigManager_Factory INSTANCE = new RemoteConfigManager_Factory();
  }
}
