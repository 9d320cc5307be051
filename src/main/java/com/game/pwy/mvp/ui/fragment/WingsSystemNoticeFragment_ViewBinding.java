/*
 * Binds the three views that WingsSystemNoticeFragment uses to the matching ids in its inflated
 * layout, and clears them again on unbind.
 */
package com.game.pwy.mvp.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.game.pwy.R;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WingsSystemNoticeFragment_ViewBinding implements Unbinder {
	private WingsSystemNoticeFragment target;

	public WingsSystemNoticeFragment_ViewBinding(WingsSystemNoticeFragment target, View source) {
		this.target = target;

		// findRequiredViewAsType throws if an id is missing from the layout or its view has
		// another type. A layout change that drops or retypes one of these views fails here.
		target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_wings_system_message, "field 'mRecyclerView'", RecyclerView.class);
		target.qmuiTopBar = Utils.findRequiredViewAsType(source, R.id.qtb_wings_system_message, "field 'qmuiTopBar'", QMUITopBar.class);
		target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_wings_system_message, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
	}

	@Override
	public void unbind() {
		WingsSystemNoticeFragment target = this.target;
		// unbind can run only once: the target is cleared next, so a second call throws, and the
		// fragment's view fields are set to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mRecyclerView = null;
		target.qmuiTopBar = null;
		target.smartRefreshLayout = null;
	}
}
