/*
 * Bottom dialog for choosing a base, then a department, then a group, as a three-step cascade
 * shown through three tabs and a pager the user can't swipe. Each page fragment reports its choice
 * back through the IBaseDepGroupSelected callbacks. A base reveals the department tab and loads
 * departments for that base id. A department reveals the group tab and loads groups for both ids.
 * A group returns all three choices through onSelected and closes the dialog. Tapping an earlier
 * tab clears the later choices and hides their tabs. Earlier selections passed to newInstance are
 * restored only when all three are present.
 */
package com.veldato.zhldl.ui.dialog

import android.view.View
import androidx.fragment.app.Fragment
import com.common.lib.adapter.pager.Pager2FragmentStateAdapter
import com.common.lib.base.ui.dialog.BaseDialog
import com.common.lib.util.getScreenWidth
import com.common.lib.util.intDpToPx
import com.veldato.zhldl.bean.BaseInfoBean
import com.veldato.zhldl.bean.NameStatusBean
import com.veldato.zhldl.databinding.DialogReworkFilterBinding
import com.veldato.zhldl.ui.fragment.BaseSelectFragment
import com.veldato.zhldl.ui.fragment.DepSelectFragment
import com.veldato.zhldl.ui.fragment.GroupSelectFragment
import com.veldato.zhldl.ui.fragment.IBaseDepGroupSelected

class ReworkFilterDialog : BaseDialog<DialogReworkFilterBinding>(), IBaseDepGroupSelected {

    private var baseInfo: BaseInfoBean? = null
    private var nameStatus: NameStatusBean? = null
    private var groupStatus: NameStatusBean? = null
    /**
     * The order is fixed: index 0 is the base, 1 the department and 2 the group. The callbacks
     * cast by index, so reordering the list stops the loads from reaching the right fragment.
     */
    private var fragments: List<Fragment>? = null

    companion object {
        fun newInstance(
            baseInfo: BaseInfoBean?, nameStatus: NameStatusBean?, groupStatus: NameStatusBean?
        ) = ReworkFilterDialog().apply {
            this.baseInfo = baseInfo
            this.nameStatus = nameStatus
            this.groupStatus = groupStatus
            outCancel = true
            topMargin = intDpToPx(86)
            showBottom = true
        }
    }

    private var onSelected: ((BaseInfoBean?, NameStatusBean?, NameStatusBean?) -> Unit)? = null
    fun setOnSelected(onSelected: (BaseInfoBean?, NameStatusBean?, NameStatusBean?) -> Unit): ReworkFilterDialog {
        this.onSelected = onSelected
        return this
    }

    private fun initFragments() {
        fragments = listOf(
            BaseSelectFragment.newInstance(baseInfo), DepSelectFragment.newInstance(nameStatus),
            GroupSelectFragment.newInstance(groupStatus)
        )
        mDialogBinding.viewPager.apply {
            isUserInputEnabled = false
            // With swiping off, pages change only through the tab and selection handlers. Keeping
            // two pages offscreen keeps all three fragments alive, so the load calls can reach
            // pages that are not visible.
            offscreenPageLimit = 2
            adapter = Pager2FragmentStateAdapter(this@ReworkFilterDialog, fragments!!, null)
        }
    }

    /**
     * A new base makes the department stale, so the department tab goes back to the prompt text
     * and its list is reloaded with the new base id.
     */
    override fun onBaseInfoSelected(bean: BaseInfoBean?) {
        this.baseInfo = bean
        mDialogBinding.tvBase.isSelected = false
        mDialogBinding.tvBase.text = baseInfo?.baseName
        mDialogBinding.tvDep.visibility = View.VISIBLE
        mDialogBinding.tvDep.text = "请选择"
        mDialogBinding.tvDep.isSelected = true
        mDialogBinding.viewPager.currentItem = 1
        (fragments?.get(1) as? DepSelectFragment)?.loadDepartments(baseInfo?.id, true)
    }

    /**
     * Groups depend on both the base id and the department id, so both are passed to the reload.
     */
    override fun onNameStatusSelected(bean: NameStatusBean?) {
        this.nameStatus = bean
        mDialogBinding.tvDep.isSelected = false
        mDialogBinding.tvDep.text = nameStatus?.name
        mDialogBinding.tvGroup.visibility = View.VISIBLE
        mDialogBinding.tvGroup.isSelected = true
        mDialogBinding.tvGroup.text = "请选择"
        mDialogBinding.viewPager.currentItem = 2
        (fragments?.get(2) as? GroupSelectFragment)?.loadGroups(baseInfo?.id, nameStatus?.id, true)
    }

    override fun onGroupSelected(bean: NameStatusBean?) {
        this.groupStatus = bean
        mDialogBinding.tvGroup.isSelected = true
        mDialogBinding.tvGroup.text = groupStatus?.name
        // The callback receives the current base, department and group together, and the dialog
        // then closes.
        onSelected?.invoke(baseInfo, nameStatus, groupStatus)
        dismiss()
    }

    override fun initView() {
        initFragments()
        mDialogBinding.apply {
            ivClose.setOnClickListener { dismiss() }
            // Each tab gets a third of the screen width minus 90 dp, rounded by adding 0.5 before
            // truncating. For example, a 1080 px screen at 3x density gives (1080 - 270) / 3 + 0.5
            // = 270.5, which becomes 270 px.
            val actualMaxWidth =
                ((getScreenWidth() - intDpToPx(90)) / 3.0 + 0.5).toInt()
            tvBase.maxWidth = actualMaxWidth
            tvDep.maxWidth = actualMaxWidth
            tvGroup.maxWidth = actualMaxWidth
            // 基地
            tvBase.setOnClickListener {
                // Going back to the base step drops the department and group, so a later pick
                // can't combine a new base with old lower levels.
                nameStatus = null
                groupStatus = null
                mDialogBinding.tvBase.isSelected = true
                mDialogBinding.tvDep.visibility = View.GONE
                mDialogBinding.tvGroup.visibility = View.GONE
                mDialogBinding.viewPager.currentItem = 0
            }
            // 部门
            tvDep.setOnClickListener {
                // Going back to the department step keeps the base but drops the group.
                mDialogBinding.tvDep.isSelected = true
                groupStatus = null
                mDialogBinding.tvGroup.visibility = View.GONE
                mDialogBinding.viewPager.currentItem = 1
            }
            // 初始化已选条件
            if (baseInfo != null && nameStatus != null && groupStatus != null) {
                // All three tabs are filled and the pager jumps to the group page without
                // animation. Both lists load with false, while the selection handlers pass true.
                mDialogBinding.tvDep.visibility = View.VISIBLE
                mDialogBinding.tvGroup.visibility = View.VISIBLE
                mDialogBinding.tvGroup.isSelected = true
                mDialogBinding.tvBase.text = baseInfo!!.baseName
                mDialogBinding.tvDep.text = nameStatus!!.name
                mDialogBinding.tvGroup.text = groupStatus!!.name
                mDialogBinding.viewPager.setCurrentItem(2, false)
                (fragments?.get(1) as? DepSelectFragment)?.loadDepartments(baseInfo?.id, false)
                (fragments?.get(2) as? GroupSelectFragment)?.loadGroups(
                    baseInfo?.id, nameStatus?.id, false
                )
            } else {
                // Without a complete earlier selection the flow starts on the base tab, and a
                // partial selection is not shown.
                mDialogBinding.tvBase.isSelected = true
            }
        }
    }
}
