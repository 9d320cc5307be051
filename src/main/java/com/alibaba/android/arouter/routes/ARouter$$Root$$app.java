package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * The route groups of the app, in the form arouter-compiler generates. ARouter finds this class by the package it
 * scans at init and loads a group when a path of it is first navigated to.
 */
public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("login", ARouter$$Group$$login.class);
    routes.put("main", ARouter$$Group$$main.class);
    routes.put("mine", ARouter$$Group$$mine.class);
    routes.put("apply", ARouter$$Group$$apply.class);
    routes.put("personal", ARouter$$Group$$personal.class);
    routes.put("activity", ARouter$$Group$$activity.class);
  }
}
