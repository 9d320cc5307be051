/*
 * Adds the four routes of the "personal" group to ARouter's path-keyed map. ARouter$$Root$$app
 * names this class for "personal", and the first segment of each path is that same name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.game.pwy.mvp.ui.activity.LaborUnionActivity;
import com.game.pwy.mvp.ui.activity.PersonalDataActivity;
import com.game.pwy.mvp.ui.activity.PersonalPageActivity;
import com.game.pwy.mvp.ui.activity.SettingActivity;

import java.util.Map;

/**
 * The routes of group "personal", in the form arouter-compiler generates (the app has no @Route annotations).
 */
public class ARouter$$Group$$personal implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Keys are exact strings, so /personal/activity and /personal/page/activity are unrelated
    // routes to different activities. A put with a key that already exists would replace the
    // earlier entry.
    atlas.put("/personal/page/activity", RouteMeta.build(RouteType.ACTIVITY, PersonalPageActivity.class, "/personal/page/activity", "personal", null, -1, -2147483648));
    atlas.put("/personal/activity", RouteMeta.build(RouteType.ACTIVITY, PersonalDataActivity.class, "/personal/activity", "personal", null, -1, -2147483648));
    atlas.put("/personal/account/setting", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/personal/account/setting", "personal", null, -1, -2147483648));
    atlas.put("/personal/labor/union", RouteMeta.build(RouteType.ACTIVITY, LaborUnionActivity.class, "/personal/labor/union", "personal", null, -1, -2147483648));
  }
}
