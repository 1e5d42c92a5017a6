package com.veldato.zhldl.vm

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.CommonApi
import api.QualityApi
import app.state.ToggleState
import com.common.lib.base.app.BaseApp
import com.common.lib.bus.LiveDataBus
import com.common.lib.util.JsonBodyUtil
import com.veldato.zhldl.base.viewmodel.GYBaseViewModel
import com.veldato.zhldl.bean.InspectionDetailBean
import com.veldato.zhldl.bean.OssInfoBean
import com.veldato.zhldl.bean.SubmitTemplateItemBean
import event.MessageDetailLoadSuccessEvent
import image.ImageSaver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import network.ServiceLocator
import oss.OssUploader

/**
 * 返工质检: loads the rework job's inspection (ToggleOn) and submits the re-inspection (ToggleOff).
 */
class ReworkQualityViewModel : GYBaseViewModel<ToggleState>() {

    var id: Long? = null
    var messageId: Long? = null

    var badAmount: Int? = null
    var qualityTotalAmount: Int? = null
    var remark: String? = null

    /** 质检项目, the list the screen's adapter shows and edits. */
    val qualityItems = mutableListOf<SubmitTemplateItemBean>()

    val inspectionDetail = MutableLiveData<InspectionDetailBean?>()
    val uploadResult = MutableLiveData<Pair<Int, String>>()
    val submitResult = MutableLiveData<Boolean>()

    private val qualityApi: QualityApi by lazy { ServiceLocator.instance.get(QualityApi::class.java) }
    private val commonApi: CommonApi by lazy { ServiceLocator.instance.get(CommonApi::class.java) }

    override fun handleIntent(intent: ToggleState) {
        when (intent) {
            ToggleState.ToggleOn -> loadDetail()
            ToggleState.ToggleOff -> submit()
        }
    }

    private fun loadDetail() {
        showLoading(true)
        request<InspectionDetailBean> {
            setApi {
                val map = mutableMapOf<String, Any?>("id" to id)
                // a messageId of -1 is not sent
                if (messageId != -1L) {
                    map["messageId"] = messageId
                }
                qualityApi.getReworkQualityDetail(JsonBodyUtil.toRequestBody(map))
            }
            setOnSuccess { data ->
                qualityItems.clear()
                data?.qualityItems?.let { qualityItems.addAll(it) }
                inspectionDetail.value = data
                // tells the message list that the message behind this screen is read now
                LiveDataBus.getInstance().post(MessageDetailLoadSuccessEvent(id))
            }
            setOnComplete {
                showLoading(false)
            }
        }
    }

    private fun submit() {
        val total = qualityTotalAmount
        if (total == null) {
            showToast("请输入质检总数量")
            return
        }
        if (total < 1) {
            showToast("质检总数量不可低于1")
            return
        }
        val bad = badAmount
        if (bad == null) {
            showToast("请输入不良数量")
            return
        }
        if (bad > total) {
            showToast("不良数量不可大于质检总数量")
            return
        }
        showLoading(true)
        request<Boolean> {
            setApi {
                val req = hashMapOf(
                    "id" to id,
                    "badAmount" to bad,
                    "qualityTotalAmount" to total,
                    "qualityItems" to qualityItems,
                    "remark" to remark
                )
                qualityApi.updateReworkQuality(JsonBodyUtil.toRequestBody(req))
            }
            setOnSuccess {
                showToast("返工质检成功")
                submitResult.value = true
            }
            setOnComplete {
                showLoading(false)
            }
        }
    }

    /** Uploads the photo [uri] for the quality item at [position]; the URL comes back through [uploadResult]. */
    fun startImageUpload(position: Int, uri: Uri) {
        showLoading(true)
        request<OssInfoBean> {
            setApi {
                commonApi.getOssPolicy()
            }
            setOnSuccess { policy ->
                upload(position, uri, policy)
            }
            setOnError { _, _, _ ->
                showLoading(false)
            }
        }
    }

    private fun upload(position: Int, uri: Uri, policy: OssInfoBean?) {
        viewModelScope.launch(Dispatchers.IO) {
            val copied = try {
                ImageSaver.saveUriAsJpeg(BaseApp.getApp(), uri)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            if (copied == null) {
                uploadFailed()
                return@launch
            }
            ImageSaver.compressImage(BaseApp.getApp(), copied) { compressed, file ->
                if (!compressed || file == null) {
                    copied.delete()
                    uploadFailed()
                    return@compressImage
                }
                OssUploader(
                    BaseApp.getApp(), policy?.endPoint, policy?.bucket, policy?.accessKeyId,
                    policy?.accessKeySecret, policy?.securityToken
                ).upload(file.absolutePath, file.name) { success, url ->
                    copied.delete()
                    file.delete()
                    if (success && url != null) {
                        viewModelScope.launch { showLoading(false) }
                        uploadResult.postValue(Pair(position, url))
                    } else {
                        uploadFailed()
                    }
                }
            }
        }
    }

    private fun uploadFailed() {
        viewModelScope.launch(Dispatchers.Main) {
            showLoading(false)
            showToast("图片上传失败")
        }
    }
}
