/*
 * Dagger Factory with no dependencies that builds a new AppPromoteData on each call. get,
 * provideInstance and newAppPromoteData all call the no-argument constructor.
 */
package com.game.pwy.http.entity.result;

import dagger.internal.Factory;

public final class AppPromoteData_Factory implements Factory<AppPromoteData> {
  /**
   * A single stateless instance, handed out by create().
   */
  private static final AppPromoteData_Factory INSTANCE = new AppPromoteData_Factory();

  @Override
  public AppPromoteData get() {
    return provideInstance();
  }

  public static AppPromoteData provideInstance() {
    return new AppPromoteData();
  }

  public static AppPromoteData_Factory create() {
    return INSTANCE;
  }

  public static AppPromoteData newAppPromoteData() {
    return new AppPromoteData();
  }
}
