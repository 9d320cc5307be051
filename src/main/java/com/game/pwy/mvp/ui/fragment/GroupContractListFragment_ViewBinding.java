/*
 * Looks up the fragment's top bar and contact RecyclerView in the inflated view, and clears them
 * again on unbind.
 */
package com.game.pwy.mvp.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.game.pwy.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class GroupContractListFragment_ViewBinding implements Unbinder {
  private GroupContractListFragment target;

  public GroupContractListFragment_ViewBinding(GroupContractListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is absent or the view
    // has another type.
    target.mGroupContractListQtb = Utils.findRequiredViewAsType(source, R.id.qtb_group_contract_list_message, "field 'mGroupContractListQtb'", QMUITopBar.class);
    target.mGroupContractRv = Utils.findRequiredViewAsType(source, R.id.rv_group_contract, "field 'mGroupContractRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GroupContractListFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGroupContractListQtb = null;
    target.mGroupContractRv = null;
  }
}
