// Stand-in for the Baidu Location SDK (com.baidu.location), a device service that is not rebuilt here: receives
// location fixes.
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
