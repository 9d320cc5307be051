/*
 * Injects a MultiDeleteTeamMemberFragment with a LaborUnionPresenter, set through the
 * base-fragment injector, and with a CharacterParser assigned directly to its field. Both
 * providers are fixed at construction and asked once per injectMembers call, presenter first. The
 * static injectMCharacterParser lets a caller set just the parser.
 */
package com.game.pwy.mvp.ui.fragment;

import com.game.pwy.mvp.presenter.LaborUnionPresenter;
import com.game.pwy.utils.CharacterParser;
import com.haife.mcas.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MultiDeleteTeamMemberFragment_MembersInjector implements MembersInjector<MultiDeleteTeamMemberFragment> {
  private final Provider<LaborUnionPresenter> mPresenterProvider;

  private final Provider<CharacterParser> mCharacterParserProvider;

  public MultiDeleteTeamMemberFragment_MembersInjector(
      Provider<LaborUnionPresenter> mPresenterProvider,
      Provider<CharacterParser> mCharacterParserProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mCharacterParserProvider = mCharacterParserProvider;
  }

  public static MembersInjector<MultiDeleteTeamMemberFragment> create(
      Provider<LaborUnionPresenter> mPresenterProvider,
      Provider<CharacterParser> mCharacterParserProvider) {
    return new MultiDeleteTeamMemberFragment_MembersInjector(mPresenterProvider, mCharacterParserProvider);
  }

  @Override
  public void injectMembers(MultiDeleteTeamMemberFragment instance) {
    // The presenter is set before the parser; each value comes from a fresh provider call.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMCharacterParser(instance, mCharacterParserProvider.get());
  }

  public static void injectMCharacterParser(
      MultiDeleteTeamMemberFragment instance, CharacterParser mCharacterParser) {
    // Writes the package-visible mCharacterParser field of the fragment.
    instance.mCharacterParser = mCharacterParser;
  }
}
