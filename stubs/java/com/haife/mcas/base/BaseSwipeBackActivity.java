// Stand-in for the "MCAS" MVP framework (com.haife.mcas, an MVPArms-like module), which no registry serves:
// an activity the user closes by swiping its content off to the right from the left edge (while no fragment is
// started over its root fragment).
package com.haife.mcas.base;

import android.os.Bundle;

import com.haife.mcas.mvp.IPresenter;

import me.yokeyword.fragmentation.SwipeBackLayout;

public abstract class BaseSwipeBackActivity<P extends IPresenter> extends BaseSupportActivity<P> {
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        SwipeBackLayout.attachToActivity(this);
    }
}
