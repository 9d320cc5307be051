/*
 * Butter Knife binding for AppSearchFragment. It binds no views, only the search_bar string array
 * from resources into titleList.
 */
package com.game.pwy.mvp.ui.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;

import com.game.pwy.R;

public final class AppSearchFragment_ViewBinding implements Unbinder {
    @Deprecated
    public AppSearchFragment_ViewBinding(AppSearchFragment target, View source) {
        // The view form only borrows the source view's Context, so both constructors load the same
        // array.
        this(target, source.getContext());
    }

    public AppSearchFragment_ViewBinding(AppSearchFragment target, Context context) {
        Resources res = context.getResources();
        target.titleList = res.getStringArray(R.array.search_bar);
    }

    @Override
    public void unbind() {

    }
}
