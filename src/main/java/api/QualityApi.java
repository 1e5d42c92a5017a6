package api;

import com.veldato.zhldl.base.bean.ResponseBean;
import com.veldato.zhldl.bean.InspectionDetailBean;
import com.veldato.zhldl.bean.InspectionItemDetailListBean;
import com.veldato.zhldl.bean.InspectionListBean;
import com.veldato.zhldl.bean.InspectionTemplateBean;
import com.veldato.zhldl.bean.MessageListDataBean;
import com.veldato.zhldl.bean.ReworkListBean;
import com.veldato.zhldl.bean.TechnicalNoticeDataBean;
import com.veldato.zhldl.bean.ValueLabelTreeBean;
import com.veldato.zhldl.bean.work.CategoryCheckDataBean;
import com.veldato.zhldl.bean.work.WorkItemBean;
import com.veldato.zhldl.bean.work.WorkItemListBean;
import com.veldato.zhldl.bean.work.WorkRoundBean;
import com.veldato.zhldl.bean.work.WorkScopeData;

import java.util.List;

import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;

import retrofit2.http.POST;
import retrofit2.http.GET;
import retrofit2.http.Body;
import retrofit2.http.Query;
import retrofit2.http.Path;

/**
 * 质检相关接口，分级、耕作、返工返岗、消息、通知、工作录入等相关
 */

public interface QualityApi {
    /**
     * 查询消息
     *
     * @return MessageListDataBean
     */
    @POST("/CYHLW/labor-force-app-admin/app/admin/message/list")
    Object listMessages(@Body RequestBody request, Continuation<? super ResponseBean<MessageListDataBean>> call);

    /**
     * 查询未读消息数量
     *
     * @return Integer
     */
    @POST("/CYHLW/labor-force-app-admin/app/admin/message/unread/number")
    Object getUnreadMessageCount(@Body RequestBody request, Continuation<? super ResponseBean<Integer>> call);

    /**
     * 分级查询
     *
     * @return InspectionListBean
     */
    @POST("/CYHLW/labor-force-app-admin/app/admin/quality/graded/page")
    Object pageGradedQuality(@Body RequestBody request, Continuation<? super ResponseBean<InspectionListBean>> call);


    /**
     * 分级新增
     *
     * @return Boolean
     */
    @POST("/CYHLW/labor-force-app-admin/app/admin/quality/graded/add")
    Object addGradedQuality(@Body RequestBody request, Continuation<? super ResponseBean<Boolean>> call);


    /**
     * 分级详情
     *
     * @return InspectionDetailBean
     */
    @POST("/CYHLW/labor-force-app-admin/app/admin/quality/graded/detail")
    Object getGradedQualityDetail(@Body RequestBody request, Continuation<? super ResponseBean<InspectionDetailBean>> call);


    /**
     * 分级修改
     *
     * @return Boolean
     */
    @POST("/CYHLW/labor-force-app-admin/app/admin/quality/graded/modify")
    Object modifyGradedQuality(@Body RequestBody request, Continuation<? super ResponseBean<Boolean>> call);

    /**
     * 检查启用的模板
     *
     * @return InspectionTemplateBean
     */
    @POST("/CYHLW/labor-force-app-admin/app/admin/quality/graded/enableQualityTemplate")
    Object enableGradedQualityTemplate(@Body RequestBody request, Continuation<? super ResponseBean<InspectionTemplateBean>> call);


    /**
     * 删除
     *
     * @return Boolean
     */
    @POST("/CYHLW/labor-force-app-admin/app/admin/quality/graded/delete")
    Object deleteGradedQuality(@Body RequestBody request, Continuation<? super ResponseBean<Boolean>> call);

    /**************************************************质检返工返岗***************************************/
    /**
     * 质检返工返岗 -- 分页查询
     */
    @POST("/CYHLW/labor-force-app-admin/app/admin/reworkQuality/page")
    Object pageReworkQuality(@Body RequestBody request, Continuation<? super ResponseBean<ReworkListBean>> call);

    /**
     * 质检返工返岗详情
     */
    @POST("/CYHLW/labor-force-app-admin/app/admin/reworkQuality/detail")
    Object getReworkQualityDetail(@Body RequestBody request, Continuation<? super ResponseBean<InspectionDetailBean>> call);

    /**
     * 质检返工返岗  过后修改
     */
    @POST("/CYHLW/labor-force-app-admin/app/admin/reworkQuality/update")
    Object updateReworkQuality(@Body RequestBody qualitysReworkRequest, Continuation<? super ResponseBean<Boolean>> call);

    /**************************************************耕作***************************************/
    /**
     * 耕作差错记录新增
     */
    @POST("/CYHLW/labor-force-app-admin/app/admin/quality/farming/add")
    Object addFarmingQuality(@Body RequestBody farmingRequest, Continuation<? super ResponseBean<Boolean>> call);

    /**
     * 耕作差错记录更新
     */
    @POST("/CYHLW/labor-force-app-admin/app/admin/quality/farming/update")
    Object updateFarmingQuality(@Body RequestBody farmingInfoBean, Continuation<? super ResponseBean<Boolean>> call);

    /**
     * 耕作差错记录修改
     */
    @POST("/CYHLW/labor-force-app-admin/app/admin/quality/farming/modify")
    Object modifyFarmingQuality(@Body RequestBody farmingInfoBean, Continuation<? super ResponseBean<Boolean>> call);

    /**
     * 耕作差错记录详情
     */
    @POST("/CYHLW/labor-force-app-admin/app/admin/quality/farming/detail")
    Object getFarmingQualityDetail(@Body RequestBody farmingInfoBean, Continuation<? super ResponseBean<InspectionDetailBean>> call);

    /**
     * 耕作差错记录分页查询
     */
    @POST("/CYHLW/labor-force-app-admin/app/admin/quality/farming/page")
    Object pageFarmingQuality(@Body RequestBody farmingInfoBean, Continuation<? super ResponseBean<InspectionListBean>> call);


    /**
     * 通过基地id获取耕作人员树
     *
     * @param baseId 基地id
     * @return List<ValueLabelTreeBean>
     */
    @GET("/CYHLW/labor-force-app-admin/app/admin/quality/farming/workerTree/{baseId}")
    Object getFarmingWorkerTree(@Path("baseId") Long baseId, Continuation<? super ResponseBean<List<ValueLabelTreeBean>>> call);

    /**
     * 检查启用的模板
     *
     * @return InspectionTemplateBean
     */
    @POST("/CYHLW/labor-force-app-admin/app/admin/quality/farming/enableQualityTemplate")
    Object enableFarmingQualityTemplate(@Body RequestBody request, Continuation<? super ResponseBean<InspectionTemplateBean>> call);

    /**
     * 检查启用的耕作模板是否为空
     *
     * @return Boolean
     */
    @POST("/CYHLW/labor-force-app-admin/app/admin/quality/farming/empty")
    Object checkFarmingEmpty(@Body RequestBody request, Continuation<? super ResponseBean<Boolean>> call);


    /**
     * 耕作差错记录详情分页查询
     */
    @POST("/CYHLW/labor-force-app-admin/app/admin/quality/farming/detailPage")
    Object pageFarmingQualityDetail(@Body RequestBody farmingInfoBean, Continuation<? super ResponseBean<InspectionItemDetailListBean>> call);

    /**
     * 耕作差错记录-批量删除
     */
    @POST("/CYHLW/labor-force-app-admin/app/admin/quality/farming/batchDelete")
    Object batchDeleteFarmingQuality(@Body RequestBody request, Continuation<? super ResponseBean<Boolean>> call);


    /***************************************************通知*********************************************/

    /**
     * 公告 查询所有公告
     */
    @POST("/CYHLW/labor-force-app-admin/app/admin/advice/v2/list")
    Object listAdvice(@Body RequestBody requestQuery, Continuation<? super ResponseBean<MessageListDataBean>> call);

    /**
     * 公告 公告详情
     */
    @POST("/CYHLW/labor-force-app-admin/app/admin/advice/detail")
    Object getAdviceDetail(@Body RequestBody request, Continuation<? super ResponseBean<TechnicalNoticeDataBean>> call);


    /**
     * 公告选择确认后点击确定按钮
     */
    @POST("/CYHLW/labor-force-app-admin/app/admin/advice/check/first")
    Object checkAdviceFirst(@Body RequestBody request, Continuation<? super ResponseBean<com.google.gson.JsonElement>> call);

    /**
     * 公告选择确认后的说明
     */
    @POST("/CYHLW/labor-force-app-admin/app/admin/advice/check/second")
    Object checkAdviceSecond(@Body RequestBody request, Continuation<? super ResponseBean<com.google.gson.JsonElement>> call);


    /***************************************************返工*********************************************/

    /**
     * 返工返岗详情
     */
    @POST("/CYHLW/labor-force-app-admin/app/admin/reworkJob/detail")
    Object getReworkJobDetail(@Body RequestBody request, Continuation<? super ResponseBean<InspectionDetailBean>> call);

    /**
     * 返工返岗
     */
    @POST("/CYHLW/labor-force-app-admin/app/admin/reworkJob/page")
    Object pageReworkJob(@Body RequestBody request, Continuation<? super ResponseBean<ReworkListBean>> call);

    /**
     * 返工返岗确认更新
     */
    @POST("/CYHLW/labor-force-app-admin/app/admin/reworkJob/confirm")
    Object confirmReworkJob(@Body RequestBody request, Continuation<? super ResponseBean<com.google.gson.JsonElement>> call);

    /**
     * 添加农事记录
     */
    @POST("/CYHLW/labor-force-app-admin/app/admin/work/record/entry")
    Object createWorkRecord(@Body RequestBody request, Continuation<? super ResponseBean<Long>> call);

    /**
     * 获取用户工作范围
     */
    @POST("/CYHLW/labor-force-app-admin/app/admin/work/record/workScope")
    Object getWorkScope(@Body RequestBody request, Continuation<? super ResponseBean<WorkScopeData>> call);

    /**
     * 轮次检查
     */
    @POST("/CYHLW/labor-force-app-admin/app/admin/work/record/roundCheck")
    Object checkWorkRound(@Body RequestBody request, Continuation<? super ResponseBean<Boolean>> call);

    /**
     * 工种检查
     */
    @POST("/CYHLW/labor-force-app-admin/app/admin/work/record/categoryCheck")
    Object checkWorkCategory(@Body RequestBody request, Continuation<? super ResponseBean<List<CategoryCheckDataBean>>> call);

    /**
     * 同一轮次作业范围重叠检查
     */
    @POST("/CYHLW/labor-force-app-admin/app/admin/work/record/scopeCheck")
    Object checkBatchWorkScope(@Body RequestBody request, Continuation<? super ResponseBean<Boolean>> call);

    /**
     * 批量删除农事记录
     */
    @POST("/CYHLW/labor-force-app-admin/app/admin/work/record/batchDelete")
    Object batchDeleteWorkRecord(@Body RequestBody request, Continuation<? super ResponseBean<Boolean>> call);

    /**
     * 批量提交农事记录
     */
    @POST("/CYHLW/labor-force-app-admin/app/admin/work/record/batchCommit")
    Object batchCommitWorkRecord(@Body RequestBody request, Continuation<? super ResponseBean<Boolean>> call);

    /**
     * 批量录入农事记录
     */
    @POST("/CYHLW/labor-force-app-admin/app/admin/work/record/batchEntry")
    Object batchEntryWorkRecord(@Body RequestBody request, Continuation<? super ResponseBean<Boolean>> call);

    /**
     * 根据id查询农事记录
     */
    @GET("/CYHLW/labor-force-app-admin/app/admin/work/record/findById")
    Object findWorkRecordById(@Query("id") long id, Continuation<? super ResponseBean<WorkItemBean>> call);


    /**
     * 分页查询农事记录
     */
    @POST("/CYHLW/labor-force-app-admin/app/admin/work/record/page")
    Object pageWorkRecord(@Body RequestBody request, Continuation<? super ResponseBean<WorkItemListBean>> call);

    /**
     * 查询可选择的轮次信息
     */
    @POST("/CYHLW/labor-force-app-admin/app/admin/work/record/round/select")
    Object selectWorkRounds(@Body RequestBody request, Continuation<? super ResponseBean<List<WorkRoundBean>>> call);

}
