// Stand-in for the "MCAS" MVP framework (com.haife.mcas, an MVPArms-like module), which no registry serves:
// what the base activities and fragments hold as mPresenter.
package com.haife.mcas.mvp;

public interface IPresenter {
    /** Called when the view that holds this presenter is destroyed. */
    void onDestroy();
}
