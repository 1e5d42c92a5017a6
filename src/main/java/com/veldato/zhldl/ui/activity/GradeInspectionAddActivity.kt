/*
 * Screen for entering a graded quality-inspection record: worker number, work date, greenhouse,
 * process, bad and total counts with a derived pass rate, a remark, and per-item counts with up to
 * ten photos each. initData wires the inputs, while the greenhouse row, process row and toolbar
 * action each pass a ConnectState value to viewModel.handleIntent. observeViewModel reacts to what
 * the view model emits: it opens the picker dialogs, places uploaded photo urls into rows and
 * finishes with RESULT_OK on submitSuccess. Fields must be filled in order: the date needs a
 * worker number, the greenhouse also needs a date, and the process also needs a greenhouse. The
 * two count inputs are mirrored into viewModel.badAmount and qualityTotalAmount by TextWatchers,
 * which every setText on those fields re-triggers.
 */
package com.veldato.zhldl.ui.activity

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
import androidx.core.widget.addTextChangedListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.lib.util.DecimalUtils
import com.common.lib.util.KeyboardHelper
import com.common.lib.util.intDpToPx
import com.common.lib.util.setSafeClickListener
import com.common.lib.widget.OffsetItemDeco
import com.veldato.zhldl.R
import com.veldato.zhldl.base.ui.base.activity.GYBaseVMActivity
import com.veldato.zhldl.base.ui.dialog.DatePickDialog
import com.veldato.zhldl.base.ui.dialog.DoublePickDialog
import com.veldato.zhldl.bean.SubmitTemplateItemBean
import com.veldato.zhldl.databinding.ActivityAddGradeInspectionBinding
import com.veldato.zhldl.ui.dialog.PhotoPickDialog
import com.veldato.zhldl.ui.dialog.WorkFlowSelectDialog
import com.veldato.zhldl.vm.GradeInspectionAddViewModel
import com.veldato.zhldl.widget.InspectCountOperateView
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.veldato.zhldl.bean.ValueLabelTreeBean
import app.state.ConnectState
import app.util.DateUtils
import app.util.StringUtils
import app.util.ToastUtils

class GradeInspectionAddActivity : GYBaseVMActivity<ActivityAddGradeInspectionBinding, GradeInspectionAddViewModel>() {
    /**
     * Adapter of the inspection-item list, built in initData; until then it is null and the ?.
     * calls on it do nothing.
     */
    private var detailAdapter: BaseQuickAdapter<SubmitTemplateItemBean, BaseViewHolder>? = null
    override fun observeViewModel() {
        // Each emission opens the two-level greenhouse picker with the view model's current
        // workBase and greenhouse preselected; a null or empty list only shows a toast.
        viewModel.workBaseList.observe(this) {
            if (it.isNullOrEmpty()) {
                ToastUtils.showToast(this, "无可用温室")
            } else {
                (DoublePickDialog.newInstance() as DoublePickDialog<ValueLabelTreeBean>)
                    .setTitle("请选择温室")
                    .setItems(it)
                    .setSelection(viewModel.workBase, viewModel.greenhouse)
                    .setOnPicked { parent, child ->
                        if (child != null) {
                            // A new greenhouse makes the process and every count stale, so they
                            // are cleared and the detail section is hidden; the setText("") calls
                            // also fire the count watchers, which set badAmount and
                            // qualityTotalAmount to null.
                            binding.workGreenhouseText.text = child.label
                            binding.inspectProcessText.text = ""
                            binding.linkContainer.visibility = View.GONE
                            binding.detailLayout.visibility = View.GONE
                            binding.plantAmountText.text = ""
                            binding.badCountInput.setText("")
                            binding.totalCountInput.setText("")
                            binding.passRateText.text = ""
                        }
                        // Runs even when no child was picked, so the view model then gets the
                        // parent alone.
                        viewModel.selectWorkBase(parent, child)
                    }
                    .showWhenResumed(this)
            }
        }
        viewModel.workflowList.observe(this) {
            if (it.isNullOrEmpty()) {
                ToastUtils.showToast(this, "无可用工序")
            } else {
                WorkFlowSelectDialog.newInstance()
                    .withTitle("请选择工序")
                    .withItems(it)
                    .withOptions(
                        viewModel.workBase?.value,
                        2, 1, 1, false
                    )
                    .withSelected(viewModel.firstWorkFlow, viewModel.secondWorkFlow, viewModel.qualityFlow)
                    .withOnPicked { one, two, three ->
                        if (three != null) {
                            // Only a third-level pick resets the counts; the cleared inputs
                            // re-enter their watchers, which null both amounts and write "-" as
                            // the pass rate before the line below does the same.
                            binding.inspectProcessText.text = three.label
                            binding.linkContainer.visibility = View.GONE
                            binding.totalCountInput.isEnabled = true
                            binding.totalCountInput.hint = "请输入"
                            binding.plantAmountText.text = "-"
                            binding.totalCountInput.setText("")
                            binding.badCountInput.setText("")
                            binding.passRateText.text = "-"
                        }
                        viewModel.selectWorkFlows(one, two, three)
                        // The detail section is shown after any pick, even one without a third
                        // level.
                        binding.detailLayout.visibility = View.VISIBLE
                    }.showWhenResumed(this)
            }
        }
        viewModel.uploadResult.observe(this) {
            // first is an index into qualityItems and second the uploaded url; the header view
            // takes adapter position 0, so item i sits at position i + 1.
            val recycle =
                detailAdapter?.getViewByPosition(it.first + 1, R.id.recycler_view) as? RecyclerView
            if (recycle == null) {
                // The row is off screen: the url goes into the item, and the row shows it when
                // bound again.
                viewModel.qualityItems[it.first].imgUrls.add(it.second)
                // Rebinding the row lets convert recheck the ten-photo limit for the enlarged
                // list.
                detailAdapter?.notifyItemChanged(it.first + 1)
                return@observe
            }
            // The row is on screen, so the url is added through its photo strip's adapter and the
            // strip scrolls to the new photo.
            val adapter = recycle.adapter as BaseQuickAdapter<String, BaseViewHolder>
            adapter.data.add(it.second)
            adapter.notifyItemInserted(adapter.data.lastIndex)
            recycle.scrollToPosition(adapter.data.lastIndex)
            // The size is checked after the add, so the add button is hidden when the tenth url
            // arrives; convert applies the same limit on rebind.
            if (adapter.data.size == 10)
                detailAdapter?.getViewByPosition(it.first + 1, R.id.iv_add_image)?.visibility =
                    View.GONE
        }
        viewModel.itemsLoaded.observe(this) {
            // Redraws every row once the view model reports its items loaded.
            detailAdapter?.notifyDataSetChanged()
        }
        viewModel.unitName.observe(this) {
            binding.totalCountText.text = "质检总数量/${StringUtils.format(it)}"
        }
        viewModel.submitSuccess.observe(this) {
            // Hands RESULT_OK back to the caller before closing.
            this.setResult(RESULT_OK)
            this.finish()
        }
    }

    /**
     * 计算品检总数
     */
    private fun computeTotal() {
        // Sums the per-item counts, e.g. items at 3, 0 and 5 give 8. Writing the sum into
        // badCountInput fires its TextWatcher, which clamps values above 10000 and refreshes the
        // pass rate before badAmount is set here.
        var total = 0
        viewModel.qualityItems.forEach { item ->
            total += item.qualityAmount
        }
        binding.badCountInput.setText(total.toString())
        viewModel.badAmount = total
    }

    /**
     * Gate for the greenhouse and process rows: a work date must be picked first.
     */
    private fun checkDetail(): Boolean {
        if (viewModel.workDate.isNullOrEmpty()) {
            ToastUtils.showToast(this, "请先选择工作日期")
            return false
        }
        return true
    }

    /**
     * A worker number is required before the date, greenhouse or process can be chosen; workerNo
     * stays null while the field is empty.
     */
    private fun checkNo(): Boolean {
        if (viewModel.workerNo == null) {
            ToastUtils.showToast(this, "请输入编号")
            return false
        }
        return true
    }

    /**
     * Gate for the process row: a greenhouse must be picked first.
     */
    private fun checkGreenhouse(): Boolean {
        if (viewModel.greenhouse == null) {
            ToastUtils.showToast(this, "请先选择工作温室")
            return false
        }
        return true
    }

    /**
     * Pass rate as (total − bad) × 100 / total; callers only reach it with both amounts set and
     * bad not above total. For example total 200 and bad 15 give 18500 / 200 = 92.5 before
     * formatting. A total of zero returns "0%" instead of dividing.
     */
    private fun calcPass(): String {
        if (viewModel.qualityTotalAmount != 0) {
            val numerator = (viewModel.qualityTotalAmount!! - viewModel.badAmount!!) * 100
            val quotient = DecimalUtils.divideDefaultScale(numerator, viewModel.qualityTotalAmount!!)
            return DecimalUtils.toPlainString2(quotient) + "%"
        } else return "0%"
    }

    override fun initData() {
        // The date can be picked only after a worker number; the dialog opens on the previously
        // chosen date when there is one.
        binding.workDateLayout.setSafeClickListener {
            KeyboardHelper.hideKeyboard(
                this,
                binding.workDateLayout
            )
            if (checkNo())
                DatePickDialog.newInstance()
                    .setTitle("请选择日期")
                    .setOnDatePicked {
                        // The date is kept as formatted text and parsed back when the dialog
                        // reopens.
                        viewModel.workDate = DateUtils.formatDate(it)
                        binding.workDateText.text = viewModel.workDate
                    }
                    .apply {
                        if (viewModel.workDate.isNullOrEmpty().not())
                            setSelectedDate(DateUtils.parseDate(viewModel.workDate!!))
                    }
                    .showWhenResumed(this)

        }
        // This row only passes ConnectState.ConnectFailed to handleIntent; the picker opens from
        // the workBaseList observer when that list is emitted.
        binding.greenhouseLayout.setSafeClickListener {
            KeyboardHelper.hideKeyboard(this, binding.greenhouseLayout)
            if (!checkNo()) return@setSafeClickListener
            if (!checkDetail()) return@setSafeClickListener
            viewModel.handleIntent(ConnectState.ConnectFailed)
        }
        // This row only passes ConnectState.ConnectIdle to handleIntent; the picker opens from the
        // workflowList observer.
        binding.workFlowLayout.setSafeClickListener {
            KeyboardHelper.hideKeyboard(this, binding.workFlowLayout)
            if (!checkNo()) return@setSafeClickListener
            if (!checkDetail()) return@setSafeClickListener
            if (!checkGreenhouse()) return@setSafeClickListener
            viewModel.handleIntent(ConnectState.ConnectIdle)
        }
        // Text that fails to parse, such as a number beyond Int range, is logged and leaves the
        // previous workerNo in place; only an empty field clears it.
        binding.noInput.addTextChangedListener {
            if (it.isNullOrEmpty().not()) {
                try {
                    viewModel.workerNo = it.toString().toInt()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else viewModel.workerNo = null
        }
        // The remark is copied into the view model on every edit, so it is current whenever the
        // toolbar action runs.
        binding.remarkInput.addTextChangedListener {
            viewModel.remark = binding.remarkInput.text?.toString()
        }
        binding.badCountInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            // Empty text clears badAmount and shows "-". A value above 10000 is replaced by
            // "10000" with the cursor at the end; that setText re-enters this method, which then
            // stores 10000. Otherwise the pass rate is "-" without a total, "0%" when bad exceeds
            // the total, and calcPass's result otherwise.
            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString()
                if (!text.isNullOrEmpty()) {
                    // The input field takes digits only; a number beyond Int range reads as
                    // Int.MAX_VALUE.
                    val input = text.toIntOrNull() ?: Int.MAX_VALUE
                    if (input > 10000) {
                        binding.badCountInput.setText("10000")
                        binding.badCountInput.setSelection("10000".length)
                        ToastUtils.showToast(this@GradeInspectionAddActivity, "不能输入大于10,000的数字")
                    } else {
                        viewModel.badAmount = input
                        if (viewModel.qualityTotalAmount != null) {
                            if (input > viewModel.qualityTotalAmount!!) {
                                binding.passRateText.text = "0%"
                            } else {
                                binding.passRateText.text = calcPass()
                            }
                        } else {
                            binding.passRateText.text = "-"
                        }
                    }
                } else {
                    viewModel.badAmount = null
                    binding.passRateText.text = "-"
                }
            }
        })
        binding.totalCountInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            // Mirrors the bad-count watcher with a cap of 100000000: the clamp re-enters this
            // method, and a total below badAmount shows "0%".
            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString()
                if (!text.isNullOrEmpty()) {
                    val input = text.toIntOrNull() ?: Int.MAX_VALUE
                    if (input > 100000000) {
                        binding.totalCountInput.setText("100000000")
                        binding.totalCountInput.setSelection("100000000".length)
                        ToastUtils.showToast(this@GradeInspectionAddActivity, "不能输入大于100,000,000的数字")
                    } else {
                        viewModel.qualityTotalAmount = input
                        if (viewModel.badAmount != null) {
                            if (viewModel.badAmount!! > input) {
                                binding.passRateText.text = "0%"
                            } else {
                                binding.passRateText.text = calcPass()
                            }
                        } else {
                            binding.passRateText.text = "-"
                        }

                    }
                } else {
                    viewModel.qualityTotalAmount = null
                    binding.passRateText.text = "-"
                }
            }
        })
        // Each inspection-item row gets 10 dp of space below it.
        binding.recyclerView.addItemDecoration(
            OffsetItemDeco(
                bottom = intDpToPx(10)
            )
        )
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // Rows are bound from viewModel.qualityItems; edits made in a row, such as a count change
        // or a removed photo, are written to that row's SubmitTemplateItemBean.
        detailAdapter = object : BaseQuickAdapter<SubmitTemplateItemBean, BaseViewHolder>(
            R.layout.item_inspection_info,
            viewModel.qualityItems
        ) {
            override fun convert(
                holder: BaseViewHolder,
                item: SubmitTemplateItemBean
            ) {
                // The add-photo button is hidden once a row holds ten urls, the same limit the
                // upload observer applies.
                val invisible = item.imgUrls.size == 10
                holder.setGone(R.id.iv_add_image, invisible)
                holder.setText(R.id.tv_title, item.qualityItemName)
                val countOperateView = holder.getView<InspectCountOperateView>(R.id.inspectCountView)
                countOperateView.setCount(item.qualityAmount)
                // Each count change updates the item and recomputes the bad-count total across all
                // items.
                countOperateView.onCountChange = {
                    item.qualityAmount = it
                    computeTotal()
                }
                val recyclerView = holder.getView<RecyclerView>(R.id.recycler_view)
                recyclerView.layoutManager =
                    LinearLayoutManager(this@GradeInspectionAddActivity, RecyclerView.HORIZONTAL, false)
                // The photo strip gets a new adapter on every bind, built on item.imgUrls, so a
                // rebound row always shows the item's current urls.
                val adapter = object :
                    BaseQuickAdapter<String, BaseViewHolder>(
                        R.layout.item_inspect_image,
                        item.imgUrls
                    ) {
                    override fun convert(holder: BaseViewHolder, item: String) {
                        val image = holder.getView<ImageView>(R.id.iv_image)
                        Glide.with(this@GradeInspectionAddActivity)
                            .load(item)
                            .placeholder(R.color.color_E7E7E7)
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(image)
                    }
                }
                adapter.addChildClickViewIds(R.id.view_delete, R.id.iv_image)
                adapter.setOnItemChildClickListener { _, view, position ->
                    if (view.id == R.id.view_delete) {
                        // After a removal the row is under ten photos again, so the add button is
                        // shown.
                        adapter.data.removeAt(position)
                        adapter.notifyItemRemoved(position)
                        holder.setGone(R.id.iv_add_image, false)
                    } else if (view.id == R.id.iv_image) {
                        // The tapped image is the shared element named "photo"; PhotoViewActivity
                        // receives the whole url list and the tapped index.
                        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                            this@GradeInspectionAddActivity,
                            view,
                            "photo"
                        )
                        val intent = Intent(this@GradeInspectionAddActivity, PhotoViewActivity::class.java)
                        intent.putStringArrayListExtra("imageUriList", adapter.data as ArrayList<String>)
                        intent.putExtra("imageIndex", position)
                        ContextCompat.startActivity(this@GradeInspectionAddActivity, intent, options.toBundle())
                    }
                }
                recyclerView.adapter = adapter
                // A recycled strip may have been scrolled for another item, so it is reset to the
                // first photo.
                recyclerView.scrollToPosition(0)
            }
        }

        // This header takes adapter position 0, which is why the upload observer adds one to an
        // item index.
        detailAdapter!!.addHeaderView(TextView(this).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                intDpToPx(37)
            )
            setPadding(intDpToPx(15), 0, 0, 0)
            gravity = Gravity.CENTER_VERTICAL
            setTextColor(Color.parseColor("#999999"))
            textSize = 12F
            text = "质检项目"
        })
        detailAdapter!!.addChildClickViewIds(R.id.iv_add_image)
        // A picked photo goes to viewModel.uploadImage with the row position; the uploaded url
        // comes back through uploadResult.
        detailAdapter!!.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.iv_add_image) {
                PhotoPickDialog.newInstance().setOnPicked {
                    viewModel.uploadImage(position, it)
                }
                    .showWhenResumed(this)

            }
        }
        binding.recyclerView.adapter = detailAdapter
    }

    override fun getToolbarTitle(): String = "新增分级质检"

    override fun getToolbarSubtitle(): String = "完成"

    override fun isToolbarEnabled(): Boolean = true

    /**
     * Toolbar action "完成": passes ConnectState.ConnectConnected to handleIntent; success arrives
     * through submitSuccess, which closes the screen with RESULT_OK.
     */
    override fun onToolbarActionClick(view: View) {
        KeyboardHelper.hideKeyboard(this, view)
        viewModel.handleIntent(ConnectState.ConnectConnected)
    }

    fun afterBinding() {}

}
