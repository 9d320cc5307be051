// Stand-in for the "MCAS" MVP framework (com.haife.mcas, an MVPArms-like module), which no registry serves:
// the data side of a presenter.
package com.haife.mcas.mvp;

public interface IModel {
    void onDestroy();
}
