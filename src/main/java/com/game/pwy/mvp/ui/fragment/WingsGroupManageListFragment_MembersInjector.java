/*
 * Fills four fields of a WingsGroupManageListFragment: its presenter, a RecyclerView layout
 * manager, a list of WingsGroupManageData and a WingsGroupManageListAdapter. The injector holds
 * one provider per field. Each injectMembers call resolves them in a fixed order and stores the
 * results. The static setters beneath injectMembers each assign exactly one field, so
 * injectMembers is just the presenter step plus three of these calls.
 */
package com.game.pwy.mvp.ui.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.game.pwy.http.entity.result.WingsGroupManageData;
import com.game.pwy.mvp.presenter.WingsPresenter;
import com.game.pwy.mvp.ui.adapter.WingsGroupManageListAdapter;
import com.haife.mcas.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import java.util.ArrayList;

import javax.inject.Provider;

public final class WingsGroupManageListFragment_MembersInjector implements MembersInjector<WingsGroupManageListFragment> {
  private final Provider<WingsPresenter> mPresenterProvider;

  private final Provider<RecyclerView.LayoutManager> layoutManagerProvider;

  private final Provider<ArrayList<WingsGroupManageData>> groupListProvider;

  private final Provider<WingsGroupManageListAdapter> mWingsGroupManageListAdapterProvider;

  /**
   * Keeps the providers as passed, without validation. A null provider makes injectMembers throw
   * when it reaches that provider.
   */
  public WingsGroupManageListFragment_MembersInjector(Provider<WingsPresenter> mPresenterProvider,
      Provider<RecyclerView.LayoutManager> layoutManagerProvider,
      Provider<ArrayList<WingsGroupManageData>> groupListProvider,
      Provider<WingsGroupManageListAdapter> mWingsGroupManageListAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.layoutManagerProvider = layoutManagerProvider;
    this.groupListProvider = groupListProvider;
    this.mWingsGroupManageListAdapterProvider = mWingsGroupManageListAdapterProvider;
  }

  public static MembersInjector<WingsGroupManageListFragment> create(
      Provider<WingsPresenter> mPresenterProvider,
      Provider<RecyclerView.LayoutManager> layoutManagerProvider,
      Provider<ArrayList<WingsGroupManageData>> groupListProvider,
      Provider<WingsGroupManageListAdapter> mWingsGroupManageListAdapterProvider) {
    return new WingsGroupManageListFragment_MembersInjector(
        mPresenterProvider,
        layoutManagerProvider,
        groupListProvider,
        mWingsGroupManageListAdapterProvider);
  }

  @Override
  public void injectMembers(WingsGroupManageListFragment instance) {
    // Presenter first through the shared base injector, then layout manager, group list and
    // adapter. A failure partway through leaves a partially injected fragment.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectLayoutManager(instance, layoutManagerProvider.get());
    injectGroupList(instance, groupListProvider.get());
    injectMWingsGroupManageListAdapter(instance, mWingsGroupManageListAdapterProvider.get());
  }

  public static void injectLayoutManager(WingsGroupManageListFragment instance,
      RecyclerView.LayoutManager layoutManager) {
    instance.layoutManager = layoutManager;
  }

  /**
   * Assigns the provided list itself rather than a copy. Later changes to that list through the
   * provider's owner or the fragment are seen by both. The field must stay non-private for this
   * write to compile.
   */
  public static void injectGroupList(WingsGroupManageListFragment instance,
      ArrayList<WingsGroupManageData> groupList) {
    instance.groupList = groupList;
  }

  /**
   * Replaces the fragment's adapter reference each time it runs. Repeated injection after views
   * are bound would swap the field but not the adapter already set on a view.
   */
  public static void injectMWingsGroupManageListAdapter(WingsGroupManageListFragment instance,
      WingsGroupManageListAdapter mWingsGroupManageListAdapter) {
    instance.mWingsGroupManageListAdapter = mWingsGroupManageListAdapter;
  }
}
