/*
 * Binds no views. Whichever constructor is used, it loads the smart-sort and character filter
 * string arrays from the context's resources into the fragment, and unbind has nothing to clear.
 */
package com.game.pwy.mvp.ui.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;

import com.game.pwy.R;

public final class GameUserListFragment_ViewBinding implements Unbinder {
  @Deprecated
  public GameUserListFragment_ViewBinding(GameUserListFragment target, View source) {
    // The view is used only for its context.
    this(target, source.getContext());
  }

  public GameUserListFragment_ViewBinding(GameUserListFragment target, Context context) {
    Resources res = context.getResources();
    //智能排序
    target.mSmartSortStrings = res.getStringArray(R.array.filter_smart_sort);
    target.mFilterCharStrings = res.getStringArray(R.array.filter_char);
  }
  @Override
  public void unbind() {}
}
