/*
 * Dagger Factory with no dependencies that builds a new ApplyGodSkillRequest on each call. get,
 * provideInstance and newApplyGodSkillRequest all just call the no-argument constructor.
 */
package com.game.pwy.http.entity.result;

import dagger.internal.Factory;

public final class ApplyGodSkillRequest_Factory implements Factory<ApplyGodSkillRequest> {
  /**
   * A single stateless instance, handed out by create().
   */
  private static final ApplyGodSkillRequest_Factory INSTANCE =
      new ApplyGodSkillRequest_Factory();

  @Override
  public ApplyGodSkillRequest get() {
    return provideInstance();
  }

  public static ApplyGodSkillRequest provideInstance() {
    return new ApplyGodSkillRequest();
  }

  public static ApplyGodSkillRequest_Factory create() {
    return INSTANCE;
  }

  public static ApplyGodSkillRequest newApplyGodSkillRequest() {
    return new ApplyGodSkillRequest();
  }
}
