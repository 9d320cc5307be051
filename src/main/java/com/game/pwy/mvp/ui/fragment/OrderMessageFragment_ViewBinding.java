/*
 * Binds the fragment's recycler view field from a given root view and clears it again on unbind.
 * unbind may run only once; a second call throws IllegalStateException.
 */
package com.game.pwy.mvp.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.game.pwy.R;

public class OrderMessageFragment_ViewBinding implements Unbinder {
  private OrderMessageFragment target;

  public OrderMessageFragment_ViewBinding(OrderMessageFragment target, View source) {
    this.target = target;

    // Fails if the id is absent or the view is not a RecyclerView; the quoted field name appears
    // in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_system_order_message, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrderMessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the field is cleared, so any later unbind hits the check above.
    this.target = null;

    target.mRecyclerView = null;
  }
}
