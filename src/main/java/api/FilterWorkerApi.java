package api;

import com.veldato.zhldl.base.bean.ResponseBean;
import com.veldato.zhldl.bean.FilterWorkerInfoBean;
import com.veldato.zhldl.bean.WorkPersonalFileBean;
import com.veldato.zhldl.bean.WorkerAnalysisBean;
import com.veldato.zhldl.bean.WorkerRateBean;
import com.veldato.zhldl.bean.WorkerTypeNumberBean;

import java.util.List;

import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;

import retrofit2.http.POST;
import retrofit2.http.GET;
import retrofit2.http.Body;
import retrofit2.http.Query;

/**
 * 劳工筛选、人事档案与劳工统计
 */
public interface FilterWorkerApi {

    /**
     * 按工作日期搜索劳工（姓名/工号）
     */
    @POST("/CYHLW/labor-force-app-admin/app/admin/worker/search")
    Object searchWorker(@Body RequestBody request, Continuation<? super ResponseBean<List<FilterWorkerInfoBean>>> call);

    /**
     * 按基地/部门/班组（及工作日期）筛选劳工
     */
    @POST("/CYHLW/labor-force-app-admin/app/admin/worker/searchFilter")
    Object searchFilterWorker(@Body RequestBody request, Continuation<? super ResponseBean<List<FilterWorkerInfoBean>>> call);

    /**
     * 按计划与作业范围筛选劳工
     */
    @POST("/CYHLW/labor-force-app-admin/app/admin/worker/filter")
    Object filterWorkers(@Body RequestBody request, Continuation<? super ResponseBean<List<FilterWorkerInfoBean>>> call);

    /**
     * 劳工人事档案分页列表
     */
    @POST("/CYHLW/labor-force-app-admin/app/admin/worker/list")
    Object listWorkers(@Body RequestBody request, Continuation<? super ResponseBean<List<WorkPersonalFileBean>>> call);

    /**
     * 劳工总数及各用工类型人数
     */
    @GET("/CYHLW/labor-force-app-admin/app/admin/worker/statistic/typeNumber")
    Object getWorkerTypeNumber(@Query("companyId") Long companyId, @Query("baseId") Long baseId, @Query("deptId") Long deptId, Continuation<? super ResponseBean<WorkerTypeNumberBean>> call);

    /**
     * 年龄占比
     */
    @GET("/CYHLW/labor-force-app-admin/app/admin/worker/statistic/rateA")
    Object getWorkerRateA(@Query("companyId") Long companyId, @Query("baseId") Long baseId, @Query("deptId") Long deptId, Continuation<? super ResponseBean<List<WorkerRateBean>>> call);

    /**
     * 学历占比
     */
    @GET("/CYHLW/labor-force-app-admin/app/admin/worker/statistic/rateB")
    Object getWorkerRateB(@Query("companyId") Long companyId, @Query("baseId") Long baseId, @Query("deptId") Long deptId, Continuation<? super ResponseBean<List<WorkerRateBean>>> call);

    /**
     * 离职原因占比
     */
    @GET("/CYHLW/labor-force-app-admin/app/admin/worker/statistic/rateC")
    Object getWorkerRateC(@Query("companyId") Long companyId, @Query("baseId") Long baseId, @Query("deptId") Long deptId, Continuation<? super ResponseBean<List<WorkerRateBean>>> call);

    /**
     * 岗位占比
     */
    @GET("/CYHLW/labor-force-app-admin/app/admin/worker/statistic/rateD")
    Object getWorkerRateD(@Query("companyId") Long companyId, @Query("baseId") Long baseId, @Query("deptId") Long deptId, Continuation<? super ResponseBean<List<WorkerRateBean>>> call);

    /**
     * 用工类型占比
     */
    @GET("/CYHLW/labor-force-app-admin/app/admin/worker/statistic/rateE")
    Object getWorkerRateE(@Query("companyId") Long companyId, @Query("baseId") Long baseId, @Query("deptId") Long deptId, Continuation<? super ResponseBean<List<WorkerRateBean>>> call);

    /**
     * 部门岗位人数分析
     */
    @GET("/CYHLW/labor-force-app-admin/app/admin/worker/statistic/analysis")
    Object getWorkerAnalysis(@Query("companyId") Long companyId, @Query("baseId") Long baseId, @Query("deptId") Long deptId, Continuation<? super ResponseBean<List<WorkerAnalysisBean>>> call);
}
