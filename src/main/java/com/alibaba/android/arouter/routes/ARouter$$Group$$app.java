/*
 * Registers sixteen activity routes of the "app" group into the map that ARouter passes in, keyed
 * by path. loadInto only fills the given atlas and keeps no state of its own. Each entry pairs a
 * path string with a RouteMeta that names the target activity class, the path, the group "app", no
 * parameter types (null), priority -1 and extra Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.veldato.zhldl.ui.activity.AccountLoginActivity;
import com.veldato.zhldl.ui.activity.AuditRecordListActivity;
import com.veldato.zhldl.ui.activity.FramingInspectionListActivity;
import com.veldato.zhldl.ui.activity.GradeInspectionListActivity;
import com.veldato.zhldl.ui.activity.PhoneLoginActivity;
import com.veldato.zhldl.ui.activity.PlantBankActivity;
import com.veldato.zhldl.ui.activity.PlantCleanStatisticActivity;
import com.veldato.zhldl.ui.activity.PlantMaintenanceActivity;
import com.veldato.zhldl.ui.activity.RankActivity;
import com.veldato.zhldl.ui.activity.ReworkListActivity;
import com.veldato.zhldl.ui.activity.ReworkQualityListActivity;
import com.veldato.zhldl.ui.activity.WorkerPersonalFileActivity;
import com.veldato.zhldl.ui.activity.WorkerStatisticActivity;
import com.veldato.zhldl.ui.activity.work.FarmWorkEntryActivity;
import com.veldato.zhldl.ui.activity.work.WorkEntryActivity;
import com.veldato.zhldl.ui.activity.work.WorkListActivity;

import java.util.Map;

/**
 * ARouter calls this class's loadInto the first time it needs any route whose group is "app".
 * Every one of these paths must therefore begin with "/app/".
 */
public class ARouter$$Group$$app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Map keys keep the mixed-case path, but the path stored inside RouteMeta is all lower case.
    // For example, the key "/app/accountLogin" holds the path "/app/accountlogin". A lookup in
    // this map matches only the exact key string.
    atlas.put("/app/accountLogin", RouteMeta.build(RouteType.ACTIVITY, AccountLoginActivity.class, "/app/accountlogin", "app", null, -1, -2147483648));
    atlas.put("/app/auditRecord", RouteMeta.build(RouteType.ACTIVITY, AuditRecordListActivity.class, "/app/auditrecord", "app", null, -1, -2147483648));
    // The key reads "farming" while the target class is FramingInspectionListActivity. Navigating
    // to "/app/farmingInspectionList" opens that class.
    atlas.put("/app/farmingInspectionList", RouteMeta.build(RouteType.ACTIVITY, FramingInspectionListActivity.class, "/app/farminginspectionlist", "app", null, -1, -2147483648));
    atlas.put("/app/gradeQualityList", RouteMeta.build(RouteType.ACTIVITY, GradeInspectionListActivity.class, "/app/gradequalitylist", "app", null, -1, -2147483648));
    // The route "/app/login" opens PhoneLoginActivity. Account login has its own key,
    // "/app/accountLogin".
    atlas.put("/app/login", RouteMeta.build(RouteType.ACTIVITY, PhoneLoginActivity.class, "/app/login", "app", null, -1, -2147483648));
    atlas.put("/app/plantBank", RouteMeta.build(RouteType.ACTIVITY, PlantBankActivity.class, "/app/plantbank", "app", null, -1, -2147483648));
    atlas.put("/app/plantCleanStatistic", RouteMeta.build(RouteType.ACTIVITY, PlantCleanStatisticActivity.class, "/app/plantcleanstatistic", "app", null, -1, -2147483648));
    atlas.put("/app/plantMaintain", RouteMeta.build(RouteType.ACTIVITY, PlantMaintenanceActivity.class, "/app/plantmaintain", "app", null, -1, -2147483648));
    atlas.put("/app/rank", RouteMeta.build(RouteType.ACTIVITY, RankActivity.class, "/app/rank", "app", null, -1, -2147483648));
    atlas.put("/app/rework", RouteMeta.build(RouteType.ACTIVITY, ReworkListActivity.class, "/app/rework", "app", null, -1, -2147483648));
    atlas.put("/app/reworkQuality", RouteMeta.build(RouteType.ACTIVITY, ReworkQualityListActivity.class, "/app/reworkquality", "app", null, -1, -2147483648));
    // The three work paths nest deeper, yet their group is still "app", taken from the first path
    // segment. They therefore load together with the rest of this map.
    atlas.put("/app/work/entry/farmWork", RouteMeta.build(RouteType.ACTIVITY, FarmWorkEntryActivity.class, "/app/work/entry/farmwork", "app", null, -1, -2147483648));
    atlas.put("/app/work/entry/work", RouteMeta.build(RouteType.ACTIVITY, WorkEntryActivity.class, "/app/work/entry/work", "app", null, -1, -2147483648));
    atlas.put("/app/work/list", RouteMeta.build(RouteType.ACTIVITY, WorkListActivity.class, "/app/work/list", "app", null, -1, -2147483648));
    atlas.put("/app/workerInfoStatistic", RouteMeta.build(RouteType.ACTIVITY, WorkerStatisticActivity.class, "/app/workerinfostatistic", "app", null, -1, -2147483648));
    // Map.put replaces any existing value, so a later entry with the same key would quietly
    // override an earlier one.
    atlas.put("/app/workerPersonalFileList", RouteMeta.build(RouteType.ACTIVITY, WorkerPersonalFileActivity.class, "/app/workerpersonalfilelist", "app", null, -1, -2147483648));
  }
}
