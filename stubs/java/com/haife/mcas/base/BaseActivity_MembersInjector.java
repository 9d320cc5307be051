// Stand-in for the "MCAS" MVP framework (com.haife.mcas, an MVPArms-like module), which no registry serves:
// sets the presenter of a base activity, as Dagger 2.19 generates it.
package com.haife.mcas.base;

import com.haife.mcas.mvp.IPresenter;

public final class BaseActivity_MembersInjector {
  private BaseActivity_MembersInjector() {
  }

  public static <P extends IPresenter> void injectMPresenter(BaseSupportActivity<P> instance, P mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
