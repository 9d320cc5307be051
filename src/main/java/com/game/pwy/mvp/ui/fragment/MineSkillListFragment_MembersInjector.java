/*
 * Injects three members into a MineSkillListFragment: the ApplyGameGodPresenter through the
 * base-fragment injector, then a MineSkillData list and a MineSkillListAdapter straight into
 * fields of the fragment. The three providers are held from construction and each is asked once
 * per injectMembers call. Whether the adapter and list share state with each other depends on how
 * the module builds them. The static inject methods let a caller set one field alone without
 * building the whole injector.
 */
package com.game.pwy.mvp.ui.fragment;

import com.game.pwy.http.entity.result.MineSkillData;
import com.game.pwy.mvp.presenter.ApplyGameGodPresenter;
import com.game.pwy.mvp.ui.adapter.MineSkillListAdapter;
import com.haife.mcas.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import java.util.ArrayList;

import javax.inject.Provider;

/**
 * Holds one provider per injected member, all fixed at construction time.
 */
public final class MineSkillListFragment_MembersInjector implements MembersInjector<MineSkillListFragment> {
  private final Provider<ApplyGameGodPresenter> mPresenterProvider;

  private final Provider<ArrayList<MineSkillData>> mineSkillListProvider;

  private final Provider<MineSkillListAdapter> mineSkillListAdapterProvider;

  public MineSkillListFragment_MembersInjector(
      Provider<ApplyGameGodPresenter> mPresenterProvider,
      Provider<ArrayList<MineSkillData>> mineSkillListProvider,
      Provider<MineSkillListAdapter> mineSkillListAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mineSkillListProvider = mineSkillListProvider;
    this.mineSkillListAdapterProvider = mineSkillListAdapterProvider;
  }

  public static MembersInjector<MineSkillListFragment> create(
      Provider<ApplyGameGodPresenter> mPresenterProvider,
      Provider<ArrayList<MineSkillData>> mineSkillListProvider,
      Provider<MineSkillListAdapter> mineSkillListAdapterProvider) {
    return new MineSkillListFragment_MembersInjector(
        mPresenterProvider, mineSkillListProvider, mineSkillListAdapterProvider);
  }

  @Override
  public void injectMembers(MineSkillListFragment instance) {
    // Sets the presenter first, then the list, then the adapter; each value comes from its own
    // provider call.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMineSkillList(instance, mineSkillListProvider.get());
    injectMineSkillListAdapter(instance, mineSkillListAdapterProvider.get());
  }

  public static void injectMineSkillList(
      MineSkillListFragment instance, ArrayList<MineSkillData> mineSkillList) {
    // Writes the field directly, so mineSkillList must be visible from this package on the
    // fragment.
    instance.mineSkillList = mineSkillList;
  }

  public static void injectMineSkillListAdapter(
      MineSkillListFragment instance, MineSkillListAdapter mineSkillListAdapter) {
    // Like the list, mineSkillListAdapter is written straight into a package-visible field of the
    // fragment.
    instance.mineSkillListAdapter = mineSkillListAdapter;
  }
}
