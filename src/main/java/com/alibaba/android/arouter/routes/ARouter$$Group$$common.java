/*
 * Registers the one route of the "common" group, mapping "/common/web" to GYWebViewActivity with
 * no parameter types, priority -1 and extra Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.veldato.zhldl.base.web.GYWebViewActivity;

import java.util.Map;

public class ARouter$$Group$$common implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Here the key and the stored path are the same string.
    atlas.put("/common/web", RouteMeta.build(RouteType.ACTIVITY, GYWebViewActivity.class, "/common/web", "common", null, -1, -2147483648));
  }
}
