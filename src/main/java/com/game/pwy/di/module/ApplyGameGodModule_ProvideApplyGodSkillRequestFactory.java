/*
 * Supplies an ApplyGodSkillRequest through Dagger's Factory interface. get() passes the held
 * module to the static provideInstance, which forwards to the proxy method. The proxy calls
 * ApplyGameGodModule.provideApplyGodSkillRequest, so every get() asks the module again for the
 * request.
 */
package com.game.pwy.di.module;

import com.game.pwy.http.entity.result.ApplyGodSkillRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplyGameGodModule_ProvideApplyGodSkillRequestFactory implements Factory<ApplyGodSkillRequest> {
  private final ApplyGameGodModule module;

  public ApplyGameGodModule_ProvideApplyGodSkillRequestFactory(ApplyGameGodModule module) {
    this.module = module;
  }

  @Override
  public ApplyGodSkillRequest get() {
    return provideInstance(module);
  }

  public static ApplyGodSkillRequest provideInstance(ApplyGameGodModule module) {
    return proxyProvideApplyGodSkillRequest(module);
  }

  /**
   * Only wraps the module; the module method is not called until get() runs.
   */
  public static ApplyGameGodModule_ProvideApplyGodSkillRequestFactory create(
      ApplyGameGodModule module) {
    return new ApplyGameGodModule_ProvideApplyGodSkillRequestFactory(module);
  }

  public static ApplyGodSkillRequest proxyProvideApplyGodSkillRequest(ApplyGameGodModule instance) {
    // Dagger's checkNotNull throws NullPointerException with this message if the module returns
    // null, so get() never yields null.
    return Preconditions.checkNotNull(
        instance.provideApplyGodSkillRequest(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
