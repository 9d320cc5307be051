// Stand-in for the "MCAS" MVP framework (com.haife.mcas, an MVPArms-like module), which no registry serves:
// implemented by the app's Application, which owns the AppComponent the screens build their components on.
package com.haife.mcas.base;

import com.haife.mcas.di.component.AppComponent;

public interface App {
    AppComponent getAppComponent();
}
