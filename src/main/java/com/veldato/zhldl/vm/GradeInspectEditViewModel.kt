/*
 * Backs a screen that edits one graded quality-inspection record. loadDetail fetches the record by
 * recordId and fills the id fields and qualityItems; submit validates the counts and sends them
 * back along with the items. Photo uploads run on their own path: uploadPhoto fetches an OSS
 * policy, then uploadImage saves, compresses and uploads the picture and posts its position and
 * URL. recordId must be set before either request, since both send it as the id.
 */
package com.veldato.zhldl.vm

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.CommonApi
import api.QualityApi
import app.state.SessionState
import com.common.lib.base.app.BaseApp
import com.common.lib.util.toRequestBody as toJsonBody
import com.veldato.zhldl.base.viewmodel.GYBaseCommViewModel
import com.veldato.zhldl.bean.InspectionDetailBean
import com.veldato.zhldl.bean.OssInfoBean
import com.veldato.zhldl.bean.SubmitTemplateItemBean

import oss.OssUploader
import image.ImageSaver
import network.ServiceLocator
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GradeInspectEditViewModel : GYBaseCommViewModel<SessionState>() {
    /**
     * 记录id
     */
    var recordId: Long? = null
    /**
     * 质检登记id
     */
    var qualityDetailId: Long? = null
    /**
     * 工单温室id
     */
    var workGreenhouseId: Long? = null
    /**
     * 是否关联植物
     */
    var whetherRelationPlant: Int? = null
    /**
     * 是否质检
     */
    var whetherQuality: Int? = null
    var qualityLevel: Int? = null
    /**
     * 不良数量
     */
    var badAmount: Int? = null
    /**
     * 质检总数量
     */
    var qualityTotalAmount: Int? = null
    /**
     * 员工编号
     */
    var workerNo: Int? = null
    /**
     * 备注
     */
    var remark: String? = null

    /**
     * 表单是否被修改过
     */
    var isFormDirty: Boolean = false

    /**
     * Resolved from ServiceLocator on first use rather than when the view model is built.
     */
    private val inspectApi by lazy {
        ServiceLocator.get(QualityApi::class.java)
    }

    private val ossApi by lazy {
        ServiceLocator.get(CommonApi::class.java)
    }

    /**
     * 质检项目
     */
    val qualityItems = mutableListOf<SubmitTemplateItemBean>()

    /**
     * 提交结果
     */
    val saveResult = MutableLiveData<Boolean>()

    /**
     * 详情
     */
    val detailLiveData = MutableLiveData<InspectionDetailBean?>()

    /**
     * 图片上传结果（位置, 图片地址）
     */
    val imageUploadResult = MutableLiveData<Pair<Int, String>>()

    /**
     * SessionActive triggers loadDetail and SessionExpired triggers submit.
     */
    override fun handleIntent(intent: SessionState) {
        when (intent) {
            SessionState.SessionActive -> loadDetail()
            SessionState.SessionExpired -> submit()
        }
    }

    /**
     * Loading is switched on here, and each ending of the upload chain switches it off again: the
     * error callback, the catch, the coroutine handler and every branch of the compress and upload
     * callbacks.
     */
    fun uploadPhoto(position: Int, uri: Uri) {
        showLoading(true)
        fetchOssAndUpload(position, uri)
    }

    fun fetchOssAndUpload(position: Int, uri: Uri) {
        // Upload credentials are fetched first. The OssInfoBean in the response goes to
        // uploadImage, whose fields are passed to OssUploader as they are.
        request(false) {
            setApi {
                return@setApi ossApi.getOssPolicy()
            }
            setOnSuccess {
                // The try covers only the start of the coroutine. Failures inside it reach the
                // CoroutineExceptionHandler in uploadImage instead.
                try {
                    uploadImage(uri, position, it)
                } catch (e: Exception) {
                    e.printStackTrace()
                    showToast("图片上传失败")
                    showLoading(false)
                }
            }
            setOnError { _, _, _ ->
                showLoading(false)
            }
        }
    }

    /**
     * 图片上传
     */
    private fun uploadImage(uri: Uri, position: Int, bean: OssInfoBean?) {
        // Saving and compression run on the IO dispatcher. The handler relaunches on
        // viewModelScope, which uses the main dispatcher, to show the toast and hide loading.
        viewModelScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, e ->
            e.printStackTrace()
            viewModelScope.launch {
                showToast("图片上传失败")
                showLoading(false)
            }
        }) {
            // orig is a JPEG copy of the picked uri. compressImage writes a separate dst file, and
            // both files are deleted once the upload reports back.
            val orig = ImageSaver.saveUriAsJpeg(
                BaseApp.getApp(),
                uri
            )
            ImageSaver.compressImage(BaseApp.getApp(), orig) { success, dst ->
                if (success) {
                    if (dst != null) {
                        val ossUploader =
                            OssUploader(
                                BaseApp.getApp(),
                                bean?.endPoint,
                                bean?.bucket,
                                bean?.accessKeyId,
                                bean?.accessKeySecret,
                                bean?.securityToken
                            )
                        ossUploader.upload(
                            dst.absolutePath,
                            dst.name
                        ) { status, url ->
                            viewModelScope.launch {
                                // UI calls are wrapped in viewModelScope.launch and the result
                                // goes out with postValue, so this callback need not run on the
                                // main thread.
                                showLoading(false)
                            }
                            orig.delete()
                            dst.delete()
                            if (status) {
                                // The position travels with the URL so the observer knows which
                                // slot the image belongs to; for example, (2, url) targets
                                // position 2.
                                imageUploadResult.postValue(Pair(position, url!!))
                            } else {
                                viewModelScope.launch {
                                    showToast("图片上传失败")
                                }
                            }
                        }
                    } else {
                        viewModelScope.launch {
                            showToast("图片上传失败")
                            showLoading(false)
                        }
                    }
                } else {
                    orig.delete()
                    viewModelScope.launch {
                        showLoading(false)
                        showToast("图片上传失败")
                    }
                }
            }
        }
    }

    /**
     * 保存质检记录编辑
     */
    fun submit() {
        // Checks run in this order and stop at the first failure, so only one toast shows. For
        // example, workerNo 12, badAmount 5 and qualityTotalAmount 0 stop at the zero check.
        if (workerNo == null) {
            showToast("请输入编号")
            return
        }

        if (badAmount == null) {
            showToast("请输入不良数量")
            return
        }

        if (qualityTotalAmount == null) {
            showToast("请输入质检总数量")
            return
        }

        if (qualityTotalAmount == 0) {
            showToast("质检总数量不可低于1")
            return
        }

        // Both values were checked for null just above. A bad amount of 5 with a total of 4 is
        // refused, while 4 with 4 passes.
        if (badAmount!! > qualityTotalAmount!!) {
            showToast("不良数量不可大于质检总数量")
            return
        }

        showLoading(true)
        request {
            setApi {
                // The current qualityItems list is sent as loaded by loadDetail and as changed by
                // the screen since, with recordId as the id.
                return@setApi inspectApi.modifyGradedQuality(
                    hashMapOf(
                        "badAmount" to badAmount,
                        "qualityTotalAmount" to qualityTotalAmount,
                        "qualityItems" to qualityItems,
                        "id" to recordId,
                        "workerNo" to workerNo,
                        "remark" to remark
                    ).toJsonBody()
                )
            }
            setOnSuccess {
                showToast("编辑成功")
                // saveResult is set with value, so this success callback has to run on the main
                // thread.
                saveResult.value = true
            }
            setOnComplete {
                showLoading(false)
            }
        }
    }

    /**
     * 质检记录详情
     */
    fun loadDetail() {
        showLoading(true)
        request {
            setApi {
                return@setApi inspectApi.getGradedQualityDetail(
                    hashMapOf(
                        "id" to recordId
                    ).toJsonBody()
                )
            }
            setOnSuccess {
                // Only these four ids are copied into fields. badAmount, qualityTotalAmount,
                // workerNo and remark keep their current values, and the full bean goes out
                // through detailLiveData.
                qualityDetailId = it?.qualityDetailId
                workGreenhouseId = it?.workGreenhouseId
                whetherRelationPlant = it?.whetherRelationPlant
                whetherQuality = it?.whetherQuality

                // Items replace the contents of qualityItems, and an empty or missing list
                // leaves it unchanged. That list is sent back as-is by submit.
                it?.qualityItems?.run {
                    if (this.isNotEmpty()) {
                        qualityItems.clear()
                        qualityItems.addAll(this)
                    }
                }
                // This is set after the fields and qualityItems are updated, so observers see the
                // refreshed list. A null detail is set as null.
                detailLiveData.value = it
            }
            setOnComplete {
                showLoading(false)
            }
        }
    }
}
