/*
 * Shows one quality inspection record and lets the user edit it after pressing the toolbar option.
 * initData passes the record id and type from the intent to the view model and starts loading. The
 * detail observer then fills the header fields, and the list adapter renders
 * viewModel.qualityItems. Editing is gated by viewModel.isFormDirty: it controls which fields are
 * enabled, the per-item counters, the image add and delete buttons, and what the option button
 * does. Images are picked per item, uploaded through the view model, and come back through
 * imageUploadResult as an item index paired with a URL.
 */
package com.veldato.zhldl.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.state.SessionState
import app.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.lib.util.DecimalUtils
import com.common.lib.util.dp
import com.common.lib.util.setSafeClickListener
import com.common.lib.widget.OffsetItemDeco
import com.veldato.zhldl.R
import com.veldato.zhldl.base.ui.base.activity.GYBaseVMActivity
import com.veldato.zhldl.bean.SubmitTemplateItemBean
import com.veldato.zhldl.databinding.ActivityGradeInspectBinding
import com.veldato.zhldl.ui.dialog.PhotoPickDialog
import com.veldato.zhldl.vm.GradeInspectEditViewModel
import com.veldato.zhldl.widget.InspectCountOperateView

/**
 * Fields, counters, images and pass rate all read and write state held on
 * GradeInspectEditViewModel, so the view model is the single store the screen edits.
 */
class GradeInspectEditActivity : GYBaseVMActivity<ActivityGradeInspectBinding, GradeInspectEditViewModel>() {

    override fun getToolbarTitle(): String
        = "质检详情"

    override fun isToolbarEnabled(): Boolean
        = true

    /**
     * Three observers: upload results add an image to one row, detail data refills the form and
     * list, and a save result closes the screen with RESULT_OK.
     */
    override fun observeViewModel() {
        // result.first is used as an index into qualityItems, while adapter positions are one
        // higher because of the header view added in setupRecycler.
        viewModel.imageUploadResult.observe(this) { result ->
            // 列表含一个头部视图，位置需 +1
            val imageInspectRecyclerView =
                adapter?.getViewByPosition(result.first + 1, R.id.recycler_view) as? RecyclerView
            // A null view means the row has no bound view to update directly.
            if (imageInspectRecyclerView == null) {
                // The row is off screen: the url goes into the item, and the row shows it when
                // bound again.
                viewModel.qualityItems[result.first].imgUrls.add(result.second)
                adapter?.notifyItemChanged(result.first + 1)
                return@observe
            }
            // Fast path for a row that is on screen: the URL goes straight into that row's nested
            // image list, which then scrolls to show it.
            val adapter =
                imageInspectRecyclerView.adapter as BaseQuickAdapter<String, BaseViewHolder>
            adapter.data.add(result.second)
            adapter.notifyItemInserted(adapter.data.lastIndex)
            imageInspectRecyclerView.scrollToPosition(adapter.data.lastIndex)
            // Ten images is the per-item limit, the same bound convert uses to hide the add button
            // when the row is bound again.
            if (adapter.data.size == 10) {
                this.adapter?.getViewByPosition(result.first + 1, R.id.iv_add_image)?.visibility = View.GONE
            }
        }
        // Setting etTotalCount and etBadCount runs their TextWatchers from initView. Those
        // watchers copy the values into qualityTotalAmount and badAmount and write a computed pass
        // rate. tvPassRate is set afterwards, so the loaded passRate is what the user sees.
        // Missing amounts are shown as "0", and a missing pass rate as "-%".
        viewModel.detailLiveData.observe(this) { detail ->
            binding.run {
                tvBase.text = "所属基地：${textOrDash(detail?.baseName)}"
                tvDepartment.text = "所属部门：${textOrDash(detail?.depName)}"
                tvGroup.text = "所属分组：${textOrDash(detail?.groupName)}"
                tvWorkerName.text = "劳工姓名：${textOrDash(detail?.workerName)}"
                tvWorkFlow.text = "工序：${textOrDash(detail?.workflowName)}"
                tvGreenhouseName.text = "工作温室：${textOrDash(detail?.workGreenhouseName)}"
                tvTemplate.text = "质检模版：${textOrDash(detail?.qualityTemplateName)}"
                tvTotalCount.text = "质检总数量/${textOrDash(detail?.unitName)}"
                etTotalCount.setText(detail?.qualityTotalAmount?.toString() ?: "0")
                etBadCount.setText(detail?.badAmount?.toString() ?: "0")
                tvPassRate.text = "${detail?.passRate?.let { DecimalUtils.floatToString(it.toFloat()) }
                    ?: "-"}%"
                tvQualityUserName.text = "质检人：${textOrDash(detail?.qualityUserName)}"
                // These also run the etNo and etRemark watchers, so workerNo and remark in the
                // view model follow the loaded record.
                etNo.setText(detail?.workerNo)
                etRemark.setText(detail?.remark)
            }
            // Rebinds every row, because qualityItems may have changed along with the detail.
            adapter?.notifyDataSetChanged()
        }
        viewModel.saveResult.observe(this) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun initData() {
        // A missing extra falls back to 0 for both the record id and the type.
        viewModel.recordId = intent.getLongExtra("id", 0L)
        viewModel.qualityLevel = intent.getIntExtra("type", 0)
        viewModel.handleIntent(SessionState.SessionActive)
    }

    /**
     * Holds the outer list adapter created in setupRecycler, and stays null until then; header
     * offsets and row view lookups go through it.
     */
    private var adapter: BaseQuickAdapter<*, *>? = null
    /**
     * Sums qualityAmount over all items, so counts of 3, 2 and 0 give 5. It writes that total into
     * etBadCount, which also runs that field's watcher (cap and pass rate), and stores it in
     * badAmount.
     */
    private fun updateTotalCount() {
        var total = 0
        viewModel.qualityItems.forEach {
            total += it.qualityAmount
        }
        binding.etBadCount.setText(total.toString())
        viewModel.badAmount = total
    }

    /**
     * Both null and "" become "-", so empty server fields show a dash instead of a blank after the
     * label.
     */
    private fun textOrDash(sequence: CharSequence?): String {
        return if (sequence.isNullOrEmpty()) "-" else sequence.toString()
    }

    /**
     * Edit mode shows the required-field asterisks and enables the four inputs; read mode hides
     * the asterisks and disables the inputs.
     */
    private fun setEditMode(isEdit: Boolean) {
        if (isEdit) {
            binding.tvAmountAsterisk.visibility = View.VISIBLE
            binding.tvBadAsterisk.visibility = View.VISIBLE
            binding.tvNoAsterisk.visibility = View.VISIBLE
        } else {
            binding.tvAmountAsterisk.visibility = View.GONE
            binding.tvBadAsterisk.visibility = View.GONE
            binding.etTotalCount.isSelected = true
            binding.tvNoAsterisk.visibility = View.GONE
        }
        binding.etNo.isEnabled = isEdit
        binding.etRemark.isEnabled = isEdit
        binding.etTotalCount.isEnabled = isEdit
        binding.etBadCount.isEnabled = isEdit
    }

    private fun setupRecycler() {
        binding.recyclerView.run {
            addItemDecoration(OffsetItemDeco(bottom = 10.dp))
            layoutManager = LinearLayoutManager(this@GradeInspectEditActivity)
            // Rows are bound from viewModel.qualityItems, so edits made through a row go straight
            // into the items the view model holds.
            adapter = object : BaseQuickAdapter<SubmitTemplateItemBean, BaseViewHolder>(
                R.layout.item_inspection_info, viewModel.qualityItems
            ) {
                override fun convert(holder: BaseViewHolder, item: SubmitTemplateItemBean) {
                    // The add button shows only while editing and while the item has fewer than
                    // ten images.
                    holder.setGone(
                        R.id.iv_add_image, !viewModel.isFormDirty || item.imgUrls.size == 10
                    )
                    // The image strip and its divider are hidden only in read mode when the item
                    // has no images; while editing, the strip always shows so images can be added.
                    holder.setGone(
                        R.id.ll_images, !viewModel.isFormDirty && item.imgUrls.size == 0
                    )
                    holder.setGone(
                        R.id.view_divider, !viewModel.isFormDirty && item.imgUrls.size == 0
                    )
                    holder.setText(R.id.tv_title, item.qualityItemName)
                    holder.getView<InspectCountOperateView>(R.id.inspectCountView).run {
                        setEditAble(viewModel.isFormDirty)
                        // The callback is cleared before setCount, so that if setCount reports a
                        // change, binding a recycled view does not write into an item or recount
                        // the total.
                        onCountChange = null
                        setCount(item.qualityAmount)
                        // From here on, counter changes write into this item and recompute the bad
                        // total across all items.
                        onCountChange = { count ->
                            item.qualityAmount = count
                            updateTotalCount()
                        }
                    }
                    // A new horizontal layout manager and image adapter are created on every bind,
                    // so the strip always reflects the current item.imgUrls.
                    holder.getView<RecyclerView>(R.id.recycler_view).run {
                        layoutManager =
                            LinearLayoutManager(this@GradeInspectEditActivity, RecyclerView.HORIZONTAL, false)
                        val inspectImagesAdapter = object :
                            BaseQuickAdapter<String, BaseViewHolder>(
                                R.layout.item_inspect_image, item.imgUrls
                            ) {
                            override fun convert(holder: BaseViewHolder, item: String) {
                                val tempImg = holder.getView<ImageView>(R.id.iv_image)
                                // Delete badges show only in edit mode, so the delete branch below
                                // is reachable only while editing.
                                holder.setGone(R.id.view_delete, !viewModel.isFormDirty)
                                Glide.with(this@GradeInspectEditActivity).load(item)
                                    .placeholder(R.color.color_E7E7E7)
                                    .transition(DrawableTransitionOptions.withCrossFade()).into(tempImg)
                            }
                        }.apply {
                            // Delete removes the image from the strip. After a removal the item is
                            // below the ten-image limit, so the add button is shown again.
                            addChildClickViewIds(R.id.view_delete, R.id.iv_image)
                            setOnItemChildClickListener { adapter, view, position ->
                                if (view.id == R.id.view_delete) {
                                    adapter.data.removeAt(position)
                                    notifyItemRemoved(position)
                                    holder.setGone(
                                        R.id.iv_add_image, false
                                    )
                                } else if (view.id == R.id.iv_image) {
                                    // Tapping an image opens the viewer on the strip's full list,
                                    // starting at the tapped position.
                                    openPhotoViewer(view, adapter, position)
                                }
                            }
                        }
                        adapter = inspectImagesAdapter
                        this.scrollToPosition(0)
                    }
                }
            }.apply {
                // The fixed 37dp "质检项目" header is the reason every adapter position used for row
                // lookups is the item index plus one.
                val headerHeader = TextView(this@GradeInspectEditActivity)
                headerHeader.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    37.dp
                )
                headerHeader.setPadding(15.dp, 0, 0, 0)
                headerHeader.gravity = Gravity.CENTER_VERTICAL
                headerHeader.setTextColor(Color.parseColor("#999999"))
                headerHeader.textSize = 12F
                headerHeader.text = "质检项目"
                addHeaderView(headerHeader)
                // Only the add-image view of a row is clickable at this level; image and delete
                // clicks are handled by each nested adapter.
                addChildClickViewIds(R.id.iv_add_image)
                setOnItemChildClickListener { _, view, position ->
                    if (view.id == R.id.iv_add_image) {
                        pickImage(position)
                    }
                }
                // The adapter is stored in the activity field so the observers can find row views
                // and trigger rebinds.
                this@GradeInspectEditActivity.adapter = this@apply
            }
        }
    }

    private fun openPhotoViewer(view: View, adapter: BaseQuickAdapter<*, *>, position: Int) {
        // The tapped view is the shared element, under the transition name "photo".
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(this, view, "photo")
        val intent = Intent(this, PhotoViewActivity::class.java)
        // The viewer gets the whole image list of the row plus the tapped index as extras.
        intent.putStringArrayListExtra("imageUriList", adapter.data as ArrayList<String>)
        intent.putExtra("imageIndex", position)
        ContextCompat.startActivity(this, intent, options.toBundle())
    }

    /**
     * The picked image is sent to uploadPhoto with the item index; the uploaded URL comes back
     * later through imageUploadResult.
     */
    private fun pickImage(position: Int) {
        PhotoPickDialog.newInstance().setOnPickListener {
            viewModel.uploadPhoto(position, it)
        }.show(this)
    }

    /**
     * The screen opens read-only with the option labelled "编辑". The list and the text watchers are
     * set up here, before any data arrives.
     */
    override fun initView() {

        binding.run {
            tvOption.text = "编辑"
            setEditMode(false)
            // Pressing the option while editing hands SessionExpired to handleIntent. Pressing it
            // otherwise enters edit mode only when whetherQuality is 1; for any other value it
            // shows a toast and closes the screen.
            tvOption.setSafeClickListener {
                if (viewModel.isFormDirty) {
                    viewModel.handleIntent(SessionState.SessionExpired)
                } else {
                    if (viewModel.whetherQuality == 1) {
                        tvOption.text = "完成"
                        viewModel.isFormDirty = true
                        setEditMode(true)
                        adapter?.notifyDataSetChanged()
                    } else {
                        ToastUtils.showToast(this@GradeInspectEditActivity, "数据状态已变更，请刷新")
                        finish()
                    }
                }
            }
            setupRecycler()
            // An empty bad count clears badAmount and the rate. Text that is not a valid Int, such
            // as a number too large for Int, becomes Int.MAX_VALUE and is caught by the cap. Any
            // value above 10000 is replaced with "10000" and the cursor is placed after its five
            // digits; that replacement runs this watcher again with 10000. Otherwise the amount is
            // stored, and a bad count above the total gives a 0% pass rate.
            etBadCount.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int, after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(editable: Editable?) {
                    val text = editable?.toString()
                    if (text.isNullOrEmpty()) {
                        viewModel.badAmount = null
                        tvPassRate.text = "-"
                    } else {
                        val amount = text.toString().toIntOrNull() ?: Int.MAX_VALUE
                        if (amount > 10000) {
                            binding.etBadCount.setText("10000")
                            binding.etBadCount.setSelection(5)
                            ToastUtils.showToast(this@GradeInspectEditActivity, "不能输入大于10,000的数字")
                        } else {
                            viewModel.badAmount = amount
                            if (viewModel.qualityTotalAmount != null) {
                                if (amount > viewModel.qualityTotalAmount!!) {
                                    tvPassRate.text = "0%"
                                } else {
                                    tvPassRate.text = calculatePassRate()
                                }
                            } else {
                                tvPassRate.text = "-"
                            }
                        }
                    }
                }
            })
            // Mirrors the bad-count watcher: the cap is 100000000, the cursor goes after its nine
            // digits, and the same "0%" rule applies when the bad count exceeds the new total.
            etTotalCount.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int, after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(editable: Editable?) {
                    val text = editable?.toString()
                    if (text.isNullOrEmpty()) {
                        viewModel.qualityTotalAmount = null
                        tvPassRate.text = "-"
                    } else {
                        val amount = text.toString().toIntOrNull() ?: Int.MAX_VALUE
                        if (amount > 100000000) {
                            binding.etTotalCount.setText("100000000")
                            binding.etTotalCount.setSelection(9)
                            ToastUtils.showToast(this@GradeInspectEditActivity, "不能输入大于100,000,000的数字")
                        } else {
                            viewModel.qualityTotalAmount = amount
                            if (viewModel.badAmount != null) {
                                if (viewModel.badAmount!! > amount) {
                                    tvPassRate.text = "0%"
                                } else {
                                    tvPassRate.text = calculatePassRate()
                                }
                            } else {
                                tvPassRate.text = "-"
                            }
                        }
                    }
                }
            })
            tvQualityUserName.visibility = View.VISIBLE
            // Text that does not parse as an Int leaves workerNo at its previous value; only empty
            // text clears it.
            etNo.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int, after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(editable: Editable?) {
                    val text = etNo.text?.toString()
                    if (text.isNullOrEmpty()) {
                        viewModel.workerNo = null
                    } else {
                        try {
                            viewModel.workerNo = text.toInt()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            })
            // Copies the remark on every edit, including empty text.
            etRemark.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int, after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(editable: Editable?) {
                    viewModel.remark = etRemark.text?.toString()
                }
            })
        }
    }

    /**
     * Callers check that both amounts are non-null first. A zero total returns "0%", which avoids
     * dividing by zero. For example, a total of 200 with 15 bad gives 185 qualified, and
     * 185*100/200 = 92.5 before DecimalUtils formats it.
     */
    private fun calculatePassRate(): String {
        if (viewModel.qualityTotalAmount == 0) {
            return "0%"
        }
        // 计算质检合格数（质检总数量 - 不良数量）
        val qualifiedAmount = viewModel.qualityTotalAmount!! - viewModel.badAmount!!

        val result = DecimalUtils.divide2(qualifiedAmount * 100, viewModel.qualityTotalAmount!!)

        return "${DecimalUtils.toPlainString2(result)}%"
    }

    companion object {}
}
