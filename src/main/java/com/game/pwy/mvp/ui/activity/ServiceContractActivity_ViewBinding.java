/*
 * Links the top bar and content text fields to their views and clears them again. Both lookups
 * happen in the two-argument constructor, and the one-argument form searches the window's decor
 * view. unbind sets both fields and the reference to the activity to null, so a second call throws
 * IllegalStateException.
 */
package com.game.pwy.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.game.pwy.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class ServiceContractActivity_ViewBinding implements Unbinder {
  private ServiceContractActivity target;

  public ServiceContractActivity_ViewBinding(ServiceContractActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ServiceContractActivity_ViewBinding(ServiceContractActivity target, View source) {
    this.target = target;

    target.qtbSerciveContract = Utils.findRequiredViewAsType(source, R.id.qtb_sercive_contract, "field 'qtbSerciveContract'", QMUITopBar.class);
    // Each lookup throws an exception naming its field if the id is missing or the view has a
    // different type.
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'contentTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ServiceContractActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qtbSerciveContract = null;
    target.contentTv = null;
  }
}
