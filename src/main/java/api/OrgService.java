package api;

import com.veldato.zhldl.base.bean.OrgTreeBean;
import com.veldato.zhldl.base.bean.ResponseBean;

import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;

/**
 * 组织树：公司 - 基地 - 温室
 */
public interface OrgService {

    /**
     * 获取当前用户可选的公司/基地/温室三级树
     */
    @GET("/CYHLW/labor-force-app-admin/app/admin/common/orgTree")
    Object getOrgTree(Continuation<? super ResponseBean<List<OrgTreeBean>>> call);
}
