/*
 * Runs a quality-inspection form. It reads an inspection id and type from the intent, sends
 * ScanStarted to the view model, and fills header labels and a template item list from the view
 * model's LiveData. Each template row holds a count stepper and a horizontal strip of at most 10
 * photos. The row counts are summed into the bad-count field, and the bad-count and total-count
 * fields together drive the pass-rate label. The option button sends ScanStopped, and any emission
 * on submitLiveData sets RESULT_OK and closes the screen.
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
import app.state.ScanState
import app.util.ToastUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.lib.util.DecimalUtils
import com.common.lib.util.KeyboardHelper
import com.common.lib.util.ViewUtils
import com.common.lib.widget.OffsetItemDeco
import com.veldato.zhldl.R
import com.veldato.zhldl.base.ui.base.activity.GYBaseVMActivity
import com.veldato.zhldl.bean.SubmitTemplateItemBean
import com.veldato.zhldl.databinding.ActivityFarmingInspectBinding
import com.veldato.zhldl.ui.dialog.PhotoPickDialog
import com.veldato.zhldl.vm.FarmingInspectViewModel
import com.veldato.zhldl.widget.InspectCountOperateView
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

/**
 * 农事质检页面
 */
class FarmingInspectActivity :
    GYBaseVMActivity<ActivityFarmingInspectBinding, FarmingInspectViewModel>() {
    /**
     * Outer list adapter, assigned at the end of setupRecycler; observers reach it through safe
     * calls, so they do nothing to the list before it exists.
     */
    private var adapter: BaseQuickAdapter<*, *>? = null
    override fun observeViewModel() {
        // The pair's first value is used as a template item index and its second as an image url.
        viewModel.imageAddedLiveData.observe(this) {
            // The outer adapter has one header view, so template item index N sits at adapter
            // position N + 1.
            val queryAdapter =
                adapter?.getViewByPosition(it.first + 1, R.id.recycler_view) as? RecyclerView
            if (queryAdapter == null) {
                // The row is off screen: the url goes into the item, and the row shows it when
                // bound again.
                viewModel.templateItems[it.first].imgUrls.add(it.second)
                adapter?.notifyItemChanged(it.first + 1)
                return@observe
            }
            val inspectQuestionImageAdapter =
                queryAdapter.adapter as BaseQuickAdapter<String, BaseViewHolder>
            // The row is visible, so the url is appended straight to its photo strip, inserted at
            // the end, and scrolled into view so the new image shows.
            inspectQuestionImageAdapter.data.add(it.second)
            inspectQuestionImageAdapter.notifyItemInserted(inspectQuestionImageAdapter.data.lastIndex)
            queryAdapter.scrollToPosition(inspectQuestionImageAdapter.data.lastIndex)
            // The tenth image hides the add button, matching the size == 10 check that convert
            // applies when the row is rebound.
            if (inspectQuestionImageAdapter.data.size == 10) {
                adapter?.getViewByPosition(it.first + 1, R.id.iv_add_image)?.visibility = View.GONE
            }
        }
        // Fills the header labels from the detail; a null detail or an empty field shows "-".
        viewModel.detailLiveData.observe(this) { item ->
            mViewBinding.tvDepartment.text = "所属部门：${textOrDash(item?.depName)}"
            mViewBinding.tvGroup.text = "所属分组：${textOrDash(item?.groupName)}"
            mViewBinding.tvWorkerName.text = "劳工姓名：${textOrDash(item?.workerName)}"
            mViewBinding.tvWorkFlow.text = "工序：${textOrDash(item?.workflowName)}"
            mViewBinding.tvGreenhouseName.text = "工作温室：${textOrDash(item?.workGreenhouseName)}"
            mViewBinding.tvRowSide.text = "工作行/面：${textOrDash(item?.rowNo)}"
            // When whetherRelationPlant is 1 the total comes from the detail: for example a
            // qualityTotalAmount of 250 shows "植株总头数：250" and puts "250" into the locked field,
            // whose watcher then sets viewModel.totalCount to 250; a null amount leaves the field
            // empty and totalCount null.
            val dynamicRelation = item?.whetherRelationPlant == 1
            mViewBinding.tvAmount.text =
                "植株总头数：${if (dynamicRelation && item != null) (item.qualityTotalAmount.takeIf { it != null } ?: "-") else "-"}"
            if (dynamicRelation) {
                mViewBinding.etTotalCount.isEnabled = false
                mViewBinding.etTotalCount.setText(item?.qualityTotalAmount?.toString().orEmpty())
            } else {
                mViewBinding.etTotalCount.isEnabled = true
            }
        }

        // The outer adapter was built over viewModel.templateItems, so a full refresh rebinds
        // every row against the loaded template.
        viewModel.templateLiveData.observe(this) { item ->
            mViewBinding.tvTotalCount.text = "质检总数量/${textOrDash(item?.unitName ?: "-")}"
            adapter?.notifyDataSetChanged()
            mViewBinding.tvTemplate.text = "质检模版：${textOrDash(item?.qualityTemplateName)}"
        }
        viewModel.submitLiveData.observe(this) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * Pass rate is (total − bad) × 100 / total, divided and formatted by DecimalUtils; for total
     * 200 and bad 15 that is 18500 / 200 = 92.5 before formatting. A total of 0 returns "0%"
     * without dividing. Callers only reach the else branch once both counts are non-null.
     */
    private fun getRateText(): String {
        return if (viewModel.totalCount == 0) {
            "0%"
        } else {
            val passCount = viewModel.totalCount!! - viewModel.badCount!!
            DecimalUtils.toPlainString2(DecimalUtils.divideDefaultScale(passCount * 100, viewModel.totalCount!!)) + "%"
        }
    }

    /**
     * Sums every template item's qualityAmount, e.g. 3 + 0 + 2 = 5, writes it into the bad-count
     * field and stores it.
     */
    private fun updateBadCountText() {
        var badCount = 0
        viewModel.templateItems.forEach {
            badCount += it.qualityAmount
        }
        // setText runs the bad-count watcher, which updates the pass-rate label before the sum is
        // stored on the next line.
        mViewBinding.etBadCount.setText(badCount.toString())
        viewModel.badCount = badCount
    }


    /**
     * Null and empty text both map to "-", so unset fields show a dash instead of a blank label.
     */
    private fun textOrDash(text: CharSequence?): String {
        return if (text.isNullOrEmpty()) "-" else text.toString()
    }

    override fun initData() {
        // Missing extras default to 0; both values are assigned before ScanStarted is sent.
        viewModel.inspectionId = intent.getLongExtra("id", 0)
        viewModel.inspectType = intent.getIntExtra("type", 0)
        viewModel.handleIntent(ScanState.ScanStarted)
    }

    /**
     * Opens PhotoViewActivity on the tapped strip's full url list at the tapped index, with a
     * shared-element transition on the tapped view under the name "photo".
     */
    private fun openPhotoViewer(imageView: View, adapter: BaseQuickAdapter<*,*>, currentIndex: Int) {
        val options: ActivityOptionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(
            this,
            imageView,
            "photo"
        )
        val intent = Intent(this, PhotoViewActivity::class.java)
        intent.putStringArrayListExtra("imageUriList", adapter.data as ArrayList<String>)
        intent.putExtra("imageIndex", currentIndex)
        ContextCompat.startActivity(this, intent, options.toBundle())
    }

    private fun setupRecycler() {
        mViewBinding.recyclerView.apply {
            addItemDecoration(OffsetItemDeco(bottom = ViewUtils.intDpToPx(10)))
            layoutManager = LinearLayoutManager(this@FarmingInspectActivity)
            adapter = object : BaseQuickAdapter<SubmitTemplateItemBean, BaseViewHolder>(
                R.layout.item_inspection_info,
                viewModel.templateItems
            ) {
                // Runs on every bind of a recycled row, so the count listener and the inner
                // adapter are replaced each time and always point at the current item.
                override fun convert(holder: BaseViewHolder, item: SubmitTemplateItemBean) {
                    holder.setGone(R.id.iv_add_image, item.imgUrls.size == 10)
                    holder.setText(R.id.tv_title, item.qualityItemName)
                    val inspectCountOperateView =
                        holder.getView<InspectCountOperateView>(R.id.inspectCountView)
                    // A stepper change writes the new count into the item, then recomputes the
                    // total bad count across all items.
                    inspectCountOperateView.onCountChange = {
                        item.qualityAmount = it
                        this@FarmingInspectActivity.updateBadCountText()
                    }
                    val recyclerView = holder.getView<RecyclerView>(R.id.recycler_view)
                    recyclerView.run {
                        layoutManager = LinearLayoutManager(
                            this@FarmingInspectActivity,
                            LinearLayoutManager.HORIZONTAL,
                            false
                        )
                        // The photo strip adapter is rebuilt on every bind over this item's
                        // imgUrls.
                        adapter = object : BaseQuickAdapter<String, BaseViewHolder>(
                            R.layout.item_inspect_image,
                            item.imgUrls
                        ) {
                            override fun convert(holder: BaseViewHolder, item: String) {
                                val imageView = holder.getView<ImageView>(R.id.iv_image)

                                //显示图片
                                Glide.with(this@FarmingInspectActivity)
                                    .load(item)
                                    .placeholder(R.color.color_E7E7E7)
                                    .transition(DrawableTransitionOptions.withCrossFade())
                                    .into(imageView)
                            }
                        }.apply {
                            // view_delete removes the url at that position and shows the row's add
                            // button again, since the strip is now under 10. Tapping iv_image
                            // opens the viewer.
                            addChildClickViewIds(R.id.view_delete, R.id.iv_image)
                            setOnItemChildClickListener { adapter, view, position ->
                                if (view.id == R.id.view_delete) {
                                    adapter.data.removeAt(position)
                                    notifyItemRemoved(position)
                                    // This holder is the outer row's holder, not the image holder,
                                    // so it is the row's add button that reappears.
                                    holder.setGone(R.id.iv_add_image, false)
                                } else if (view.id == R.id.iv_image) {
                                    this@FarmingInspectActivity.openPhotoViewer(
                                        view,
                                        adapter,
                                        position
                                    )
                                }
                            }
                        }
                        // Each rebind starts the strip at its first image.
                        scrollToPosition(0)
                    }
                }
            }.apply {
                // The only header view, a "质检项目" caption. It is why the observer shifts template
                // index N to adapter position N + 1.
                val header = TextView(this@FarmingInspectActivity).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewUtils.intDpToPx(37)
                    )
                    setPadding(ViewUtils.intDpToPx(15), 0, 0, 0)
                    gravity = Gravity.CENTER_VERTICAL
                    setTextColor(Color.parseColor("#999999"))
                    textSize = 12f
                    text = "质检项目"
                }
                addHeaderView(header)
                addChildClickViewIds(R.id.iv_add_image)
                // Only the add-image button is registered for child clicks, and its position is
                // passed on to pickImage.
                setOnItemChildClickListener { adapter, view, position ->
                    if (view.id == R.id.iv_add_image) {
                        pickImage(position)
                    }
                }
            }.also { this@FarmingInspectActivity.adapter = it }
        }

    }

    /**
     * The chosen photo is handed to the view model together with the row position it was picked
     * for.
     */
    private fun pickImage(position: Int) {
        PhotoPickDialog
            .newInstance()
            .setOnPhotoPickListener { viewModel.selectPhoto(position, it) }
            .show(this)
    }

    override fun getToolbarTitle(): String {
        return "开始质检"
    }

    override fun isToolbarEnabled(): Boolean {
        return true
    }

    override fun initView() {
        mViewBinding.run {
            tvOption.text = "完成"
            // Hides the keyboard first so a field still being edited is not left open, then sends
            // ScanStopped to the view model.
            ViewUtils.setSafeClickListener(tvOption) {
                KeyboardHelper.hideKeyboard(this@FarmingInspectActivity, etBadCount)
                viewModel.handleIntent(ScanState.ScanStopped)
            }
            // The list is set up before the watchers are attached, so the first bad-count sums
            // find the fields ready.
            setupRecycler()
            etBadCount.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                // An empty field clears badCount and shows "-", because no rate can be computed.
                override fun afterTextChanged(s: Editable?) {
                    if (s?.toString().isNullOrEmpty()) {
                        viewModel.badCount = null
                        tvPassRate.text = "-"
                        return
                    }
                    // The field holds digits only; a number beyond Int range reads as Int.MAX_VALUE.
                    val totalCount = s.toString().toIntOrNull() ?: Int.MAX_VALUE
                    // Anything over 10000, e.g. 12000, is reset to "10000". That setText runs this
                    // watcher again, which stores 10000 and updates the rate. Selection 5 puts the
                    // cursor after the five characters.
                    if (totalCount > 10000) {
                        etBadCount.setText("10000")
                        etBadCount.setSelection(5)
                        ToastUtils.showToast(this@FarmingInspectActivity, "不能输入大于10,000的数字")
                        return
                    }
                    viewModel.badCount = totalCount
                    // More bad items than the total would give a negative rate, so it is shown as
                    // "0%". For example, total 50 and bad 60 gives "0%".
                    if (viewModel.totalCount != null) {//已经输入了总数
                        if (totalCount > viewModel.totalCount!!) {
                            tvPassRate.text = "0%"
                        } else {
                            tvPassRate.text = getRateText()
                        }
                    } else {
                        tvPassRate.text = "-"
                    }
                }
            })


            etTotalCount.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                // Mirrors the bad-count watcher for the total. Empty clears totalCount and the
                // rate, and values over 100000000 are reset to that limit, with the cursor placed
                // after its nine characters.
                override fun afterTextChanged(s: Editable?) {
                    if (s?.toString().isNullOrEmpty()) {
                        viewModel.totalCount = null
                        tvPassRate.text = "-"
                        return
                    }
                    // A number beyond Int range reads as Int.MAX_VALUE, as in the bad-count field.
                    val totalCount = s.toString().toIntOrNull() ?: Int.MAX_VALUE
                    if (totalCount > 100000000) {
                        etTotalCount.setText("100000000")
                        etTotalCount.setSelection(9)
                        ToastUtils.showToast(this@FarmingInspectActivity, "不能输入大于100,000,000的数字")
                        return
                    }
                    viewModel.totalCount = totalCount
                    if (viewModel.badCount != null) {//已经输入了不合格数
                        // Same guard from the other side: a total smaller than the bad count shows
                        // "0%". A total of 0 with bad 0 also ends as "0%" through getRateText.
                        if (viewModel.badCount!! > totalCount) {
                            tvPassRate.text = "0%"
                        } else {
                            tvPassRate.text = getRateText()
                        }
                    } else {
                        tvPassRate.text = "-"
                    }
                }
            })

            etRemark.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    // The remark is copied into the view model on every edit, so it always holds
                    // the latest text when ScanStopped is sent.
                    viewModel.remark = mViewBinding.etRemark.text?.toString()

                }
            })
        }
    }

    companion object {
    }
}
