// Stand-in for the "MCAS" MVP framework (com.haife.mcas, an MVPArms-like module), which no registry serves:
// a fragment the user closes by swiping its view off to the right from the left edge, once initView wraps its view
// with attachToSwipeBack.
package com.haife.mcas.base;

import android.view.View;

import com.haife.mcas.mvp.IPresenter;

import me.yokeyword.fragmentation.SwipeBackLayout;

public abstract class BaseSwipeBackFragment<P extends IPresenter> extends BaseSupportFragment<P> {
    public View attachToSwipeBack(View view) {
        return SwipeBackLayout.attachToFragment(this, view);
    }
}
