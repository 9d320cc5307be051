/*
 * Supplies a CharacterParser by calling LaborUnionModule.provideCharacterParser; the module is the
 * only dependency. Each get() runs the module method again, so whether callers share one parser is
 * decided by that method and not here.
 */
package com.game.pwy.di.module;

import com.game.pwy.utils.CharacterParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LaborUnionModule_ProvideCharacterParserFactory
    implements Factory<CharacterParser> {
  private final LaborUnionModule module;

  public LaborUnionModule_ProvideCharacterParserFactory(LaborUnionModule module) {
    this.module = module;
  }

  @Override
  public CharacterParser get() {
    return provideInstance(module);
  }

  public static CharacterParser provideInstance(LaborUnionModule module) {
    return proxyProvideCharacterParser(module);
  }

  public static LaborUnionModule_ProvideCharacterParserFactory create(LaborUnionModule module) {
    return new LaborUnionModule_ProvideCharacterParserFactory(module);
  }

  public static CharacterParser proxyProvideCharacterParser(LaborUnionModule instance) {
    // A null parser fails here with a NullPointerException instead of being injected.
    return Preconditions.checkNotNull(
        instance.provideCharacterParser(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
