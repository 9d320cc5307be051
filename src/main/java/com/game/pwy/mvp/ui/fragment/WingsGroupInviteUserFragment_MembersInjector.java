/*
 * Fills four fields of a WingsGroupInviteUserFragment: the presenter, a RecyclerView layout
 * manager, a list of WingsMemberManageData and a WingsGroupInviteListAdapter. create and the
 * constructor only store the providers. Nothing is fetched until injectMembers runs, and then each
 * provider's get is called exactly once per injection, in declaration order. The static inject
 * methods write one field each and can be called on their own.
 */
package com.game.pwy.mvp.ui.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.game.pwy.http.entity.result.WingsMemberManageData;
import com.game.pwy.mvp.presenter.WingsPresenter;
import com.game.pwy.mvp.ui.adapter.WingsGroupInviteListAdapter;
import com.haife.mcas.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import java.util.ArrayList;

import javax.inject.Provider;

public final class WingsGroupInviteUserFragment_MembersInjector implements MembersInjector<WingsGroupInviteUserFragment> {
  private final Provider<WingsPresenter> mPresenterProvider;

  private final Provider<RecyclerView.LayoutManager> layoutManagerProvider;

  private final Provider<ArrayList<WingsMemberManageData>> memberListProvider;

  private final Provider<WingsGroupInviteListAdapter> mWingsGroupInviteListAdapterProvider;

  /**
   * Stores the four providers unchecked. Passing null is accepted here and only fails when
   * injectMembers reaches that provider's get call.
   */
  public WingsGroupInviteUserFragment_MembersInjector(Provider<WingsPresenter> mPresenterProvider,
      Provider<RecyclerView.LayoutManager> layoutManagerProvider,
      Provider<ArrayList<WingsMemberManageData>> memberListProvider,
      Provider<WingsGroupInviteListAdapter> mWingsGroupInviteListAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.layoutManagerProvider = layoutManagerProvider;
    this.memberListProvider = memberListProvider;
    this.mWingsGroupInviteListAdapterProvider = mWingsGroupInviteListAdapterProvider;
  }

  public static MembersInjector<WingsGroupInviteUserFragment> create(
      Provider<WingsPresenter> mPresenterProvider,
      Provider<RecyclerView.LayoutManager> layoutManagerProvider,
      Provider<ArrayList<WingsMemberManageData>> memberListProvider,
      Provider<WingsGroupInviteListAdapter> mWingsGroupInviteListAdapterProvider) {
    return new WingsGroupInviteUserFragment_MembersInjector(
        mPresenterProvider,
        layoutManagerProvider,
        memberListProvider,
        mWingsGroupInviteListAdapterProvider);
  }

  @Override
  public void injectMembers(WingsGroupInviteUserFragment instance) {
    // The presenter goes through the base-fragment injector first. The three fields declared on
    // this fragment type are then set in order, so an exception from one provider leaves every
    // later field untouched.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectLayoutManager(instance, layoutManagerProvider.get());
    injectMemberList(instance, memberListProvider.get());
    injectMWingsGroupInviteListAdapter(instance, mWingsGroupInviteListAdapterProvider.get());
  }

  public static void injectLayoutManager(WingsGroupInviteUserFragment instance,
      RecyclerView.LayoutManager layoutManager) {
    instance.layoutManager = layoutManager;
  }

  /**
   * Plain field write with no copying, so the fragment holds whatever list object the provider
   * returned. It works only while memberList stays accessible from this package.
   */
  public static void injectMemberList(WingsGroupInviteUserFragment instance,
      ArrayList<WingsMemberManageData> memberList) {
    instance.memberList = memberList;
  }

  /**
   * Overwrites any adapter already on the fragment. Calling this after the fragment has attached
   * its adapter to a view would leave the view and the field pointing at different adapters.
   */
  public static void injectMWingsGroupInviteListAdapter(WingsGroupInviteUserFragment instance,
      WingsGroupInviteListAdapter mWingsGroupInviteListAdapter) {
    instance.mWingsGroupInviteListAdapter = mWingsGroupInviteListAdapter;
  }
}
