package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.game.pwy.mvp.ui.activity.ApplyGameGodActivity;

import java.util.Map;

/**
 * The routes of group "apply", in the form arouter-compiler generates (the app has no @Route annotations).
 */
public class ARouter$$Group$$apply implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/apply/game/god", RouteMeta.build(RouteType.ACTIVITY, ApplyGameGodActivity.class, "/apply/game/god", "apply", null, -1, -2147483648));
  }
}
