/*
 * Collects the inputs for a farming quality inspection record, loads the option data each step
 * depends on, and submits the record after validating it. The selection setters reset in a
 * cascade. A new greenhouse clears the workflow choice, a new workflow clears the row, counts and
 * quality items and then loads a template, and a new row clears the counts and reloads planting
 * history. Image upload fetches an OSS policy, then saves, compresses and uploads the picture on
 * the IO dispatcher, and posts the position and URL. handleIntent sends each ConnectState value to
 * one loader or to submit.
 */
package com.veldato.zhldl.vm

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.state.ConnectState
import com.common.lib.base.app.BaseApp
import com.common.lib.util.JsonBodyUtil
import com.veldato.zhldl.base.manager.GreenHouseManager
import com.veldato.zhldl.base.viewmodel.GYBaseCommViewModel
import com.veldato.zhldl.bean.BaseInfoBean
import com.veldato.zhldl.bean.FilterWorkerInfoBean
import com.veldato.zhldl.bean.NameStatusBean
import com.veldato.zhldl.bean.OssInfoBean
import com.veldato.zhldl.bean.PlantBankHistoryDetailBean
import com.veldato.zhldl.bean.SubmitTemplateItemBean
import com.veldato.zhldl.bean.ValueLabelTreeBean
import com.veldato.zhldl.bean.WorkFlowTreeBean
import oss.OssUploader
import image.ImageSaver
import network.ServiceLocator
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import api.CommonApi
import api.PlantMaintainApi
import api.QualityApi

/**
 * 农事工作-质检新增，含图片上传。
 */
class FarmingInspectionAddViewModel: GYBaseCommViewModel<ConnectState>() {

    /**
     * Holds the workflow tree returned by loadWorkflows, filtered to the selected base.
     */
    val workflowListLiveData = MutableLiveData<List<WorkFlowTreeBean>>()
    /**
     * Only ever set to true: by loadTemplate when the template has items, and by clearQualityItems
     * every time it runs.
     */
    val qualityEnabledLiveData = MutableLiveData<Boolean>()
    /**
     * Unit name from the loaded template; an error in the template request sets it back to null.
     */
    val unitNameLiveData = MutableLiveData<String?>()
    val plantBankHistoryLiveData = MutableLiveData<PlantBankHistoryDetailBean?>()
    // 图片上传结果：位置与图片地址
    val greenhouseLiveData = MutableLiveData<Pair<Int, String>>()
    /**
     * Set to true only after addFarmingQuality succeeds.
     */
    val submitSuccessLiveData = MutableLiveData<Boolean>()
    /**
     * Filled by loadBaseGreenhouses with the worker tree for the current base.
     */
    val greenhouseTreeLiveData = MutableLiveData<List<ValueLabelTreeBean>?>()

    /**
     * Resolved from ServiceLocator on first use and then reused.
     */
    private val inspectionApi by lazy { ServiceLocator.get(QualityApi::class.java) }
    private val commonApi by lazy { ServiceLocator.get(CommonApi::class.java) }

    // 日期
    var workDate: String? = null
    // 基地
    var baseGreenhouse: ValueLabelTreeBean? = null
        /**
         * Changed only through setGreenhouses, so a new base or greenhouse always clears the
         * workflow selection as well.
         */
        private set
    // 温室
    var workGreenhouse: ValueLabelTreeBean? = null
        private set
    // 一级工序
    var firstWorkFlow: WorkFlowTreeBean? = null
    // 二级工序
    var secondWorkFlow: WorkFlowTreeBean? = null
    // 质检工序
    var workFlow: WorkFlowTreeBean? = null
    // 是否质检行面
    var whetherRelationPlant: Int? = null
        /**
         * Copied from the last-level workflow. A value of 1 makes a row required but the total
         * optional in submitInspection, and lets plant history supply categoryId.
         */
        private set
    // 行面
    var rowNo: String? = null
        /**
         * Set through setRowNo and cleared by resetRowAndCounts.
         */
        private set
    // 质检模板 ID
    var qualityTemplateId: Long? = null
    // 质检项
    val qualityItems: MutableList<SubmitTemplateItemBean> = arrayListOf()
    // 质检总量
    var qualityTotalAmount: Int? = null
    // 不良数量
    var badAmount: Int? = null
    // 类别 ID
    private var categoryId: Long? = null
    // 备注
    var remark: String? = null
    // 基地信息
    var baseInfo: BaseInfoBean? = null

    var nameStatus: NameStatusBean? = null

    var nameStatusAlt: NameStatusBean? = null
    // 质检人员
    var workerInfo: FilterWorkerInfoBean? = null
    /**
     * 获取 OSS 凭据后上传图片。
     */
    private fun startImageUpload(position: Int, uri:Uri) {
        // launchImageUpload runs only after the OSS policy arrives, and a policy error hides the
        // loader that beginImageUpload showed.
        request {
            api = { commonApi.getOssPolicy() }
            onSuccess {
                // Catches only exceptions thrown while launching; failures inside the coroutine go
                // to its CoroutineExceptionHandler instead.
                try {
                    launchImageUpload(uri, position, it)
                } catch (e: Exception) {
                    e.printStackTrace()
                    showLoading(false)
                }
            }
            onError{_,_,_->
                showLoading(false)
            }
        }
    }

    /**
     * 读取行面种植历史，关联行面时取其品类 ID。
     */
    fun loadPlantBankHistory() {
        showLoading(true)
        // The greenhouse, row and date are sent as they stand, even when null.
        request(false) {
            api = {
                val map = hashMapOf("greenhouseId" to workGreenhouse?.value, "rowSide" to rowNo, "workDate" to workDate)
                ServiceLocator.get(PlantMaintainApi::class.java).getPlantBankHistoryDetail(JsonBodyUtil.toJsonBody(map))
            }
            onSuccess{
                plantBankHistoryLiveData.value = it
                // Only row-linked workflows take the category from planting history; otherwise
                // categoryId stays null, as setRowNo reset it before this request.
                if(whetherRelationPlant==1){
                    categoryId = it?.plantCategoryId
                }
            }
            onComplete {
                showLoading(false)
            }
        }
    }

    /**
     * 按工序加载质检模板并生成质检项。
     */
    fun loadTemplate(workflowId: Long?) {
        showLoading(true)
        request {
            api = {
                val map = hashMapOf("workGreenhouseId" to workGreenhouse?.value, "workflowId" to workflowId)
                inspectionApi.enableFarmingQualityTemplate(JsonBodyUtil.toJsonBody(map))
            }
            onSuccess {
                // The template ID is stored even when the template has no items.
                this@FarmingInspectionAddViewModel.qualityTemplateId = it?.qualityTemplateId
                unitNameLiveData.value = it?.unitName
                // Rebuilds the list only when the response has items. For example, three template
                // items give three SubmitTemplateItemBean entries, each starting with 0 and an
                // empty list.
                if (it?.qualityItems?.isNotEmpty() == true) {
                    qualityItems.clear()
                    it.qualityItems?.forEach { item ->
                        qualityItems.add(
                            SubmitTemplateItemBean(
                                item.qualityItemId, item.qualityItemName, 0,
                                arrayListOf()
                            )
                        )
                    }

                    qualityEnabledLiveData.value = true
                }
            }
            // Only the unit name is cleared here; the template ID and items keep whatever
            // setWorkFlows left.
            onError { _, _, _ ->
                unitNameLiveData.value = null
            }
            onComplete { showLoading(false) }
        }
    }

    /**
     * 加载可质检的工序树。
     */
    fun loadWorkflows() {
        showLoading(true)
        request {
            // Asks for the tree of the selected base with the three flags set to 1, all as Long
            // values.
            api = {
                val map = hashMapOf(
                    "workBaseId" to baseGreenhouse?.value,
                    "status" to 1L,
                    "whetherQuality" to 1L,
                    "isQualityTemplate" to 1L
                )
                commonApi.getWorkflowTree(JsonBodyUtil.toJsonBody(map))
            }
            onSuccess {
                workflowListLiveData.value = it
            }
            onComplete {
                showLoading(false)
            }
        }
    }

    fun loadBaseGreenhouses() {
        showLoading(true)
        request(false) {
            // Takes the base ID from GreenHouseManager's current greenhouse, not from
            // baseGreenhouse.
            api = {
                val baseId = GreenHouseManager.instance.greenHouse?.baseId
                inspectionApi.getFarmingWorkerTree(baseId)
            }
            onSuccess{
                greenhouseTreeLiveData.value = it
            }
            onComplete {
                showLoading(false)
            }
        }
    }

    fun loadGreenhouseTree() {
        showLoading(true)
        request(false) {
            api = {
                val map = hashMapOf("companyId" to GreenHouseManager.instance.greenHouse?.companyId,
                    "status" to 1L,
                    "authorization" to 1L
                )
                ServiceLocator.get(CommonApi::class.java).getOrgTreeSecondLevel(JsonBodyUtil.toJsonBody(map))
            }
            onSuccess{
                uploadResultLiveData.value = it
            }
            onComplete {
                showLoading(false)
            }
        }
    }

    private fun launchImageUpload(uri: Uri, position: Int, ossInfoBean: OssInfoBean?) {
        // Runs on IO. The handler catches exceptions thrown in this block and returns to
        // viewModelScope's main dispatcher to show the toast and hide the loader.
        viewModelScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, e ->
            e.printStackTrace()
            viewModelScope.launch {
                showToast("图片上传失败")
                showLoading(false)
            }
        }) {
            // Writes the Uri to a JPEG file, then compresses it; the callback reports success and
            // the compressed file.
            val file = ImageSaver.saveUriAsJpeg(BaseApp.app, uri)
            ImageSaver.compressImage(BaseApp.app, file) { success, result ->
                if (success) {
                    result?.let {
                        val uploader = OssUploader(
                            BaseApp.app, ossInfoBean?.endPoint, ossInfoBean?.bucket, ossInfoBean?.accessKeyId,
                            ossInfoBean?.accessKeySecret, ossInfoBean?.securityToken
                        )
                        // Uploads under the compressed file's name. Both temporary files are
                        // deleted whatever the outcome, and postValue sends the result from a
                        // background thread.
                        uploader.upload(it.absolutePath, it.name) { success1, url ->
                            file.delete()
                            it.delete()
                            showLoading(false)
                            if (success1) {
                                greenhouseLiveData.postValue(Pair(position, url!!))
                            } else {
                                showToast("图片上传失败")
                            }
                        }
                    } ?: run {
                        showToast("图片上传失败")
                        showLoading(false)
                    }
                } else {
                    // When compression fails, only the saved JPEG exists, so only that file is
                    // deleted.
                    file.delete()
                    showLoading(false)
                    showToast("图片上传失败")
                }
            }
        }
    }

    /**
     * Each connection state starts exactly one action; any other state does nothing.
     */
    override fun handleIntent(intent: ConnectState) {
        when (intent) {
            ConnectState.ConnectConnecting -> loadBaseGreenhouses()
            ConnectState.ConnectFailed -> loadGreenhouseTree()
            ConnectState.ConnectIdle -> loadWorkflows()
            ConnectState.ConnectConnected -> submitInspection()
            else -> {}
        }
    }

    /**
     * The public entry point for image upload. Every success and failure path later calls
     * showLoading(false).
     */
    fun beginImageUpload(position: Int, uri: Uri) {
        showLoading(true)
        startImageUpload(position, uri)
    }

    /**
     * Changing either the base or the greenhouse clears the workflow, row, counts and items,
     * because those depend on the greenhouse.
     */
    fun setGreenhouses(base: ValueLabelTreeBean?, greenhouse: ValueLabelTreeBean?) {
        this.baseGreenhouse = base
        this.workGreenhouse = greenhouse
        resetWorkflowSelection()
    }

    fun setRowNo(row: String?) {
        // Resets before assigning, so the new row is kept while the old counts and categoryId are
        // cleared before history reloads.
        resetRowAndCounts()
        this.rowNo = row
        loadPlantBankHistory()
    }

    fun setWorkFlows(
        level1: WorkFlowTreeBean?,
        level2: WorkFlowTreeBean?,
        last: WorkFlowTreeBean?
    ) {
        firstWorkFlow = level1
        secondWorkFlow = level2
        workFlow = last
        // The row requirement follows the chosen last-level workflow, and a null workflow gives
        // null.
        whetherRelationPlant = last?.whetherRelationPlant
        resetRowAndCounts()
        clearQualityItems()
        // Clears the items first, so a template request that fails or returns nothing leaves no
        // stale items.
        loadTemplate(workFlow?.value)
    }

    fun resetQualityCounts() {
        qualityTotalAmount = null
        badAmount = null
    }

    fun resetRowAndCounts() {
        rowNo = null
        categoryId = null
        resetQualityCounts()
    }

    /**
     * Also sets the quality-enabled flag to true, even though the list is now empty.
     */
    fun clearQualityItems() {
        qualityTemplateId = null
        qualityItems.clear()
        qualityEnabledLiveData.value = true
    }

    fun resetWorkflowSelection() {
        firstWorkFlow = null
        secondWorkFlow = null
        workFlow = null
        whetherRelationPlant = null
        resetRowAndCounts()
        clearQualityItems()
    }

    /**
     * Checks run in order, and the first failure shows a toast and stops. For example, with a
     * row-linked workflow, no row and no bad amount, only the row message appears.
     */
    fun submitInspection() {
        if(this.workDate==null){
            showToast("请选择工作日期")
            return
        }
        if(this.workGreenhouse==null){
            showToast("请选择工作温室")
            return
        }

        if(this.workFlow==null){
            showToast("请选择质检工序")
            return
        }

        // A row is required only when whetherRelationPlant is 1.
        if(whetherRelationPlant==1&&this.rowNo==null){
            showToast("请选择质检行面")
            return
        }
        if(this.badAmount == null){
            showToast("请输入不良数量")
            return
        }
        // A total is required only for workflows not linked to a row.
        if(whetherRelationPlant!=1&&this.qualityTotalAmount == null){
            showToast("请输入质检总数量")
            return
        }
        // A total of 0 is rejected, and a null total passes this check.
        if(this.qualityTotalAmount?.equals (0) == true){
            showToast("质检总数量不可低于1")
            return
        }
        // When whetherRelationPlant is 1, the checks above do not force qualityTotalAmount to be
        // set, so the comparison only runs when a total was entered; a non-null total of 0 is
        // already rejected by the check before it.
        if(this.qualityTotalAmount != null && this.badAmount!! > this.qualityTotalAmount!!){
            showToast("不良数量不可大于质检总数量")
            return
        }
        showLoading(true)
        // Sends every field, nulls included; qualityItems goes in as the live list and is turned
        // into JSON by JsonBodyUtil.
        request(false) {
            api = {
                val map = hashMapOf(
                    "workDate" to workDate, "personnelFileId" to workerInfo?.personnelFileId,
                    "workflowId" to workFlow?.value,
                    "whetherRelationPlant" to whetherRelationPlant,
                    "workGreenhouseId" to workGreenhouse?.value,
                    "rowNo" to rowNo,
                    "qualityTemplateId" to qualityTemplateId,
                    "qualityItems" to qualityItems,
                    "badAmount" to badAmount,
                    "qualityTotalAmount" to qualityTotalAmount,
                    "categoryId" to categoryId,
                    "remark" to remark,
                )
                inspectionApi.addFarmingQuality(JsonBodyUtil.toJsonBody(map))
            }
            onSuccess{
                showToast("质检成功")
                submitSuccessLiveData.value = true
            }
            onComplete { showLoading(false) }
        }
    }

    /**
     * Holds the second-level organisation tree loaded by loadGreenhouseTree.
     */
    val uploadResultLiveData = MutableLiveData<List<ValueLabelTreeBean>?>()
}
