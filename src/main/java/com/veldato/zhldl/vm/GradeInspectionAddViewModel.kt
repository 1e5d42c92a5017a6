/*
 * Backs a screen for recording a graded quality inspection. The user picks a work base and
 * greenhouse, then three workflow levels, and the chosen quality workflow loads a template of
 * inspection items. Photos are uploaded to OSS, and the entered counts and items are validated and
 * posted as one JSON body. Selecting something higher up clears what depends on it: a new work
 * base clears the workflows and items, and new workflows clear the items and amounts before the
 * template reloads. Results reach the UI through the MutableLiveData fields, and the loading
 * indicator is shown for each request and hidden when it ends or fails.
 */
package com.veldato.zhldl.vm

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.CommonApi
import api.QualityApi
import app.state.ConnectState
import com.common.lib.base.app.BaseApp
import com.common.lib.util.JsonBodyUtil
import com.veldato.zhldl.base.manager.GreenHouseManager
import com.veldato.zhldl.base.viewmodel.GYBaseCommViewModel
import com.veldato.zhldl.bean.FilterWorkerInfoBean
import com.veldato.zhldl.bean.OssInfoBean
import com.veldato.zhldl.bean.SubmitTemplateItemBean
import com.veldato.zhldl.bean.ValueLabelTreeBean
import com.veldato.zhldl.bean.WorkFlowTreeBean
import oss.OssUploader
import image.ImageSaver
import network.ServiceLocator
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GradeInspectionAddViewModel : GYBaseCommViewModel<ConnectState>() {
    private val inspectionService by lazy { ServiceLocator.get(QualityApi::class.java) }
    private val workflowService by lazy { ServiceLocator.get(CommonApi::class.java) }
    /**
     * Set only through selectWorkBase; its value is the workBaseId used when loading workflows.
     */
    var workBase: ValueLabelTreeBean? = null
        private set
    var greenhouse: ValueLabelTreeBean? = null
        private set
    /**
     * These three are set together by selectWorkFlows; only qualityFlow's value is sent, as
     * workflowId for both the template and the submission.
     */
    var firstWorkFlow: WorkFlowTreeBean? = null
        private set
    var secondWorkFlow: WorkFlowTreeBean? = null
        private set
    var qualityFlow: WorkFlowTreeBean? = null
        private set
    /**
     * Filled from the template response and cleared by resetItems.
     */
    var qualityTemplateId: Long? = null
    var qualityTotalAmount: Int? = null
    var badAmount: Int? = null
    private var categoryId: Long? = null
    var workerNo: Int? = null
    var remark: String? = null
    var workDate: String? = null
    var worker: FilterWorkerInfoBean? = null
        private set
    /**
     * One entry per template item, rebuilt by loadTemplate and sent whole as qualityItems on
     * submit.
     */
    var qualityItems = mutableListOf<SubmitTemplateItemBean>()
        private set
    val greenHouseList = MutableLiveData<List<ValueLabelTreeBean>?>()
    val workBaseList = MutableLiveData<List<ValueLabelTreeBean>?>()
    val workflowList = MutableLiveData<List<WorkFlowTreeBean>?>()
    /**
     * Posted true both after template items load and after resetItems empties the list, so
     * observers redraw the item list either way.
     */
    val itemsLoaded = MutableLiveData<Boolean>()
    val unitName = MutableLiveData<String?>()
    private val submitErrorLive = MutableLiveData<Any>()
    /**
     * Carries (position, url) so the UI knows which image slot the uploaded file belongs to.
     */
    val uploadResult = MutableLiveData<Pair<Int, String>>()
    val submitSuccess = MutableLiveData<Boolean>()

    /**
     * The loading indicator turned on here is turned off on every path of requestImageUpload and
     * uploadToOss.
     */
    fun uploadImage(position: Int, uri: Uri) {
        showLoading(true)
        requestImageUpload(position, uri)
    }

    /**
     * Checks the fields in a fixed order and stops at the first problem with a toast, so only one
     * message is shown at a time.
     */
    fun submit() {
        if (workerNo == null) {
            showToast("请输入编号")
            return
        }
        if (workDate == null) {
            showToast("请选择工作日期")
            return
        }
        if (greenhouse == null) {
            showToast("请选择工作温室")
            return
        }
        if (qualityFlow == null) {
            showToast("请选择质检工序")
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
        // Total must be at least 1 and badAmount may not exceed it: bad 5 with total 3 gives
        // compareTo 1 and is rejected, while bad 3 with total 3 gives 0 and passes.
        qualityTotalAmount?.let {
            if (it == 0) {
                showToast("质检总数量不可低于1")
                return
            }
            if (badAmount!!.compareTo(it) == 1) {
                showToast("不良数量不可大于质检总数量")
                return
            }
        }
        showLoading(true)
        request(false) {
            setApi {
                // Nullable fields such as worker and remark are put into the map as they are, so
                // they may go out as null.
                val data = HashMap<String, Any?>()
                data["workDate"] = workDate
                data["personnelFileId"] = worker?.personnelFileId
                data["workflowId"] = qualityFlow?.value
                data["workGreenhouseId"] = greenhouse?.value
                data["qualityTemplateId"] = qualityTemplateId
                data["qualityItems"] = qualityItems
                data["badAmount"] = badAmount
                data["qualityTotalAmount"] = qualityTotalAmount
                data["categoryId"] = categoryId
                data["remark"] = remark
                data["workerNo"] = workerNo
                inspectionService.addGradedQuality(
                    JsonBodyUtil.toRequestBody(data)
                )
            }
            setOnSuccess {
                showToast("质检成功")
                submitSuccess.value = true
            }
            setOnComplete {
                showLoading(false)
            }
        }
    }

    /**
     * Loads the item template for the current greenhouse and the given workflow id.
     */
    private fun loadTemplate(id: Long?) {
        showLoading(true)
        request {
            setApi {
                val data = HashMap<String, Any?>()
                data["workGreenhouseId"] = greenhouse?.value
                data["workflowId"] = id
                inspectionService.enableGradedQualityTemplate(
                    JsonBodyUtil.toRequestBody(data)
                )
            }
            setOnSuccess {
                val items = it?.qualityItems
                // The template id and unit name are stored even when the item list is empty.
                qualityTemplateId = it?.qualityTemplateId
                unitName.value = it?.unitName
                // When the template has no items, qualityItems keeps its previous content, which
                // selectWorkFlows has already cleared.
                if (!items.isNullOrEmpty()) {
                    qualityItems.clear()
                    items.forEach { item ->
                        qualityItems.add(
                            SubmitTemplateItemBean(
                                item.qualityItemId, item.qualityItemName, 0, mutableListOf()
                            )
                        )
                    }
                    itemsLoaded.value = true
                }
            }
            // Clears the unit label on failure so a value from an earlier template is not shown.
            setOnError { _, _, _ ->
                unitName.value = null
            }
            setOnComplete {
                showLoading(false)
            }
        }
    }

    /**
     * Loads the workflow tree for the selected work base; the status, whetherQuality and
     * isQualityTemplate values are fixed filters sent with every call.
     */
    private fun loadWorkFlows() {
        showLoading(true)
        request {
            setApi {
                val data = HashMap<String, Any?>()
                data["workBaseId"] = workBase?.value
                data["status"] = 1L
                data["whetherQuality"] = 2L
                data["isQualityTemplate"] = 1L
                workflowService.getWorkflowTree(JsonBodyUtil.toRequestBody(data))
            }
            setOnSuccess {
                workflowList.value = it
            }
            setOnComplete {
                showLoading(false)
            }
        }
    }

    /**
     * Company comes from the greenhouse currently held by GreenHouseManager, not from anything
     * chosen on this screen.
     */
    private fun loadWorkBases() {
        showLoading(true)
        request(false) {
            setApi {
                val data = HashMap<String, Any?>()
                val greenHouse = GreenHouseManager.getInstance().getGreenHouse()
                data["companyId"] = greenHouse?.companyId
                data["status"] = 1L
                data["authorization"] = 1L
                ServiceLocator.get(CommonApi::class.java)
                    .getOrgTreeSecondLevel(JsonBodyUtil.toRequestBody(data))
            }
            setOnSuccess {
                workBaseList.value = it
            }
            setOnComplete {
                showLoading(false)
            }
        }
    }

    /**
     * Uses the baseId of GreenHouseManager's current greenhouse to fetch the tree posted to
     * greenHouseList.
     */
    private fun loadGreenHouses() {
        showLoading(true)
        request(false) {
            setApi {
                val greenHouse = GreenHouseManager.getInstance().getGreenHouse()
                inspectionService.getFarmingWorkerTree(greenHouse?.baseId)
            }
            setOnSuccess {
                greenHouseList.value = it
            }
            setOnComplete {
                showLoading(false)
            }
        }
    }

    /**
     * Each ConnectState value starts one action: Failed loads work bases, Connecting loads
     * greenhouses, Idle loads workflows and Connected submits.
     */
    override fun handleIntent(intent: ConnectState) {
        when (intent) {
            ConnectState.ConnectFailed -> {
                loadWorkBases()
            }

            ConnectState.ConnectConnecting -> {
                loadGreenHouses()
            }

            ConnectState.ConnectIdle -> {
                loadWorkFlows()
            }

            ConnectState.ConnectConnected -> {
                submit()
            }
        }
    }

    /**
     * Clears the workflows and items because they belong to the old base; the entered amounts are
     * kept.
     */
    fun selectWorkBase(workBase: ValueLabelTreeBean?, greenhouse: ValueLabelTreeBean?) {
        this.workBase = workBase
        this.greenhouse = greenhouse
        resetWorkFlows()
    }

    /**
     * First fetches OSS credentials, then hands them to uploadToOss; each failure here also hides
     * the loading indicator.
     */
    private fun requestImageUpload(position: Int, uri: Uri) {
        request(false) {
            setApi {
                workflowService.getOssPolicy()
            }
            setOnSuccess {
                // Catches only errors thrown while the upload coroutine is being started; errors
                // inside the coroutine go to its exception handler.
                try {
                    uploadToOss(uri, position, it)
                } catch (e: Exception) {
                    e.printStackTrace()
                    showLoading(false)
                }
            }
            setOnError { _, _, _ ->
                showLoading(false)
            }
        }
    }

    // Saves and compresses the picked image, uploads it to OSS and posts (position, url) on success.
    private fun uploadToOss(uri: Uri, position: Int, data: OssInfoBean?) {
        // File work runs on the IO dispatcher; the handler starts a new coroutine on
        // viewModelScope so the toast and loading updates run there rather than on the IO thread.
        viewModelScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, e ->
            e.printStackTrace()
            viewModelScope.launch {
                showToast("图片上传失败")
                showLoading(false)
            }
        }) {
            val file = ImageSaver.saveUriAsJpeg(BaseApp.getApp(), uri)
            ImageSaver.compressImage(BaseApp.getApp(), file) { success, newFile ->
                if (success) {
                    if (newFile != null) {
                        val uploader = OssUploader(
                            BaseApp.getApp(),
                            data?.endPoint,
                            data?.bucket,
                            data?.accessKeyId,
                            data?.accessKeySecret,
                            data?.securityToken
                        )
                        uploader.upload(
                            newFile.absolutePath, newFile.name
                        ) { success, ossUrl ->
                            file.delete()
                            newFile.delete()
                            showLoading(false)
                            if (success) {
                                // postValue is used because this callback may arrive off the main
                                // thread.
                                uploadResult.postValue(
                                    Pair(
                                        position, ossUrl!!
                                    )
                                )
                            } else {
                                showToast("图片上传失败")
                            }
                        }
                    } else {
                        showToast("图片上传失败")
                        showLoading(false)
                    }
                } else {
                    file.delete()
                    showLoading(false)
                    showToast("图片上传失败")
                }
            }
        }
    }

    /**
     * A new quality flow makes the old items and counts invalid, so both are cleared before the
     * matching template is requested.
     */
    fun selectWorkFlows(
        firstWorkFlow: WorkFlowTreeBean?,
        secondWorkFlow: WorkFlowTreeBean?,
        qualityFlow: WorkFlowTreeBean?
    ) {
        this.firstWorkFlow = firstWorkFlow
        this.secondWorkFlow = secondWorkFlow
        this.qualityFlow = qualityFlow
        resetItems()
        resetAmounts()
        loadTemplate(this.qualityFlow?.value)
    }

    fun resetAmounts() {
        qualityTotalAmount = null
        badAmount = null
    }

    /**
     * Leaves unitName as it is; only loadTemplate changes it.
     */
    fun resetItems() {
        qualityTemplateId = null
        qualityItems.clear()
        itemsLoaded.value = true
    }

    private fun resetWorkFlows() {
        firstWorkFlow = null
        secondWorkFlow = null
        qualityFlow = null
        resetItems()
    }
}
