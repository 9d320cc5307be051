/*
 * Supplies the MineSkillInfo list from PersonalPageModule.provideSkillList. get() flows through
 * provideInstance into the proxy, which calls the module and refuses a null result. Each call
 * reaches the module again.
 */
package com.game.pwy.di.module;

import com.game.pwy.http.entity.result.MineSkillInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

public final class PersonalPageModule_ProvideSkillListFactory implements Factory<ArrayList<MineSkillInfo>> {
  private final PersonalPageModule module;

  public PersonalPageModule_ProvideSkillListFactory(PersonalPageModule module) {
    this.module = module;
  }

  @Override
  public ArrayList<MineSkillInfo> get() {
    return provideInstance(module);
  }

  public static ArrayList<MineSkillInfo> provideInstance(PersonalPageModule module) {
    return proxyProvideSkillList(module);
  }

  public static PersonalPageModule_ProvideSkillListFactory create(PersonalPageModule module) {
    return new PersonalPageModule_ProvideSkillListFactory(module);
  }

  public static ArrayList<MineSkillInfo> proxyProvideSkillList(PersonalPageModule instance) {
    // A null from the module turns into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSkillList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
