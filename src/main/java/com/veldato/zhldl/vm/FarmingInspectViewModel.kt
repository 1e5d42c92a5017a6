/*
 * Loads a farming quality inspection, builds an editable checklist from its template, uploads
 * per-item photos to OSS and submits the result. The flow is driven by ScanState intents:
 * ScanStarted fetches the detail, whose response supplies the ids used to fetch the template, and
 * ScanStopped validates and submits. Fields set by the caller or copied from responses are shared
 * across these requests, so the detail has to be loaded before a submit can carry valid ids. Photo
 * uploads run on the IO dispatcher and report back as an (index, url) pair through LiveData.
 */
package com.veldato.zhldl.vm

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.state.ScanState
import api.CommonApi
import api.QualityApi
import com.common.lib.base.app.BaseApp
import com.common.lib.util.JsonBodyUtil
import com.veldato.zhldl.base.viewmodel.GYBaseCommViewModel
import com.veldato.zhldl.bean.InspectionDetailBean
import com.veldato.zhldl.bean.InspectionTemplateBean
import com.veldato.zhldl.bean.OssInfoBean
import com.veldato.zhldl.bean.SubmitTemplateItemBean
import oss.OssUploader
import image.ImageSaver
import network.ServiceLocator
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * ScanState intents reach this view model through handleIntent, which maps them to loading and
 * submitting.
 */
class FarmingInspectViewModel : GYBaseCommViewModel<ScanState>() {

    /**
     * Set by the caller before ScanStarted and sent as the "id" and "type" of the detail request.
     */
    var inspectionId: Long? = null
    var inspectionType: Int? = null
    /**
     * Copied from the detail response, then sent with its workflow id to select the template;
     * qualityDetailId is also copied there and sent back on submit.
     */
    var workGreenhouseId: Long? = null
    var qualityDetailId: Long? = null
    /**
     * Entered counts that submitQuality checks before sending.
     */
    var badAmount: Int? = null
    var qualityTotalAmount: Int? = null
    var qualityTemplateId: Long? = null
    var remark: String? = null


    /**
     * Resolved from ServiceLocator on first access, not when the view model is built.
     */
    private val serviceLazy = lazy {
        ServiceLocator.get(QualityApi::class.java)
    }
    private val service: QualityApi
        get() = serviceLazy.value


    private val ossServiceLazy = lazy {
        ServiceLocator.get(CommonApi::class.java)
    }
    private val ossService: CommonApi
        get() = ossServiceLazy.value

    /**
     * Rebuilt on each template load and sent unchanged as "qualityItems" on submit, so edits made
     * to these entries are what the server receives.
     */
    val submitItems = arrayListOf<SubmitTemplateItemBean>()

    val submitResultLiveData = MutableLiveData<Boolean>()

    val detailLiveData = MutableLiveData<InspectionDetailBean?>()

    val templateLiveData = MutableLiveData<InspectionTemplateBean?>()


    /**
     * Carries the slot index given to selectPhoto with the uploaded URL, so the observer can match
     * the image to its item.
     */
    val uploadResultLiveData = MutableLiveData<Pair<Int, String>>()

    /** The same state under the names FarmingInspectActivity uses. */
    val imageAddedLiveData get() = uploadResultLiveData
    val submitLiveData get() = submitResultLiveData
    val templateItems get() = submitItems
    /**
     * Delegates to property references, so reading or writing totalCount reads or writes
     * qualityTotalAmount; badCount and inspectType work the same way.
     */
    var totalCount by ::qualityTotalAmount
    var badCount by ::badAmount
    var inspectType by ::inspectionType


    /**
     * A new OSS policy is fetched for each photo, and its credentials are handed to uploadImage;
     * any error path here clears the loading state that selectPhoto turned on.
     */
    fun uploadPhoto(index: Int, uri: Uri) {
        request(false) {
            setApi {
                ossService.getOssPolicy()
            }
            setOnSuccess {
                try {
                    uploadImage(uri, index, it)
                } catch (errorException: Exception) {
                    errorException.printStackTrace()
                    showToast("图片上传失败")
                    showLoading(false)
                }
            }
            setOnError { _: Int, _: CharSequence?, _: String ->
                showLoading(false)
            }
        }
    }


    /**
     * Runs after a successful detail load and turns off the loading indicator that loadDetail
     * turned on, both on success and on error.
     */
    private fun fetchTemplate(workflowId: Long?) {
        request<InspectionTemplateBean> {
            setApi {
                val subMap = mapOf(
                    "workGreenhouseId" to workGreenhouseId,
                    "workflowId" to workflowId
                )
                service.enableFarmingQualityTemplate(
                    JsonBodyUtil.toBody(subMap)
                )
            }
            setOnSuccess {
                showLoading(false)
                qualityTemplateId = it?.qualityTemplateId
                submitItems.clear()
                if (!(it?.qualityItems.isNullOrEmpty())) {
                    // Every template item starts as qualified = 0 with an empty issue list, and
                    // replaces any items left from an earlier template load.
                    it!!.qualityItems.forEach { item ->
                        submitItems.add(
                            SubmitTemplateItemBean(
                                qualityItemId = item.qualityItemId,
                                qualityItemName = item.qualityItemName,
                                qualityAmount = 0,
                                imgUrls = arrayListOf()
                            )
                        )
                    }
                }
                // Set after submitItems is rebuilt so observers see the new items, and set even
                // when the response is null.
                templateLiveData.value = it
            }
            setOnError { _: Int, _: CharSequence?, _: String ->
                showLoading(false)
            }
        }
    }


    private fun uploadImage(uri: Uri, index: Int, data: OssInfoBean?) {
        // The handler runs off the main thread, so it launches on viewModelScope's default
        // dispatcher to touch the UI.
        viewModelScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, e ->
            e.printStackTrace()
            viewModelScope.launch {
                showToast("图片上传失败")
                showLoading(false)
            }
        }) {
            // The picked image is first copied to a JPEG file, then compressed to a second file;
            // both are deleted once the upload finishes.
            val file = ImageSaver.saveUriAsJpeg(BaseApp.getApp(), uri)
            // 压缩图片
            ImageSaver.compressImage(
                BaseApp.getApp(), file
            ) { isSuccess, imageFile ->
                if (isSuccess) {
                    if (imageFile != null) {
                        val upload = OssUploader(
                            BaseApp.getApp(),
                            data?.endPoint,
                            data?.bucket,
                            data?.accessKeyId,
                            data?.accessKeySecret,
                            data?.securityToken,
                        )
                        // The callback may come from the uploader's own thread, which is why
                        // results go through postValue and UI calls are launched on
                        // viewModelScope.
                        upload.upload(
                            imageFile.absolutePath,
                            imageFile.name
                        ) { success, url ->
                            viewModelScope.launch { showLoading(false) }
                            file.delete()
                            imageFile.delete()
                            if (success) {
                                uploadResultLiveData.postValue(
                                    Pair(
                                        index, url!!
                                    )
                                )
                            } else {
                                // 上传失败
                                viewModelScope.launch { showToast("图片上传失败") }
                            }

                        }

                    } else {
                        // Compression reported success but gave no file.
                        viewModelScope.launch {
                            showToast("图片上传失败")
                            showLoading(false)
                        }
                    }
                } else {
                    file.delete()
                    // 上传失败
                    viewModelScope.launch {
                        showLoading(false)
                        showToast("图片上传失败")
                    }

                }
            }
        }

    }

    /**
     * Turns on loading here; uploadPhoto and uploadImage are responsible for turning it off on
     * every path.
     */
    fun selectPhoto(index: Int, uri: Uri) {
        showLoading(true)
        uploadPhoto(index, uri)
    }

    /**
     * Each check shows a toast and returns before any request, for example badAmount 5 with
     * qualityTotalAmount 3 is rejected, while 0 with 10 passes.
     */
    fun submitQuality() {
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
        if (badAmount!! > qualityTotalAmount!!) {
            showToast("不良数量不可大于质检总数量")
            return
        }
        // setOnComplete clears this loading state whether the submit succeeds or fails.
        showLoading(true)
        request {
            setApi {
                val subMap = mapOf(
                    "qualityDetailId" to qualityDetailId,
                    "qualityTemplateId" to qualityTemplateId,
                    "badAmount" to badAmount,
                    "qualityTotalAmount" to qualityTotalAmount,
                    "qualityItems" to submitItems,
                    "remark" to remark,
                )
                service.updateFarmingQuality(JsonBodyUtil.toBody(subMap))
            }
            setOnSuccess {
                showToast("质检成功")
                submitResultLiveData.value = true
            }
            setOnComplete {
                showLoading(false)
            }
        }
    }

    override fun handleIntent(intent: ScanState) {
        when (intent) {
            // Any other ScanState value is ignored.
            ScanState.ScanStarted -> loadDetail()
            ScanState.ScanStopped -> submitQuality()
            else -> {}
        }
    }

    /**
     * Loading stays on after success until fetchTemplate finishes, and is cleared here only if the
     * detail request fails.
     */
    private fun loadDetail() {
        showLoading(true)
        request {
            setApi {
                val subMap = mapOf(
                    "id" to inspectionId,
                    "type" to inspectionType
                )
                service.getFarmingQualityDetail(JsonBodyUtil.toBody(subMap))
            }
            setOnSuccess {
                detailLiveData.value = it
                qualityDetailId = it?.qualityDetailId
                workGreenhouseId = it?.workGreenhouseId
                fetchTemplate(
                    it?.workflowId
                )
            }
            setOnError { _: Int, _: CharSequence?, _: String ->
                showLoading(false)
            }
        }
    }
}
