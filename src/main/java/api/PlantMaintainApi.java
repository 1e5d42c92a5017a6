/*
 * Declares the plant-maintenance HTTP endpoints as Retrofit service methods in the Kotlin
 * coroutine calling form, where the trailing Continuation receives the result and every result
 * comes wrapped in a ResponseBean. GET methods send their arguments as query parameters, or as the
 * greenhouseId and id query values, while most POST methods send a prepared RequestBody as the
 * request body. restorePlant is the exception: it is a POST that carries its id as a query
 * parameter and has no body. The nested DefaultImpls helper lets cleanPlantReasonTree be called
 * with its reason omitted, in which case it is sent as null.
 */
package api;

import com.veldato.zhldl.base.bean.ResponseBean;
import com.veldato.zhldl.bean.CleanPlantReasonBean;
import com.veldato.zhldl.bean.GreenHouseDetailBean;
import com.veldato.zhldl.bean.PlantBankGraphBean;
import com.veldato.zhldl.bean.PlantBankHistoryDetailBean;
import com.veldato.zhldl.bean.PlantCleanStatisticPieData;
import com.veldato.zhldl.bean.PlantMaintainCountBean;
import com.veldato.zhldl.bean.PlantMaintainDetailBean;
import com.veldato.zhldl.bean.PlantMaintainListBean;
import com.veldato.zhldl.bean.PlantValidDateBean;
import com.veldato.zhldl.bean.StatisticDataBean;

import java.util.List;

import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;

import retrofit2.http.POST;
import retrofit2.http.GET;
import retrofit2.http.Body;
import retrofit2.http.Query;

/**
 * 养护相关API
 */
public interface PlantMaintainApi {

    /**
     * 有效作业周期
     */
    @POST("/CYHLW/labor-force-app-admin/app/admin/plantMaintain/getEffectiveOperatePeriod")
    Object getEffectiveOperatePeriod(@Body RequestBody request, Continuation<? super ResponseBean<PlantValidDateBean>> call);

    /**
     * 作物管理 首页统计
     */
    @POST("/CYHLW/labor-force-app-admin/app/admin/plantMaintain/count")
    Object countPlantMaintain(@Body RequestBody request, Continuation<? super ResponseBean<PlantMaintainCountBean>> call);

    /**
     * 大棚详情
     */
    @GET("/CYHLW/labor-force-app-admin/app/admin/common/greenhouse/detail")
    Object getGreenHouseDetail(@Query("greenhouseId") long greenhouseId, Continuation<? super ResponseBean<GreenHouseDetailBean>> call);

    /**
     * 作物管理 列表展示
     */
    @POST("/CYHLW/labor-force-app-admin/app/admin/plantMaintain/pagePlantMaintain")
    Object pagePlantMaintain(@Body RequestBody request, Continuation<? super ResponseBean<PlantMaintainListBean>> call);

    /**
     * 作物管理 清理
     */
    @POST("/CYHLW/labor-force-app-admin/app/admin/plantMaintain/cleanPlant")
    Object cleanPlant(@Body RequestBody request, Continuation<? super ResponseBean<Boolean>> call);

    /**
     * 清理统计
     */
    @POST("/CYHLW/labor-force-app-admin/app/admin/plantMaintain/plantClean/pie")
    Object getPlantCleanPie(@Body RequestBody request, Continuation<? super ResponseBean<PlantCleanStatisticPieData>> call);

    /**
     * 作物管理 详情
     */
    @GET("/CYHLW/labor-force-app-admin/app/admin/plantMaintain/detail")
    Object getPlantMaintainDetail(@Query("id") Long id, Continuation<? super ResponseBean<PlantMaintainDetailBean>> call);

    /**
     * 清理原因树-模糊查询
     */
    @GET("/CYHLW/labor-force-app-admin/app/admin/plantMaintain/plantClean/like")
    Object cleanPlantReasonTree(@Query("cleanReason") String cleanReason, Continuation<? super ResponseBean<List<CleanPlantReasonBean>>> call);

    /**
     * 作物管理 流水
     */
    @POST("/CYHLW/labor-force-app-admin/app/admin/common/history/detail")
    Object getPlantBankHistoryDetail(@Body RequestBody request, Continuation<? super ResponseBean<PlantBankHistoryDetailBean>> call);

    /**
     * 作物管理 增苗
     */
    @POST("/CYHLW/labor-force-app-admin/app/admin/plantMaintain/increaseHead")
    Object increaseHead(@Body RequestBody request, Continuation<? super ResponseBean<Boolean>> call);

    /**
     * 苗银行 - 清理统计 - 柱状图
     */
    @POST("/CYHLW/labor-force-app-admin/app/admin/plantMaintain/plantClean/line")
    Object getPlantCleanLine(@Body RequestBody request, Continuation<? super ResponseBean<StatisticDataBean>> call);

    /**
     * 作物管理 清理原因恢复
     */
    @POST("/CYHLW/labor-force-app-admin/app/admin/plantMaintain/restore")
    Object restorePlant(@Query("id") Long id, Continuation<? super ResponseBean<Boolean>> call);


    /**
     * 补苗
     */
    @POST("/CYHLW/labor-force-app-admin/app/admin/plantMaintain/supplyPlant")
    Object supplyPlant(@Body RequestBody request, Continuation<? super ResponseBean<Boolean>> call);

    /**
     * 根据大棚获取行侧选项
     */
    @GET("/CYHLW/labor-force-app-admin/app/admin/plantMaintain/rowSide/options")
    Object getRowSideOptions(@Query("greenhouseId") long greenhouseId, Continuation<? super ResponseBean<List<String>>> call);

    /**
     * 苗银行分布柱线图获取数据
     */
    @POST("/CYHLW/labor-force-app-admin/app/admin/plantMaintain/plantBank/graph")
    Object getPlantBankGraph(@Body RequestBody request, Continuation<? super ResponseBean<PlantBankGraphBean>> call);

    /**
     * 默认参数调用：位掩码第 1 位置位时 cleanReason 取 null
     */
    abstract class DefaultImpls {
        /**
         * The mask says which arguments the caller left out, and bit 0 (value 1) stands for
         * cleanReason. For example, with mask 1 and cleanReason "x", the call goes out with null.
         * With mask 0, "x" is passed on unchanged. Higher bits are ignored, because the
         * Continuation has no default.
         */
        public static Object cleanPlantReasonTree$default(PlantMaintainApi api, String cleanReason, Continuation continuation, int mask, Object handler) {
            // A non-null handler marks a super call that uses default arguments. That case is
            // rejected here, before any request is built, so no network call happens.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: cleanPlantReasonTree");
            }
            // Retrofit leaves out a query parameter whose value is null, so a defaulted call asks
            // the endpoint with no cleanReason filter at all. The Object that the interface method
            // returns is handed back unchanged.
            return api.cleanPlantReasonTree((mask & 1) != 0 ? null : cleanReason, continuation);
        }
    }
}
