/*
 * Fills the injected fields of an AttentionFansUserFragment: its presenter, its list of follow or
 * fan results, and the adapter that shows them. injectMembers pulls one value from each provider
 * and assigns the presenter through the base-fragment injector. The list and the adapter are
 * assigned through the static setters below.
 */
package com.game.pwy.mvp.ui.fragment;

import com.game.pwy.http.entity.result.AttentionFansUserResult;
import com.game.pwy.mvp.presenter.PersonalPagePresenter;
import com.game.pwy.mvp.ui.adapter.AttentionFansUserAdapter;
import com.haife.mcas.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import java.util.ArrayList;

import javax.inject.Provider;

public final class AttentionFansUserFragment_MembersInjector
    implements MembersInjector<AttentionFansUserFragment> {
  private final Provider<PersonalPagePresenter> mPresenterProvider;

  /**
   * This provider supplies the ArrayList stored as the fragment's list field. Whether that list
   * object is shared with the adapter depends on the provider bindings.
   */
  private final Provider<ArrayList<AttentionFansUserResult>> listProvider;

  private final Provider<AttentionFansUserAdapter> attentionFansUserAdapterProvider;

  public AttentionFansUserFragment_MembersInjector(
      Provider<PersonalPagePresenter> mPresenterProvider,
      Provider<ArrayList<AttentionFansUserResult>> listProvider,
      Provider<AttentionFansUserAdapter> attentionFansUserAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.listProvider = listProvider;
    this.attentionFansUserAdapterProvider = attentionFansUserAdapterProvider;
  }

  public static MembersInjector<AttentionFansUserFragment> create(
      Provider<PersonalPagePresenter> mPresenterProvider,
      Provider<ArrayList<AttentionFansUserResult>> listProvider,
      Provider<AttentionFansUserAdapter> attentionFansUserAdapterProvider) {
    return new AttentionFansUserFragment_MembersInjector(
        mPresenterProvider, listProvider, attentionFansUserAdapterProvider);
  }

  /**
   * The order here is presenter, then list, then adapter. Each setter only assigns a field, so the
   * order does not change the result.
   */
  @Override
  public void injectMembers(AttentionFansUserFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectList(instance, listProvider.get());
    injectAttentionFansUserAdapter(instance, attentionFansUserAdapterProvider.get());
  }

  /**
   * This stores the reference without copying it, so later changes to the list through another
   * holder are seen by the fragment.
   */
  public static void injectList(
      AttentionFansUserFragment instance, ArrayList<AttentionFansUserResult> list) {
    instance.list = list;
  }

  public static void injectAttentionFansUserAdapter(
      AttentionFansUserFragment instance, AttentionFansUserAdapter attentionFansUserAdapter) {
    instance.attentionFansUserAdapter = attentionFansUserAdapter;
  }
}
