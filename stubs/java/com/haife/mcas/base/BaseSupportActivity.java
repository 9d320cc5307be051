// Stand-in for the "MCAS" MVP framework (com.haife.mcas, an MVPArms-like module), which no registry serves:
// the base of the app's activities. onCreate builds the screen's component on the AppComponent (which injects
// mPresenter), sets the layout initView returns (unless 0), registers the activity on AndroidEventBus and calls
// initData; onDestroy undoes this.
package com.haife.mcas.base;

import android.content.Context;
import android.os.Bundle;

import com.haife.mcas.di.component.AppComponent;
import com.haife.mcas.mvp.IPresenter;

import javax.inject.Inject;

import me.yokeyword.fragmentation.SupportActivity;
import org.simple.eventbus.EventBus;

public abstract class BaseSupportActivity<P extends IPresenter> extends SupportActivity {
    @Inject
    protected P mPresenter;
    protected Context mContext;

    public abstract void setupActivityComponent(AppComponent appComponent);

    /** Returns the layout id of this screen, or 0 when the activity sets its content itself. */
    public abstract int initView(Bundle savedInstanceState);

    public abstract void initData(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setupActivityComponent(((App) getApplication()).getAppComponent());
        int layoutId = initView(savedInstanceState);
        if (layoutId != 0) {
            setContentView(layoutId);
        }
        EventBus.getDefault().register(this);
        initData(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }
}
