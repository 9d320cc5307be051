/*
 * Adds seven routes to the map ARouter passes in, each keyed by its full path and pointing at an
 * activity class. ARouter$$Root$$app maps the name "activity" to this class, and every path here
 * starts with /activity/, which matches the group argument each entry carries.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.game.pwy.mvp.ui.activity.ChatPersonalSettingActivity;
import com.game.pwy.mvp.ui.activity.ChatRoomActivity;
import com.game.pwy.mvp.ui.activity.CustomServiceActivity;
import com.game.pwy.mvp.ui.activity.HomeActivity;
import com.game.pwy.mvp.ui.activity.PcLoginActivity;
import com.game.pwy.mvp.ui.activity.ScanActivity;
import com.game.pwy.mvp.ui.activity.WingsActivity;

import java.util.Map;

/**
 * The routes of group "activity", in the form arouter-compiler generates (the app has no @Route annotations).
 */
public class ARouter$$Group$$activity implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The path appears twice, as the map key and inside the RouteMeta, and the two must stay
    // equal. The trailing null, -1 and -2147483648 (Integer.MIN_VALUE) are the same on every
    // entry, so only the class and the path differ.
    atlas.put("/activity/home/page", RouteMeta.build(RouteType.ACTIVITY, HomeActivity.class, "/activity/home/page", "activity", null, -1, -2147483648));
    atlas.put("/activity/wings", RouteMeta.build(RouteType.ACTIVITY, WingsActivity.class, "/activity/wings", "activity", null, -1, -2147483648));
    atlas.put("/activity/chat/room", RouteMeta.build(RouteType.ACTIVITY, ChatRoomActivity.class, "/activity/chat/room", "activity", null, -1, -2147483648));
    atlas.put("/activity/chat/setting", RouteMeta.build(RouteType.ACTIVITY, ChatPersonalSettingActivity.class, "/activity/chat/setting", "activity", null, -1, -2147483648));
    atlas.put("/activity/custom/service", RouteMeta.build(RouteType.ACTIVITY, CustomServiceActivity.class, "/activity/custom/service", "activity", null, -1, -2147483648));
    atlas.put("/activity/scan", RouteMeta.build(RouteType.ACTIVITY, ScanActivity.class, "/activity/scan", "activity", null, -1, -2147483648));
    atlas.put("/activity/pc/login", RouteMeta.build(RouteType.ACTIVITY, PcLoginActivity.class, "/activity/pc/login", "activity", null, -1, -2147483648));
  }
}
