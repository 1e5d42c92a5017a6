package com.veldato.zhldl.ui.activity

import android.content.Intent
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import androidx.core.view.isVisible
import app.util.ToastUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.lib.util.KeyboardHelper
import com.veldato.zhldl.R
import com.veldato.zhldl.base.ui.base.activity.GYBaseListActivity
import com.veldato.zhldl.base.ui.dialog.SinglePickDialog
import com.veldato.zhldl.bean.BaseInfoBean
import com.veldato.zhldl.bean.NameStatusBean
import com.veldato.zhldl.bean.WorkPersonalFileBean
import com.veldato.zhldl.databinding.ActivityWorkerPersonalFileListBinding
import com.veldato.zhldl.ui.dialog.WorkerFilterDialog
import com.veldato.zhldl.vm.WorkPersonalFileViewModel
import action.ListAction

@Route(path = "/app/workerPersonalFileList")
class WorkerPersonalFileActivity :
    GYBaseListActivity<ActivityWorkerPersonalFileListBinding, WorkPersonalFileViewModel, WorkPersonalFileBean>() {

    override fun initViews() {
        super.initViews()

        // Hides the keyboard before the refresh so the list is visible when results arrive. The
        // search text itself is already in the view model from the text watcher.
        binding.tvSearch.setOnClickListener {
            KeyboardHelper.hideKeyboard(this, binding.etSearch)
            viewModel.dispatch(ListAction.Refresh)
        }

        binding.tvFilter.setOnClickListener {
            // Filter options are requested only once a base is chosen. The dialog opens later,
            // from the nameStatusLiveData observer, when they arrive.
            if (viewModel.currentBase == null) {
                ToastUtils.showToast(this, "请选择基地")
            } else {
                viewModel.loadNameStatuses()
            }
        }

        // Returning true consumes only the search action. Other IME actions fall through to
        // default handling.
        binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH) {
                viewModel.dispatch(ListAction.Refresh)
                KeyboardHelper.hideKeyboard(this, binding.etSearch)
                true
            } else {
                false
            }
        }

        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                binding.ivClear.isVisible = !s.isNullOrEmpty()
                // Typing only stores the query. The list reloads only from the search button or
                // the IME search action, so clearing with ivClear does not reload either.
                viewModel.searchInfo = binding.etSearch.text?.toString()
            }
        })

        binding.ivClear.setOnClickListener {
            binding.etSearch.setText("")
        }

        binding.tvBase.setOnClickListener {
            if (viewModel.currentBase == null) {
                ToastUtils.showToast(this, "暂无可用基地")
            } else {
                showBasePickerDialog()
            }
        }
    }

    override fun getToolbarTitle(): String {
        return "劳工人事档案"
    }

    override fun isToolbarEnabled(): Boolean {
        return true
    }

    override fun isRefreshEnabled(): Boolean {
        return true
    }

    override fun initData2() {
        viewModel.loadBaseInfos()
    }

    override fun observeViewModel() {
        viewModel.nameStatusLiveData.observe(this) {
            showFilterDialog(it)
        }
        // Every emission, including a null base, triggers a Load. A null base falls back to the
        // prompt text.
        viewModel.currentBaseLiveData.observe(this) {
            val baseName = it?.baseName ?: "请选择基地"
            binding.tvBase.text = baseName
            viewModel.dispatch(ListAction.Load)
        }
    }

    override fun isLoadMoreEnabled(): Boolean {
        return true
    }

    override fun getItemLayoutId(): Int {
        return R.layout.item_worker_personal_file
    }

    override fun convertItem(
        holder: BaseViewHolder,
        item: WorkPersonalFileBean
    ) {

        val workerName = item.appWorkerVO?.name ?: "-"
        val workerStatusName = item.appWorkerVO?.workerStatusName ?: "_"
        val departmentName = item.appWorkerVO?.departmentName ?: "_"
        val positionName = item.appWorkerVO?.positionName ?: "_"
        val workerType = item.appWorkerVO?.workerTypeName ?: "_"
        val phone = item.appWorkerVO?.phone ?: "_"

        holder.setText(R.id.tv_name, workerName)
            .setText(R.id.tv_status, workerStatusName)
            .setText(R.id.tv_department, departmentName)
            .setText(R.id.tv_position, positionName)
            .setText(R.id.tv_worker_type, workerType)
            .setText(R.id.tv_phone, phone)
    }

    override fun onAdapterCreated(adapter: BaseQuickAdapter<WorkPersonalFileBean, BaseViewHolder>) {
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.data[position]
            val intent = Intent(this, WorkerPersonalFileDetailActivity::class.java).apply {
                // The key must match the one WorkerPersonalFileDetailActivity reads. The extra is
                // appWorkerVO, not the whole list item.
                putExtra("workPersonalDetail", item.appWorkerVO)
            }
            startActivity(intent)
        }

        // Child clicks reach the listener below only for ids registered here.
        adapter.addChildClickViewIds(R.id.tv_phone)
        adapter.setOnItemChildClickListener { _, view, position ->
            if(view.id == R.id.tv_phone){
                val item = adapter.data[position]
                val phoneNum = item.appWorkerVO?.phone
                if(!phoneNum.isNullOrEmpty()){
                    // ACTION_DIAL only opens the dialer with the number filled in. It places no
                    // call and needs no call permission.
                    val uri = Uri.parse("tel:${phoneNum}")
                    val intent = Intent(Intent.ACTION_DIAL, uri)
                    startActivity(intent)
                }
            }
        }
    }

    private fun showBasePickerDialog() {
        SinglePickDialog.newInstance<BaseInfoBean>()
            .setTitle("请选择基地")
            .setItems(viewModel.baseInfoList)
            .setSelected(viewModel.currentBase)
            .setOnPicked { base ->
                    viewModel.currentBase = base
                    // The label is set here directly, and the list refreshes with the newly picked
                    // base.
                    binding.tvBase.text = base.baseName
                    viewModel.dispatch(ListAction.Refresh)
            }
            .showWhenResumed(this)
    }

    // first: department options, second: position options
    private fun showFilterDialog(it: Pair<List<NameStatusBean>, List<NameStatusBean>>) {
        // The callback overwrites all four filters before one refresh. The dialog is preset with
        // the current values, so unchanged choices are kept.
        WorkerFilterDialog.newInstance { departmentId, workerType, positionId, workerStatus ->
            viewModel.departmentId = departmentId
            viewModel.workerType = workerType
            viewModel.positionId = positionId
            viewModel.workerStatus = workerStatus

            viewModel.dispatch(ListAction.Refresh)
        }
            .setDepFilter(it.first, viewModel.departmentId)
            .setPosFilter(it.second, viewModel.positionId)
            .setTypeAndStatus(viewModel.workerType, viewModel.workerStatus)
            .showWhenResumed(this)
    }
}
