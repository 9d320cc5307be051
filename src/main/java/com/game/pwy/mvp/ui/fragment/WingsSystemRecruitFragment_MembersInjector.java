/*
 * Fills the recruit fragment's injected fields from three providers. injectMembers sets the
 * presenter through the base fragment injector, then the adapter, then the list. The static
 * helpers can also set each field on its own.
 */
package com.game.pwy.mvp.ui.fragment;

import com.game.pwy.http.entity.result.WingsSystemNoticeData;
import com.game.pwy.mvp.presenter.WingsPresenter;
import com.game.pwy.mvp.ui.adapter.WingsRecruitMessageAdapter;
import com.haife.mcas.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import java.util.ArrayList;

import javax.inject.Provider;

/**
 * Holds one provider per injected field and calls each provider once on every injectMembers call.
 */
public final class WingsSystemRecruitFragment_MembersInjector implements MembersInjector<WingsSystemRecruitFragment> {
  private final Provider<WingsPresenter> mPresenterProvider;

  private final Provider<WingsRecruitMessageAdapter> mSystemOrderMessageAdapterProvider;

  private final Provider<ArrayList<WingsSystemNoticeData>> wingsSystemNoticeDataProvider;

  /**
   * Only stores the providers. No instances are created until injectMembers runs.
   */
  public WingsSystemRecruitFragment_MembersInjector(
      Provider<WingsPresenter> mPresenterProvider,
      Provider<WingsRecruitMessageAdapter> mSystemOrderMessageAdapterProvider,
      Provider<ArrayList<WingsSystemNoticeData>> wingsSystemNoticeDataProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mSystemOrderMessageAdapterProvider = mSystemOrderMessageAdapterProvider;
    this.wingsSystemNoticeDataProvider = wingsSystemNoticeDataProvider;
  }

  public static MembersInjector<WingsSystemRecruitFragment> create(
      Provider<WingsPresenter> mPresenterProvider,
      Provider<WingsRecruitMessageAdapter> mSystemOrderMessageAdapterProvider,
      Provider<ArrayList<WingsSystemNoticeData>> wingsSystemNoticeDataProvider) {
    return new WingsSystemRecruitFragment_MembersInjector(mPresenterProvider, mSystemOrderMessageAdapterProvider, wingsSystemNoticeDataProvider);
  }

  @Override
  public void injectMembers(WingsSystemRecruitFragment instance) {
    // The presenter field belongs to the base fragment, so the base class's injector assigns it
    // rather than a helper in this class.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
   injectMSystemOrderMessageAdapter(instance, mSystemOrderMessageAdapterProvider.get());
    // This list comes from its own provider. Whether it is the same list the adapter holds depends
    // on how those providers are bound.
    injectWingsSystemNoticeData(instance, wingsSystemNoticeDataProvider.get());
  }

  /**
   * Writes straight to the field, so the field must stay non-private and in the same package.
   */
  public static void injectMSystemOrderMessageAdapter(WingsSystemRecruitFragment instance,
      WingsRecruitMessageAdapter mSystemOrderMessageAdapter) {
    instance.mSystemOrderMessageAdapter = mSystemOrderMessageAdapter;
  }

  public static void injectWingsSystemNoticeData(WingsSystemRecruitFragment instance,
      ArrayList<WingsSystemNoticeData> wingsSystemNoticeData) {
    instance.wingsSystemNoticeData = wingsSystemNoticeData;
  }
}
