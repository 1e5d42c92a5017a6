package api;

import com.veldato.zhldl.base.bean.ResponseBean;
import com.veldato.zhldl.bean.WorkbenchInfoBean;

import java.util.List;

import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;

import retrofit2.http.POST;
import retrofit2.http.Body;

/**
 * 工作台
 */
public interface WorkbenchApi {

    /**
     * 工作台待办数量（按温室）
     */
    @POST("/CYHLW/labor-force-app-admin/app/admin/workbench/info")
    Object fetchWorkbench(@Body RequestBody request, Continuation<? super ResponseBean<List<WorkbenchInfoBean>>> call);
}
