/*
 * Supplies an ArrayList of MineSkillData to Dagger by calling
 * ApplyGameGodModule.provideMineSkillList through provideInstance and the proxy method. The call
 * is repeated on each get(). The element type matches what the mine skill adapter factory reads.
 */
package com.game.pwy.di.module;

import com.game.pwy.http.entity.result.MineSkillData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

public final class ApplyGameGodModule_ProvideMineSkillListFactory implements Factory<ArrayList<MineSkillData>> {
  private final ApplyGameGodModule module;

  public ApplyGameGodModule_ProvideMineSkillListFactory(ApplyGameGodModule module) {
    this.module = module;
  }

  @Override
  public ArrayList<MineSkillData> get() {
    return provideInstance(module);
  }

  public static ArrayList<MineSkillData> provideInstance(ApplyGameGodModule module) {
    return proxyProvideMineSkillList(module);
  }

  public static ApplyGameGodModule_ProvideMineSkillListFactory create(ApplyGameGodModule module) {
    return new ApplyGameGodModule_ProvideMineSkillListFactory(module);
  }

  public static ArrayList<MineSkillData> proxyProvideMineSkillList(ApplyGameGodModule instance) {
    // A null list from the module throws NullPointerException with this message, while an empty
    // list is accepted.
    return Preconditions.checkNotNull(
        instance.provideMineSkillList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
