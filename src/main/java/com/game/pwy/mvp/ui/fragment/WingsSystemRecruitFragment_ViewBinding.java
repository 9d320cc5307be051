/*
 * Links the recruit fragment's three view fields to views in the inflated layout, and unbind
 * clears them again so the fragment stops holding them.
 */
package com.game.pwy.mvp.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.game.pwy.R;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WingsSystemRecruitFragment_ViewBinding implements Unbinder {
  private WingsSystemRecruitFragment target;

  public WingsSystemRecruitFragment_ViewBinding(WingsSystemRecruitFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the field name in
    // the message shows which binding failed.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_wings_system_message, "field 'mRecyclerView'", RecyclerView.class);
    target.qmuiTopBar = Utils.findRequiredViewAsType(source, R.id.qtb_wings_system_message, "field 'qmuiTopBar'", QMUITopBar.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_wings_system_message, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WingsSystemRecruitFragment target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the released view tree be collected while the fragment object lives
    // on.
    target.mRecyclerView = null;
    target.qmuiTopBar = null;
    target.smartRefreshLayout = null;
  }
}
