package api;

import com.veldato.zhldl.base.bean.ResponseBean;
import com.veldato.zhldl.bean.BaseInfoBean;
import com.veldato.zhldl.bean.EnvAreaBean;
import com.veldato.zhldl.bean.FilterWorkerInfoBean;
import com.veldato.zhldl.bean.GreenhouseAreaBean;
import com.veldato.zhldl.bean.NameStatusBean;
import com.veldato.zhldl.bean.OssInfoBean;
import com.veldato.zhldl.bean.SortInfoBean;
import com.veldato.zhldl.bean.TodayWeatherInfoBean;
import com.veldato.zhldl.bean.ValueLabelTreeBean;
import com.veldato.zhldl.bean.VersionInfoBean;
import com.veldato.zhldl.bean.WeatherDetailBean;
import com.veldato.zhldl.bean.WorkFlowTreeBean;

import java.util.List;

import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;

import retrofit2.http.POST;
import retrofit2.http.GET;
import retrofit2.http.Body;
import retrofit2.http.Query;

/**
 * 公共接口：获取oss信息、获取工种列表、获取员工列表等
 */
public interface CommonApi {

    /**
     * 共有的接口，搜索员工信息
     *
     * @param workFlowRequest 查询条件
     */
    @POST("/CYHLW/labor-force-app-admin/app/admin/common/search/worker")
    Object searchWorker(@Body RequestBody workFlowRequest, Continuation<? super ResponseBean<List<FilterWorkerInfoBean>>> call);

    /**
     * 获取oss上传信息（policy等）
     */
    @POST("/CYHLW/labor-force-app-admin/app/admin/common/oss/policy")
    Object getOssPolicy(Continuation<? super ResponseBean<OssInfoBean>> call);

    /**
     * 获取工序信息
     *
     * @param categoryType 查询的工序状态
     */
    @GET("/CYHLW/labor-force-app-admin/app/admin/common/pullList")
    Object pullList(@Query("status") Integer categoryType, Continuation<? super ResponseBean<List<SortInfoBean>>> call);

    /**
     * 系统环境控制区域
     *
     * @param greenhouseId     大棚id
     * @param greenhouseAreaId 大棚区域id
     * @param status           状态
     */
    @GET("/CYHLW/labor-force-app-admin/app/admin/common/listEnvControlArea")
    Object listEnvControlArea(@Query("greenhouseId") Long greenhouseId, @Query("greenhouseAreaId") Long greenhouseAreaId,
                              @Query("status") Integer status, Continuation<? super ResponseBean<List<EnvAreaBean>>> call);


    /**
     * app教程说明
     */
    @POST("/CYHLW/labor-force-app-admin/app/admin/user/app/handle")
    Object handleApp(Continuation<? super ResponseBean<com.google.gson.JsonElement>> call);

    /**
     * 获取工作流树
     */
    @POST("/CYHLW/labor-force-app-admin/app/admin/common/workflowTree")
    Object getWorkflowTree(@Body RequestBody request, Continuation<? super ResponseBean<List<WorkFlowTreeBean>>> call);

    /**
     * 获取工人群组
     */
    @POST("/CYHLW/labor-force-app-admin/app/admin/common/group/list")
    Object getGroupList(@Body RequestBody request, Continuation<? super ResponseBean<List<NameStatusBean>>> call);

    /**
     * 查询该基地下对应部门信息
     *
     * @param baseId 基地id
     * @param status 状态
     */
    @GET("/CYHLW/labor-force-app-admin/app/admin/common/listDepartment")
    Object listDepartment(@Query("baseId") Long baseId, @Query("status") Integer status, Continuation<? super ResponseBean<List<NameStatusBean>>> call);

    /**
     * 获取天气详情数据
     *
     * @param baseId 基地id
     */
    @GET("/CYHLW/labor-force-app-admin/app/admin/common/detail")
    Object getWeatherDetail(@Query("baseId") long baseId, Continuation<? super ResponseBean<WeatherDetailBean>> call);

    /**
     * 查询该公司下对应基地信息
     *
     * @param companyId    公司id
     * @param availability 状态
     */
    @GET("/CYHLW/labor-force-app-admin/app/admin/common/getBaseListByCompanyId")
    Object getBaseListByCompanyId(@Query("companyId") Long companyId, @Query("isAuthorized") Integer isAuthorized, @Query("isAvailable") Integer availability, Continuation<? super ResponseBean<List<BaseInfoBean>>> call);

    /**
     * 根据大棚的id，查询大棚里面的区域
     *
     * @param greenhouseId 大棚id
     * @param status       状态
     */
    @GET("/CYHLW/labor-force-app-admin/app/admin/common/listGreenhouseArea")
    Object listGreenhouseArea(@Query("greenhouseId") Long greenhouseId, @Query("status") Integer status, Continuation<? super ResponseBean<List<GreenhouseAreaBean>>> call);

    /**
     * 获取组织树二级部门
     */
    @POST("/CYHLW/labor-force-app-admin/app/admin/common/orgTree/secondLevel")
    Object getOrgTreeSecondLevel(@Body RequestBody request, Continuation<? super ResponseBean<List<ValueLabelTreeBean>>> call);

    /**
     * 获取最新版本信息
     */
    @POST("/CYHLW/labor-force-app-admin/app/admin/mine/v1/lastVersion")
    Object getLastVersion(@Body RequestBody request, Continuation<? super ResponseBean<VersionInfoBean>> call);

    /**
     * 进行中工作流树
     */
    @POST("/CYHLW/labor-force-app-admin/app/admin/common/listUnderwayWorkflowTree")
    Object listUnderwayWorkflowTree(@Body RequestBody request, Continuation<? super ResponseBean<List<WorkFlowTreeBean>>> call);

    /**
     * 查询该基地下对应岗位信息
     *
     * @param baseId 基地id
     * @param status 状态
     */
    @GET("/CYHLW/labor-force-app-admin/app/admin/common/listPosition")
    Object listPosition(@Query("baseId") Long baseId, @Query("status") Integer status, Continuation<? super ResponseBean<List<NameStatusBean>>> call);

    /**
     * 获取今日天气数据
     *
     * @param baseId 基地id
     */
    @GET("/CYHLW/labor-force-app-admin/app/admin/common/now")
    Object getTodayWeather(@Query("baseId") long baseId, Continuation<? super ResponseBean<TodayWeatherInfoBean>> call);

}
