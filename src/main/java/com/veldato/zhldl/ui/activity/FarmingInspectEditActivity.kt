/*
 * Shows one quality-inspection record and lets the user switch it into edit mode to change the
 * total and bad counts, per-item counts, item images and the remark. Data comes in through the
 * view model's LiveData into the binding and a header-topped list of template items, and each item
 * row holds its own horizontal image list. Edits go back through view-model setters: text watchers
 * push the counts and remark, item counters recompute the bad count, and picked photos go to
 * uploadImage. The option button switches between viewing and editing, and saveSuccessEvent
 * returns RESULT_OK and closes the screen.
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
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.lib.util.DecimalUtils
import com.common.lib.util.intDpToPx as dpToPx
import com.common.lib.util.setSafeClickListener
import com.common.lib.widget.OffsetItemDeco
import com.veldato.zhldl.R
import com.veldato.zhldl.base.ui.base.activity.GYBaseVMActivity
import com.veldato.zhldl.bean.SubmitTemplateItemBean
import com.veldato.zhldl.databinding.ActivityFarmingInspectBinding
import com.veldato.zhldl.ui.dialog.PhotoPickDialog
import com.veldato.zhldl.vm.FarmingInspectEditViewModel
import com.veldato.zhldl.widget.InspectCountOperateView
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class FarmingInspectEditActivity : GYBaseVMActivity<ActivityFarmingInspectBinding, FarmingInspectEditViewModel>() {
    /**
     * Assigned at the end of setupRecycler, so it stays null until then, and every use goes
     * through a safe call.
     */
    private var adapter: BaseQuickAdapter<SubmitTemplateItemBean, BaseViewHolder>? = null

    override fun observeViewModel() {

        // The event pairs an index into templateItems with an image url; adapter positions are
        // that index plus one because of the header.
        mViewModel.imageAddedEvent.observe(this) {
            // position + 1 skips the header view
            val recyclerView = adapter?.getViewByPosition(it.first + 1, R.id.recycler_view) as? RecyclerView
            if (recyclerView == null) {
                // The row is off screen: the url goes into the item, and the row shows it when
                // bound again.
                mViewModel.templateItems[it.first].imgUrls.add(it.second)
                adapter?.notifyItemChanged(it.first + 1)
                return@observe
            }
            // Adding through the row's adapter lets the insert be announced with
            // notifyItemInserted, so the row does not have to be fully rebound.
            val imageAdapter = recyclerView.adapter as BaseQuickAdapter<String, BaseViewHolder>
            imageAdapter.data.add(it.second)
            imageAdapter.notifyItemInserted(imageAdapter.data.lastIndex)
            recyclerView.scrollToPosition(imageAdapter.data.lastIndex)
            // Ten is the image limit, the same one convert uses for the add button: an item
            // holding 9 images that receives one more now has 10, so the button is hidden at once.
            if (imageAdapter.data.size == 10) {
                adapter?.getViewByPosition(it.first + 1, R.id.iv_add_image)?.visibility = View.GONE
            }
        }
        // The detail may be null, and each text field then falls back to "-" through textOrDash.
        mViewModel.inspectionDetail.observe(this) {
            mViewBinding.tvDepartment.text = "所属部门：${it?.depName.textOrDash()}"
            mViewBinding.tvGroup.text = "所属分组：${it?.groupName.textOrDash()}"
            mViewBinding.tvWorkerName.text = "劳工姓名：${it?.workerName.textOrDash()}"
            mViewBinding.tvWorkFlow.text = "工序：${it?.workflowName.textOrDash()}"
            mViewBinding.tvGreenhouseName.text = "工作温室：${it?.workGreenhouseName.textOrDash()}"
            mViewBinding.tvRowSide.text = "工作行/面：${it?.rowNo.textOrDash()}"
            // The plant head count is shown only when whetherRelationPlant is 1, and in that case
            // it reuses qualityTotalAmount.
            val amount = if (it?.whetherRelationPlant == 1) {
                it.qualityTotalAmount ?: "-"
            } else "-"
            mViewBinding.tvAmount.text = "植株总头数：${amount}"
            mViewBinding.tvTemplate.text = "质检模版：${it?.qualityTemplateName.textOrDash()}"
            mViewBinding.tvTotalCount.text = "质检总数量/${it?.unitName.textOrDash()}"
            // Setting these two fields runs the text watchers from initView, which push the counts
            // into the view model and recompute the pass rate.
            mViewBinding.etTotalCount.setText("${it?.qualityTotalAmount ?: 0}")
            mViewBinding.etBadCount.setText("${it?.badAmount ?: 0}")
            // The server's pass rate is formatted here; with no rate the label reads "-%".
            mViewBinding.tvPassRate.text = "${it?.passRate?.let { it1 -> DecimalUtils.floatToString(it1.toFloat()) } ?: "-"}%"
            mViewBinding.tvQualityUserName.text = "质检人：${it?.qualityUserName.textOrDash()}"
            mViewBinding.etRemark.setText(it?.remark.textOrDash())
            adapter?.notifyDataSetChanged()
        }
        mViewModel.saveSuccessEvent.observe(this) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun isToolbarEnabled(): Boolean = true
    override fun getToolbarTitle(): String {
        return "质检详情"
    }

    override fun initData() {
        // Missing extras fall back to 0 for both the id and the type.
        mViewModel.setInspectId(intent.getLongExtra("id", 0))
        mViewModel.setInspectType(intent.getIntExtra("type", 0))
        mViewModel.setSessionState(SessionState.SessionActive)
    }

    override fun initView() {
        mViewBinding.tvOption.text = "编辑"
        setEditMode(false)
        mViewBinding.tvOption.setSafeClickListener {
            // While editing, a second press only sets the session state to expired; the screen
            // closes later, when saveSuccessEvent fires.
            if (mViewModel.isEditable()) {
                mViewModel.setSessionState(SessionState.SessionExpired)
            } else {
                // Edit mode opens only when the latest status is 1; otherwise the user is told the
                // data changed and the screen closes, so no stale record gets edited.
                if (mViewModel.getLatestStatus() != 1) {
                    ToastUtils.showToast(this, "数据状态已变更，请刷新")
                    finish()
                } else {
                    mViewBinding.tvOption.text = "完成"
                    mViewModel.setEditing(true)
                    setEditMode(true)
                    // Rebinding every row makes convert read isEditable again, so the counters,
                    // add buttons and delete marks appear.
                    adapter?.notifyDataSetChanged()
                }
            }
        }
        setupRecycler()
        mViewBinding.etBadCount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // An empty field takes the null branch; text that does not parse as an Int, such
                // as "99999999999", becomes Int.MAX_VALUE so it hits the cap below.
                s?.toString()?.takeIf { it.isNotEmpty() }?.let { it.toIntOrNull() ?: Int.MAX_VALUE }?.apply {
                    if (this > 10000) {
                        // Replacing the text runs this watcher again with "10000", which passes
                        // the check and reaches setBadCount; index 5 puts the cursor after the
                        // five digits.
                        mViewBinding.etBadCount.setText("10000")
                        mViewBinding.etBadCount.setSelection(5)
                        ToastUtils.showToast(this@FarmingInspectEditActivity, "不能输入大于10,000的数字")
                    } else {
                        mViewModel.setBadCount(this)
                        mViewModel.totalCount?.also { total ->
                            mViewBinding.tvPassRate.text = if (this > total) "0%" else getPassRateText()
                        } ?: run {
                            mViewBinding.tvPassRate.text = "-"
                        }
                    }
                } ?: run {
                    // Clearing the field clears the count in the view model, so no pass rate can
                    // be worked out.
                    mViewModel.setBadCount(null)
                    mViewBinding.tvPassRate.text = "-"
                }
            }

        })
        mViewBinding.etTotalCount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Same parsing as the bad-count watcher, with a cap of 100,000,000, and index 9 is
                // the end of those nine digits.
                s?.toString()?.takeIf { it.isNotEmpty() }?.let { it.toIntOrNull() ?: Int.MAX_VALUE }?.apply {
                    if (this > 100000000) {
                        mViewBinding.etTotalCount.setText("100000000")
                        mViewBinding.etTotalCount.setSelection(9)
                        ToastUtils.showToast(this@FarmingInspectEditActivity, "不能输入大于100,000,000的数字")
                    } else {
                        mViewModel.setTotalCount(this)
                        mViewModel.badCount?.also { bad ->
                            mViewBinding.tvPassRate.text = if (bad > this) "0%" else getPassRateText()
                        } ?: run {
                            mViewBinding.tvPassRate.text = "-"
                        }
                    }
                } ?: run {
                    mViewModel.setTotalCount(null)
                    mViewBinding.tvPassRate.text = "-"
                }
            }

        })
        mViewBinding.tvQualityUserName.visibility = View.VISIBLE
        mViewBinding.etRemark.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Every edit is copied to the view model, so the remark is always in step with the
                // field.
                mViewModel.remark = mViewBinding.etRemark.text?.toString()
            }

        })
    }

    // The bad count is the sum of all item counts
    private fun updateQualityTotal() {
        // Item counts 2, 3 and 5 give 10. Writing it into etBadCount also runs that field's
        // watcher, which caps the value and updates the pass rate.
        var total = 0
        mViewModel.templateItems?.forEach {
            total += it.qualityAmount
        }
        mViewBinding.etBadCount.setText(total.toString())
        mViewModel.setBadCount(total)
    }

    /**
     * Rate = (total - bad) * 100 / total, e.g. total 200 and bad 30 give 17000 / 200 = 85 before
     * DecimalUtils formats it. Callers reach this only after checking both counts for null, which
     * the !! rely on; a total of 0 returns early so nothing is divided by zero.
     */
    private fun getPassRateText(): String {
        val total = mViewModel.totalCount
        if (total == 0) {
            return "0%"
        } else {
            val bad = mViewModel.badCount!!
            val percent = (total!! - bad) * 100
            val ratio = DecimalUtils.divideDefaultScale(percent, total)
            return "${DecimalUtils.toPlainString2(ratio)}%"
        }
    }

    /**
     * Null and empty text both come out as "-".
     */
    private fun CharSequence?.textOrDash(): String {
        if (this.isNullOrEmpty()) return "-"
        else return toString()
    }

    /**
     * Opens the viewer with the row's whole image list and the tapped index, using the tapped view
     * for a shared-element transition named "photo".
     */
    private fun startPhotoViewer(
        view: View,
        adapter: BaseQuickAdapter<*, *>,
        position: Int
    ) {
        val option = ActivityOptionsCompat.makeSceneTransitionAnimation(
            this, view, "photo"
        )
        val intent = Intent(this, PhotoViewActivity::class.java)
        intent.putStringArrayListExtra(
            "imageUriList",
            adapter.data as ArrayList<String>
        )
        intent.putExtra("imageIndex", position)
        ContextCompat.startActivity(this, intent, option.toBundle())
    }

    private fun setEditMode(editable: Boolean) {
        // In edit mode the asterisks mark the two count fields as required, and the total stays
        // locked while the status is 1.
        if (editable) {
            mViewBinding.tvAmountAsterisk.visibility = View.VISIBLE
            mViewBinding.tvBadAsterisk.visibility = View.VISIBLE
            mViewBinding.etTotalCount.isSelected = false
            if (mViewModel.getStatus() == 1) {
                mViewBinding.etTotalCount.isEnabled = false
            } else {
                mViewBinding.etTotalCount.isEnabled = true
            }
        } else {
            mViewBinding.tvAmountAsterisk.visibility = View.GONE
            mViewBinding.tvBadAsterisk.visibility = View.GONE
            mViewBinding.etTotalCount.isEnabled = false
            mViewBinding.etTotalCount.isSelected = true
        }
        // Remark and bad count follow the mode directly, with no status check.
        mViewBinding.etRemark.isEnabled = editable
        mViewBinding.etBadCount.isEnabled = editable
    }

    private fun setupRecycler() {
        mViewBinding.recyclerView.apply {
            // A 10dp gap goes below each row.
            addItemDecoration(OffsetItemDeco(bottom = dpToPx(10)))
            layoutManager = LinearLayoutManager(this@FarmingInspectEditActivity)
            adapter = object :
                BaseQuickAdapter<SubmitTemplateItemBean, BaseViewHolder>(
                    R.layout.item_inspection_info, mViewModel.templateItems
                ) {
                override fun convert(holder: BaseViewHolder, item: SubmitTemplateItemBean) {
                    // The add button shows only in edit mode while the item has fewer than 10
                    // images.
                    holder.setGone(
                        R.id.iv_add_image,
                        !mViewModel.isEditable() || item.imgUrls.size == 10
                    )
                    // The image area and its divider hide only in view mode with no images; in
                    // edit mode they stay, so the add button can be reached.
                    holder.setGone(
                        R.id.ll_images,
                        !mViewModel.isEditable() && item.imgUrls.size == 0
                    )
                    holder.setGone(
                        R.id.view_divider,
                        !mViewModel.isEditable() && item.imgUrls.size == 0
                    )
                    holder.setText(R.id.tv_title, item.qualityItemName)
                    holder.getView<InspectCountOperateView>(R.id.inspectCountView).apply {
                        setEditAble(mViewModel.isEditable())
                        // The callback is cleared before setCount so that filling a recycled view
                        // cannot write into the item it held before or recompute the total; it is
                        // then reattached for this item.
                        onCountChange = null
                        setCount(item.qualityAmount)
                        onCountChange = {
                            item.qualityAmount = it
                            updateQualityTotal()
                        }
                    }
                    holder.getView<RecyclerView>(R.id.recycler_view).apply {
                        layoutManager =
                            LinearLayoutManager(this@FarmingInspectEditActivity, RecyclerView.HORIZONTAL, false)
                        // A new image adapter over this item's imgUrls is built on every bind.
                        adapter = object :
                            BaseQuickAdapter<String, BaseViewHolder>(
                                R.layout.item_inspect_image,
                                item.imgUrls
                            ) {
                            override fun convert(holder: BaseViewHolder, item: String) {
                                val imageView = holder.getView<ImageView>(R.id.iv_image)
                                holder.setGone(
                                    R.id.view_delete,
                                    !mViewModel.isEditable()
                                )
                                Glide.with(this@FarmingInspectEditActivity).load(item)
                                    .placeholder(R.color.color_E7E7E7).transition(DrawableTransitionOptions.withCrossFade()).into(imageView)
                            }
                        }.apply {
                            addChildClickViewIds(R.id.view_delete, R.id.iv_image)
                            setOnItemChildClickListener { adp, iv, pos ->
                                if (iv.id == R.id.view_delete) {
                                    // holder here is the outer row's holder, so after a delete the
                                    // row's add button shows again, as the item is now under the
                                    // limit.
                                    adp.data.removeAt(pos)
                                    notifyItemRemoved(pos)
                                    holder.setGone(R.id.iv_add_image, false)
                                } else if (iv.id == R.id.iv_image) {
                                    startPhotoViewer(iv, adp, pos)
                                }
                            }
                        }
                        // Each rebind starts the image strip at its first image.
                        scrollToPosition(0)
                    }
                }
            }.apply {
                // The header takes adapter position 0, which is why the image observer adds one to
                // the item index.
                addHeaderView(TextView(this@FarmingInspectEditActivity).apply {
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(37))
                    setPadding(dpToPx(15), 0, 0, 0)
                    gravity = Gravity.CENTER_VERTICAL
                    setTextColor(Color.parseColor("#999999"))
                    textSize = 12f
                    text = "质检项目"
                })
                addChildClickViewIds(R.id.iv_add_image)

                // pos goes to uploadImage, and the image observer uses the index it gets back to
                // read templateItems directly.
                setOnItemChildClickListener { adp, view, pos ->
                    if (view.id == R.id.iv_add_image) {
                        pickImage(pos)
                    }
                }
                this@FarmingInspectEditActivity.adapter = this
            }
        }
    }

    private fun pickImage(pos: Int) {
        // The chosen photo goes to the view model with the row index, and the uploaded url returns
        // through imageAddedEvent.
        PhotoPickDialog.Companion.getInstance()
            .setOnPhotoSelected {
                mViewModel.uploadImage(pos, it)
            }
            .show(this)
    }

    companion object
}
