/*
 * Holds the editable state of one farming quality inspection record and drives its load, save and
 * image upload. When the session becomes active, loadDetail sends id and type, then copies the
 * response into the fields and item list and publishes it through detail. submitEdit checks the
 * counts and sends those same fields, together with the loaded qualityDetailId, back to the
 * server. uploadImage fetches an OSS policy, copies and compresses the image on the IO dispatcher,
 * uploads it, and posts the index with the URL. The alias getters return the same objects as the
 * fields they read.
 */
package com.veldato.zhldl.vm

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.CommonApi
import api.QualityApi
import app.state.SessionState
import com.common.lib.base.app.BaseApp
import com.common.lib.util.JsonBodyUtil
import com.veldato.zhldl.base.viewmodel.GYBaseCommViewModel
import com.veldato.zhldl.bean.InspectionDetailBean
import com.veldato.zhldl.bean.OssInfoBean
import com.veldato.zhldl.bean.SubmitTemplateItemBean

import oss.OssUploader
import image.ImageSaver
import network.ServiceLocator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Session state comes in through setSessionState and is routed by handleIntent. id and type have
 * to be set before the active state arrives, because loadDetail sends them as they are at that
 * moment.
 */
class FarmingInspectEditViewModel : GYBaseCommViewModel<SessionState>() {
    var id: Long? = null
    var type: Int? = null

    /**
     * These fields are filled by loadDetail and by the setters. submitEdit uses qualityDetailId to
     * identify the record, and it stays null until a load succeeds.
     */
    var qualityDetailId: Long? = null
    var workGreenhouseId: Long? = null
    var badAmount: Int? = null
    var qualityTotalAmount: Int? = null
    var whetherRelationPlant: Int? = null
    var whetherQuality: Int? = null
    var remark: String? = null

    /**
     * Only isEditable and setEditing read or write this flag.
     */
    var edited: Boolean = false

    private val qualityApi: QualityApi by lazy { ServiceLocator.instance.get(QualityApi::class.java) }
    private val commonApi: CommonApi by lazy { ServiceLocator.instance.get(CommonApi::class.java) }


    /**
     * 质检项目
     */
    val qualityItems = mutableListOf<SubmitTemplateItemBean>()

    val saveResult = MutableLiveData<Boolean>()
    val detail = MutableLiveData<InspectionDetailBean?>()
    /**
     * The first value is the index given to uploadImage and the second is the uploaded URL. It is
     * posted from the uploader callback with postValue.
     */
    val uploadResult = MutableLiveData<Pair<Int, String>>()

    /** The state and actions under the names FarmingInspectEditActivity uses. */
    val imageAddedEvent get() = uploadResult
    /**
     * Observing either name gives the same LiveData. badCount and totalCount are read fresh on
     * each access and are not observable.
     */
    val inspectionDetail get() = detail
    val saveSuccessEvent get() = saveResult
    val templateItems get() = qualityItems
    val badCount get() = badAmount
    val totalCount get() = qualityTotalAmount

    fun setInspectId(id: Long?) { this.id = id }

    fun setInspectType(type: Int?) { this.type = type }

    fun setSessionState(state: SessionState) = handleIntent(state)

    fun isEditable() = edited

    fun setEditing(editing: Boolean) { edited = editing }

    /** 1 when the total comes from the plant records and stays locked. */
    fun getStatus() = whetherRelationPlant

    /** 1 while the record is still inspected. */
    fun getLatestStatus() = whetherQuality

    fun setBadCount(count: Int?) { badAmount = count }

    fun setTotalCount(count: Int?) { qualityTotalAmount = count }

    fun uploadImage(
        index: Int,
        backgroundImageUri: Uri,
    ) {
        // Loading stays on after getOssPolicy succeeds. Only the error handler or one of the
        // compressAndUpload outcomes turns it off.
        showLoading(true)
        fetchOssAndUpload(index, backgroundImageUri)
    }

    private fun fetchOssAndUpload(
        index: Int,
        backgroundImageUri: Uri,
    ) {
        request(
            
        ) {
            setApi {
                commonApi.getOssPolicy()
            }
            setOnSuccess { data: OssInfoBean? ->
                try {
                    compressAndUpload(
                        backgroundImageUri,
                        index,
                        data
                    )
                } catch (e: Exception) {
                    // This catches exceptions thrown while the upload job is being started.
                    // Failures inside the launched coroutine are handled there.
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
     * imageType is the index from uploadImage and is only used to tag the result. A null bean
     * still builds an uploader, with every credential null.
     */
    private fun compressAndUpload(
        backgroundImageUri: Uri,
        imageType: Int,
        bean: OssInfoBean?,
    ) {
         // 在IO调度器上执行
            viewModelScope.launch(Dispatchers.IO) {
                val copiedFile = try {
                    // The Uri content is first saved as a JPEG copy. If that throws, the toast and
                    // the loading change go through viewModelScope.launch, which runs on the main
                    // dispatcher, and the IO coroutine returns.
                    ImageSaver.saveUriAsJpeg(BaseApp.getApp(), backgroundImageUri)
                } catch (e: Exception) {
                    e.printStackTrace()
                    viewModelScope.launch {
                        showToast("图片上传失败")
                        showLoading(false)
                    }
                    return@launch
                }

                // 图片压缩
                ImageSaver.compressImage(BaseApp.getApp(),copiedFile) { success, compressedFile ->
                    if (success) {
                        if (compressedFile != null) {
                            val firstUploader = OssUploader(
                                BaseApp.getApp(),
                                bean?.endPoint,
                                bean?.bucket,
                                bean?.accessKeyId,
                                bean?.accessKeySecret,
                                bean?.securityToken
                            )

                            // 上传到OSS
                            firstUploader.upload(
                                compressedFile.absolutePath,
                                compressedFile.name
                            ) { success, fullUrl ->
                                viewModelScope.launch {
                                    // Loading is cleared for both upload outcomes before the
                                    // temporary files are deleted.
                                    showLoading(false)
                                }
                                // 删除临时文件
                                copiedFile.delete()
                                compressedFile.delete()
                                if (success) {
                                    // For example, uploadImage(2, uri) that succeeds posts Pair(2,
                                    // url), so the observer knows which slot to fill.
                                    uploadResult.postValue(Pair(imageType, fullUrl!!))
                                } else {
                                    viewModelScope.launch {
                                        showToast("图片上传失败")
                                    }
                                }
                            }
                        } else {
                            // A compression that reports success but returns no file is treated as
                            // a failed upload.
                            viewModelScope.launch {
                                showToast("图片上传失败")
                                showLoading(false)
                            }
                        }
                    } else {
                        // When compression fails, only the JPEG copy exists, so it is the one file
                        // deleted.
                        copiedFile.delete()
                        viewModelScope.launch {
                            showLoading(false)
                            showToast("图片上传失败")
                        }
                    }
                }
            }

    }

    override fun handleIntent(intent: SessionState) {
        // SessionActive loads the record and SessionExpired submits the current edits. Any other
        // state does nothing.
        if (intent == SessionState.SessionActive) {
            loadDetail()
        } else if (intent == SessionState.SessionExpired) {
            submitEdit()
        }
    }

    /**
     * The checks run in this order: bad count present, total present, total not zero, then bad not
     * above total. For example, bad 3 with total 10 sends the request, bad 12 with total 10 stops
     * with a toast, and total 0 stops whatever bad is.
     */
    fun submitEdit() {
        val bad = badAmount
        if (bad == null) {
            showToast("请输入不良数量")
            return
        }
        val total = qualityTotalAmount
        if (total == null) {
            showToast("请输入质检总数量")
            return
        }
        if (total != 0) {
            if (bad > total) {
                showToast("不良数量不可大于质检总数量")
                return
            }
            showLoading(true)
            request {
                setApi {
                    // The map reads the fields again rather than the checked locals, and includes
                    // the item list and remark as they are now.
                    val req = hashMapOf(
                        "qualityDetailId" to qualityDetailId,
                        "badAmount" to badAmount,
                        "qualityTotalAmount" to qualityTotalAmount,
                        "qualityItems" to qualityItems,
                        "remark" to remark
                    )
                    qualityApi.modifyFarmingQuality(JsonBodyUtil.toRequestBody(req))
                }
                setOnSuccess { _: Boolean? ->
                    showToast("编辑成功")
                    // Observers of saveSuccessEvent receive true only from this success handler. A
                    // failed request sets nothing.
                    saveResult.value = true
                }
                // This clears the loading indicator that was turned on before the request.
                setOnComplete {
                    showLoading(false)
                }
            }
        } else {
            showToast("质检总数量不可低于1")
        }

    }

    private fun loadDetail() {
        showLoading(true)
        request {
            setApi {
                val req = hashMapOf(
                    "id" to id,
                    "type" to type
                )
                // id and type are sent as set through setInspectId and setInspectType, including
                // null.
                qualityApi.getFarmingQualityDetail(JsonBodyUtil.toRequestBody(req))
            }
            setOnSuccess { data: InspectionDetailBean? ->
                qualityDetailId = data?.qualityDetailId
                // A null response sets each of these fields to null, leaves the item list empty
                // and publishes null to detail.
                workGreenhouseId = data?.workGreenhouseId
                this@FarmingInspectEditViewModel.whetherRelationPlant = data?.whetherRelationPlant
                whetherQuality = data?.whetherQuality

                // The existing list is cleared before the loaded items are added, so a second
                // successful load replaces the items instead of duplicating them.
                qualityItems.clear()
                val qualityItems1 = data?.qualityItems
                if (!qualityItems1.isNullOrEmpty()) {
                    qualityItems.addAll(qualityItems1)
                }
                detail.value = data
            }
            setOnComplete {
                showLoading(false)
            }
        }
    }
}
