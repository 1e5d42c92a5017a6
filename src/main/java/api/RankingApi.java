package api;

import com.veldato.zhldl.base.bean.ResponseBean;
import com.veldato.zhldl.bean.RankListBean;
import com.veldato.zhldl.bean.RankWorkFlowInfoBean;

import java.util.List;

import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;

import retrofit2.http.POST;
import retrofit2.http.Body;

/**
 * 排行榜
 */
public interface RankingApi {
    /**
     * 获取排名对应的工序
     *
     * @param request 查询条件
     */
    @POST("/CYHLW/labor-force-app-admin/ranking/rankingWorkflowList")
    Object listRankingWorkflow(@Body RequestBody request, Continuation<? super ResponseBean<List<RankWorkFlowInfoBean>>> call);

    /**
     * 获取质量星级排名
     *
     * @param request 查询条件
     */
    @POST("/CYHLW/labor-force-app-admin/ranking/qualityStarList")
    Object listQualityStar(@Body RequestBody request, Continuation<? super ResponseBean<RankListBean>> call);

    /**
     * 获取工作星级排名
     *
     * @param request 查询条件
     */
    @POST("/CYHLW/labor-force-app-admin/ranking/workStarList")
    Object listWorkStar(@Body RequestBody request, Continuation<? super ResponseBean<RankListBean>> call);

    /**
     * 获取效率星级排名
     *
     * @param request 查询条件
     */
    @POST("/CYHLW/labor-force-app-admin/ranking/workEfficiencyStarList")
    Object listWorkEfficiencyStar(@Body RequestBody request, Continuation<? super ResponseBean<RankListBean>> call);

    /**
     * 获取工资排名
     *
     * @param request 查询条件
     */
    @POST("/CYHLW/labor-force-app-admin/ranking/salaryList")
    Object listSalary(@Body RequestBody request, Continuation<? super ResponseBean<RankListBean>> call);

    /**
     * 获取工时排名
     *
     * @param request 查询条件
     */
    @POST("/CYHLW/labor-force-app-admin/ranking/workTimeList")
    Object listWorkTime(@Body RequestBody request, Continuation<? super ResponseBean<RankListBean>> call);
}
