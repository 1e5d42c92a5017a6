/*
 * Shows one rework inspection record, lets the user edit the inspected total, the bad count, the
 * remark and the per-item counts and photos, and submits the result through
 * ReworkQualityViewModel. The activity starts loading with the id and messageId from the Intent,
 * and the observers then fill the header fields and redraw the item list from
 * viewModel.qualityItems. Text watchers on the two count fields write their values into the view
 * model and recompute the pass-rate label. Each item row holds a counter, whose total becomes the
 * bad count, and a horizontal photo strip. Photos are picked, uploaded by the view model, and
 * added back to the row named by the upload result's index.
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.state.ToggleState
import app.util.ToastUtils

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.lib.util.divide2 as divide
import com.common.lib.util.floatToString
import com.common.lib.util.intDpToPx
import com.common.lib.util.setSafeClickListener
import com.common.lib.util.toPlainString2
import com.common.lib.widget.OffsetItemDeco
import com.veldato.zhldl.R
import com.veldato.zhldl.base.ui.base.activity.GYBaseVMActivity
import com.veldato.zhldl.bean.SubmitTemplateItemBean
import com.veldato.zhldl.databinding.ActivityReworkInspectEditBinding
import com.veldato.zhldl.ui.dialog.PhotoPickDialog
import com.veldato.zhldl.vm.ReworkQualityViewModel
import com.veldato.zhldl.widget.InspectCountOperateView

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

/**
 * 返工质检页面
 * 用于对返工任务进行质检，支持数量填写、合格率计算、图片上传等功能
 */
class ReworkQualityActivity : GYBaseVMActivity<ActivityReworkInspectEditBinding, ReworkQualityViewModel>() {

    /**
     * 适配器，用于管理RecyclerView的数据显示
     */
    private var adapter: BaseQuickAdapter<*, *>? = null

    /**
     * 初始化观察者，监听ViewModel中的数据变化
     */
    override fun observeViewModel() {

        // 监听图片上传结果，将新图片添加到对应的RecyclerView中
        viewModel.uploadResult.observe(this) {
            // The upload result's first value indexes viewModel.qualityItems; the +1 skips the
            // header TextView, which sits at adapter position 0, so item 0 is row 1.
            val recyclerView = adapter?.getViewByPosition(it.first + 1, R.id.recycler_view) as? RecyclerView
            if (recyclerView == null) {
                // The row is off screen: the url goes into the item, and the row shows it when
                // bound again.
                viewModel.qualityItems[it.first].imgUrls.add(it.second)
                adapter?.notifyItemChanged(it.first + 1)
                return@observe
            }
            val imageAdapter = recyclerView.adapter as BaseQuickAdapter<String, BaseViewHolder>
            imageAdapter.data.add(it.second)
            imageAdapter.notifyItemInserted(imageAdapter.data.lastIndex)
            // Scrolls the strip so the photo just added is in view.
            recyclerView.scrollToPosition(imageAdapter.data.lastIndex)
            // 如果图片数量达到10张，隐藏添加按钮
            if (imageAdapter.data.size == 10) adapter?.getViewByPosition(it.first + 1, R.id.iv_add_image)?.visibility = View.GONE
        }

        // 监听报检详情数据变化，更新UI显示
        viewModel.inspectionDetail.observe(this) {
            // Every text field goes through the String helper, so a null or empty value shows as
            // "-".
            mViewBinding.tvDepartment.text = "所属部门：${String(it?.depName)}"
            mViewBinding.tvGroup.text = "所属分组：${String(it?.groupName)}"
            mViewBinding.tvWorkerName.text = "劳工姓名：${String(it?.workerName)}"
            mViewBinding.tvWorkFlow.text = "工序：${String(it?.workflowName)}"
            mViewBinding.tvGreenhouseName.text = "工作温室：${String(it?.workGreenhouseName)}"
            mViewBinding.tvRowSide.text = "工作行/面：${String(it?.rowNo)}"
            // 根据是否关联总苗数决定是否显示总苗数
            mViewBinding.tvAmount.text = "植株总头数：${(if (it?.whetherRelationPlant == 1) it?.qualityTotalAmount ?: "-" else "-")}"
            mViewBinding.tvTemplate.text = "质检模版：${String(it?.qualityTemplateName)}"
            mViewBinding.tvTotalCount.text = "质检总数量/${String(it?.unitName)}"
            // Setting these two fields runs their text watchers, which copy the values into
            // viewModel.qualityTotalAmount and viewModel.badAmount and compute a pass rate; the
            // server's passRate, set two lines below, then replaces that label because it is
            // applied last.
            mViewBinding.etTotalCount.setText(it?.qualityTotalAmount?.toString() ?: "0")
            // 如果已经关联总苗数，禁止编辑质检总数量
            mViewBinding.etTotalCount.isEnabled = it?.whetherRelationPlant != 1
            mViewBinding.etBadCount.setText(it?.badAmount?.toString())
            // A null passRate shows as "-%".
            mViewBinding.tvPassRate.text = "${it?.passRate?.toFloat()?.let { rate -> floatToString(rate) } ?: "-"}%"
            mViewBinding.tvQualityUserName.text = "质检人：${String(it?.qualityUserName)}"
            mViewBinding.tvReworkConfirmUserName.text = "返工确认人：${String(it?.confirmUserName)}"
            mViewBinding.etRemark.setText(it?.remark)
            mViewBinding.tvNo.text = "编号：${String(it?.workerNo)}"
            // Redraws the item rows from viewModel.qualityItems, the list the adapter was built
            // over.
            adapter?.notifyDataSetChanged()
        }

        // 监听提交结果，提交成功后关闭页面
        viewModel.submitResult.observe(this) {
            // Any value emitted on submitResult ends the screen with RESULT_OK for the caller.
            setResult(RESULT_OK)
            finish()
        }
    }

    /**
     * 加载数据的方法
     */
    override fun initData2() {
        // A missing id reads as 0 and a missing messageId as -1; both must be set before
        // handleIntent runs.
        viewModel.id = intent.getLongExtra("id", 0L)
        viewModel.messageId = intent.getLongExtra("messageId", -1L)
        viewModel.handleIntent(ToggleState.ToggleOn)
    }

    /**
     * 初始化视图
     */
    override fun initView() {
        // Stays disabled until inspectionDetail arrives, and then it is enabled only when
        // whetherRelationPlant is not 1.
        mViewBinding.etTotalCount.isEnabled = false
        mViewBinding.tvOption.text="完成"
        mViewBinding.tvOption.setSafeClickListener {
            // The "完成" action sends ToggleOff to the view model; submitResult is observed for the
            // outcome.
            viewModel.handleIntent(ToggleState.ToggleOff)
        }
        // 初始化RecyclerView
        setupRecycler()

        // 监听坏苗数量变化，自动计算合格率
        mViewBinding.etBadCount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(p0: Editable?) {
                // An empty field clears badAmount and shows "-" instead of a rate.
                if (p0?.toString().isNullOrEmpty()) {
                    viewModel.badAmount = null
                    mViewBinding.tvPassRate.text = "-"
                } else {
                    // Text that does not parse as an Int becomes Int.MAX_VALUE, so it falls into
                    // the cap branch below.
                    val badCount = p0.toString().toIntOrNull() ?: Int.MAX_VALUE
                    if (badCount > 10000) {
                        // Replacing the text runs this watcher again with "10000", which then
                        // takes the else branch and stores 10000; 5 is the length of "10000".
                        mViewBinding.etBadCount.setText("10000")
                        // 将光标移到末尾
                        mViewBinding.etBadCount.setSelection(5)
                        ToastUtils.showToast(this@ReworkQualityActivity, "不能输入大于10,000的数字")
                    } else {
                        viewModel.badAmount = badCount
                        if (viewModel.qualityTotalAmount != null) {
                            val totalCount = viewModel.qualityTotalAmount!!
                            // For example, a total of 50 with 60 bad shows "0%" and does not call
                            // calculatePassRate.
                            if (badCount > totalCount) {
                                mViewBinding.tvPassRate.text = "0%"
                            } else {
                                mViewBinding.tvPassRate.text = calculatePassRate()
                            }
                        } else mViewBinding.tvPassRate.text = "-"
                    }
                }
            }
        })

        // 监听质检总数量变化，自动计算合格率
        mViewBinding.etTotalCount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable?) {
                if (p0?.toString().isNullOrEmpty()) {
                    viewModel.qualityTotalAmount = null
                    mViewBinding.tvPassRate.text = "-"
                } else {
                    // Non-numeric text maps to Int.MAX_VALUE and is caps to "100000000", whose
                    // length of 9 places the cursor at the end.
                    val totalCount = p0.toString().toIntOrNull() ?: Int.MAX_VALUE
                    if (totalCount > 100000000) {
                        mViewBinding.etTotalCount.setText("100000000")
                        // 将光标移到末尾
                        mViewBinding.etTotalCount.setSelection(9)
                        ToastUtils.showToast(this@ReworkQualityActivity, "不能输入大于100,000,000的数字")
                    } else {
                        viewModel.qualityTotalAmount = totalCount
                        if (viewModel.badAmount != null) {
                            val badCount = viewModel.badAmount!!
                            // Same rule as the bad-count watcher: bad above total shows "0%".
                            if (badCount > totalCount) {
                                mViewBinding.tvPassRate.text = "0%"
                            } else {
                                mViewBinding.tvPassRate.text = calculatePassRate()
                            }
                        } else mViewBinding.tvPassRate.text = "-"
                    }
                }
            }
        })

        // 监听备注变化
        mViewBinding.etRemark.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable?) {
                // Reads the field itself rather than p0; both hold the remark text after the
                // change.
                val text = mViewBinding.etRemark.text
                viewModel.remark = text?.toString()
            }
        })
    }

    override fun getToolbarTitle(): String = "返工质检"

    override fun isToolbarEnabled(): Boolean = true

    /**
     * 计算质检项目数量的总和，并更新坏苗数量
     */
    private fun notifyAmountChanged() {
        // The bad count is the sum of every item's qualityAmount, for example items of 3, 0 and 5
        // give 8.
        val total = viewModel.qualityItems.sumOf { it.qualityAmount }
        // setText also runs the bad-count watcher, which recomputes the pass-rate label.
        mViewBinding.etBadCount.setText(total.toString())
        viewModel.badAmount = total
    }

    /**
     * 计算合格率
     * @return 合格率百分比字符串
     */
    private fun calculatePassRate(): String {
        val totalCount = viewModel.qualityTotalAmount
        // A total of 0 returns "0%" before any division; for example, a total of 0 with 0 bad
        // arrives here from the watchers.
        if (totalCount == 0) {
            return "0%"
        }
        val badCount = viewModel.badAmount!!
        // 合格率 = (质检总数量 - 坏苗数量) / 质检总数量 * 100%
        return divide((totalCount!! - badCount) * 100, viewModel.qualityTotalAmount!!).toPlainString2() + "%"
    }

    /**
     * 获取文本内容，如果为空则返回"-"
     * @param text 输入的文本序列
     * @return 处理后的字符串
     */
    private fun String(text: CharSequence?): String {
        // Private helper that shadows the String name for CharSequence? arguments used in this
        // class; it maps null or empty text to "-".
        return if (text.isNullOrEmpty()) "-" else text.toString()
    }

    /**
     * 显示图片选择对话框
     * @param position 列表项位置
     */
    private fun photoDialog(position: Int) {
        // The picked uri and the position go to the view model, and the uploaded url comes back
        // through uploadResult with the same position.
        PhotoPickDialog.newDialog().setOnPickListener { uri ->
            viewModel.startImageUpload(position, uri)
        }.show(this)
    }

    /**
     * 设置RecyclerView的初始化
     */
    private fun setupRecycler() {
        mViewBinding.recyclerView.addItemDecoration(OffsetItemDeco(bottom = intDpToPx(10)))
        mViewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        // The adapter is built over viewModel.qualityItems, and the header added below shifts each
        // item one row down.
        adapter = object : BaseQuickAdapter<SubmitTemplateItemBean, BaseViewHolder>(R.layout.item_inspection_info, viewModel.qualityItems) {
            override fun convert(holder: BaseViewHolder, item: SubmitTemplateItemBean) {
                // 根据图片数量决定是否显示添加按钮
                holder.setGone(R.id.iv_add_image, item.imgUrls.size == 10)
                holder.setText(R.id.tv_title, item.qualityItemName)
                holder.getView<InspectCountOperateView>(R.id.inspectCountView).apply {
                    // The callback is cleared before setCount so that, on a reused row, any
                    // callback setCount fires does not write into an item or recount the bad
                    // total.
                    onCountChange = null
                    setCount(item.qualityAmount)
                    onCountChange = {
                        item.qualityAmount = it
                        // 通知合格率变化
                        notifyAmountChanged()
                    }
                }
                val rvImage = holder.getView<RecyclerView>(R.id.recycler_view)
                // Each bind gives the strip a new horizontal layout manager and a new image
                // adapter over this item's imgUrls.
                rvImage.layoutManager = LinearLayoutManager(this@ReworkQualityActivity, LinearLayoutManager.HORIZONTAL, false)
                val imageAdapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_inspect_image, item.imgUrls) {
                    override fun convert(holder: BaseViewHolder, item: String) {
                        val imageView = holder.getView<ImageView>(R.id.iv_image)
                        Glide.with(this@ReworkQualityActivity).load(item).placeholder(R.color.color_E7E7E7).transition(DrawableTransitionOptions.withCrossFade()).into(imageView)
                    }
                }
                imageAdapter.setOnItemChildClickListener { adapter, view, position ->
                    when (view.id) {
                        // 点击删除按钮，移除图片并显示添加按钮
                        R.id.view_delete -> {
                            // Removing a photo leaves fewer than ten, so the outer row's add
                            // button is shown again.
                            adapter.data.removeAt(position)
                            imageAdapter.notifyItemRemoved(position)
                            holder.setGone(R.id.iv_add_image, false)
                        }
                        // 点击图片，查看大图
                        R.id.iv_image -> openPhotoPreview(view, adapter, position)
                    }
                }
                // Only the delete view and the image are registered, so the when above sees only
                // those two ids.
                imageAdapter.addChildClickViewIds(R.id.view_delete, R.id.iv_image)
                rvImage.adapter = imageAdapter
                // Resets the scroll because the strip's view may be reused from another row.
                rvImage.scrollToPosition(0)
            }
        }.apply {
            // The header is a 37dp grey label, and its presence is the reason for the +1 in the
            // uploadResult observer.
            addHeaderView(TextView(this@ReworkQualityActivity).apply {
                // 设置TextView的布局参数
                layoutParams = ViewGroup.LayoutParams(-1, intDpToPx(37))
                setPadding(intDpToPx(15), 0, 0, 0)
                gravity = Gravity.CENTER_VERTICAL
                setTextColor(Color.parseColor("#999999"))
                textSize = 12f
                text = "质检项目"
            })
            // Registering iv_add_image is what makes the child-click listener below receive taps
            // on it.
            addChildClickViewIds(R.id.iv_add_image)
            setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    // 点击添加图片按钮，显示图片选择对话框
                    R.id.iv_add_image -> photoDialog(position)
                }
            }
        }
        mViewBinding.recyclerView.adapter = adapter
    }

    /**
     * 打开图片预览页面
     *
     * @param view 需要做共享元素过渡的视图
     * @param adapter 数据适配器
     * @param position 列表项位置
     */
    private fun openPhotoPreview(view: View, adapter: BaseQuickAdapter<*, *>, position: Int) {
        // 使用共享元素
        ActivityOptionsCompat.makeSceneTransitionAnimation(this@ReworkQualityActivity, view, "photo").let { animation ->
            // 创建一个意图，跳转到照片查看页面
            val intent = Intent(this, PhotoViewActivity::class.java)
            // The viewer gets the strip's whole list plus the tapped index, so it opens on that
            // photo.
            intent.putStringArrayListExtra("imageUriList", adapter.data as ArrayList<String>)
            // 图片的初始索引
            intent.putExtra("imageIndex", position)
            // The bundle from makeSceneTransitionAnimation animates the tapped view into the
            // viewer under the shared name "photo".
            ContextCompat.startActivity(this, intent, animation.toBundle())
        }
    }

    companion object
}
