/*
 * Runs a two-step picker: page 0 chooses a greenhouse area, page 1 an environment-control area
 * within it, and the header tabs show the choices so far. selectGreenhouseArea records the first
 * choice and moves to page 1. selectEnvArea records the second, passes both to the listener and
 * dismisses. The greenhouse tab goes back to page 0. When create gets both areas, initView opens
 * straight on page 1 with them shown.
 */
package com.veldato.zhldl.ui.dialog

import android.view.View
import androidx.fragment.app.Fragment
import com.common.lib.adapter.pager.Pager2FragmentStateAdapter
import com.common.lib.base.ui.dialog.BaseDialog
import com.common.lib.util.ViewUtils
import com.veldato.zhldl.bean.EnvAreaBean
import com.veldato.zhldl.bean.GreenhouseAreaBean
import com.veldato.zhldl.databinding.DialogEnvAreaSelectBinding
import com.veldato.zhldl.ui.fragment.EnvAreaSelectFragment
import com.veldato.zhldl.ui.fragment.GreenhouseAreaSelectFragment

class EnvAreaSelectDialog : BaseDialog<DialogEnvAreaSelectBinding>() {

    private var fragments: List<Fragment>? = null
    private var selectedId: Long? = null
    private var greenhouseArea: GreenhouseAreaBean? = null
    private var envArea: EnvAreaBean? = null
    private var selectListener: ((greenhouseArea: GreenhouseAreaBean?, envArea: EnvAreaBean?) -> Unit)? =
        null

    override fun initView() {
        // Runs first because the branch below reads fragments and moves the pager.
        setupPager()
        binding.apply {
            ivClose.setOnClickListener(::onCancelClick)
            // Each tab gets a third of the screen width minus 60dp, rounded; a 1080px screen at
            // density 3 gives (1080 - 180) / 3 + 0.5 = 300.5, so 300px.
            val maxWidth = ((ViewUtils.getScreenWidth() - ViewUtils.intDpToPx(60)) / 3.0 + 0.5).toInt()
            tvGreenhouseArea.maxWidth = maxWidth
            tvEnvArea.maxWidth = maxWidth
            tvGreenhouseArea.setOnClickListener { onGreenhouseTabClick(it) }
            if (greenhouseArea != null && envArea != null) {
                tvGreenhouseArea.visibility = View.VISIBLE
                tvEnvArea.visibility = View.VISIBLE
                tvEnvArea.isSelected = true
                tvGreenhouseArea.text = greenhouseArea!!.greenhouseAreaName
                tvEnvArea.text = envArea!!.envControlAreaName
                // Jumps without animation; the load below passes false, where a fresh choice in
                // selectGreenhouseArea passes true.
                viewPager.setCurrentItem(1, false)
                (fragments?.get(1) as? EnvAreaSelectFragment)?.loadAreas(greenhouseArea?.id, false)
            } else {
                tvGreenhouseArea.isSelected = true
            }
        }
    }

    private fun onCancelClick(view: View?) {
        dismiss()
    }

    private fun setupPager() {
        fragments = listOf(
            GreenhouseAreaSelectFragment.newInstance(selectedId, greenhouseArea),
            EnvAreaSelectFragment.newInstance(envArea)
        )
        binding.viewPager.apply {
            // Swiping is off, so only the methods below change pages.
            isUserInputEnabled = false
            // Keeps the other page's fragment alive next to the current one.
            offscreenPageLimit = 1
            adapter = Pager2FragmentStateAdapter(this@EnvAreaSelectDialog, fragments!!, null)
        }
    }

    /**
     * Clears the greenhouse tab's selected state and marks the env tab as the active one, which
     * shows "请选择" until an env area is picked.
     */
    fun selectGreenhouseArea(area: GreenhouseAreaBean?) {
        greenhouseArea = area
        binding.tvGreenhouseArea.isSelected = false
        binding.tvGreenhouseArea.text = greenhouseArea?.greenhouseAreaName
        binding.tvEnvArea.visibility = View.VISIBLE
        binding.tvEnvArea.text = "请选择"
        binding.tvEnvArea.isSelected = true
        binding.viewPager.currentItem = 1
        (fragments?.get(1) as? EnvAreaSelectFragment)?.loadAreas(greenhouseArea?.id, true)
    }

    fun selectEnvArea(area: EnvAreaBean?) {
        envArea = area
        binding.tvEnvArea.isSelected = true
        binding.tvEnvArea.text = envArea?.envControlAreaName
        selectListener?.invoke(greenhouseArea, envArea)
        dismiss()
    }

    private fun onGreenhouseTabClick(v: View) {
        // Clears the earlier env choice, and the env tab stays hidden until a greenhouse area is
        // picked again.
        envArea = null
        binding.tvGreenhouseArea.isSelected = true
        binding.tvEnvArea.visibility = View.GONE
        binding.viewPager.currentItem = 0
    }

    fun withSelectListener(onSelected: (greenhouseArea: GreenhouseAreaBean?, envArea: EnvAreaBean?) -> Unit): EnvAreaSelectDialog {
        selectListener = onSelected
        return this
    }

    /** Full width: no side margin. */
    private fun setFullWidth(fullWidth: Boolean) {
        if (fullWidth) setMargin(0)
    }

    fun setOnSelected(onSelected: (greenhouseArea: GreenhouseAreaBean?, envArea: EnvAreaBean?) -> Unit) =
        withSelectListener(onSelected)

    companion object {
        /** The same factory, under the name the screens use. */
        val factory: Companion get() = this

        fun create(
            selectedId: Long?,
            greenhouseArea: GreenhouseAreaBean?,
            envArea: EnvAreaBean?
        ): EnvAreaSelectDialog {
            // Full width, with an 86dp top margin and setShowBottom(true).
            return EnvAreaSelectDialog().apply {
                this@apply.selectedId = selectedId
                this@apply.greenhouseArea = greenhouseArea
                this@apply.envArea = envArea
                setFullWidth(true)
                setTopMargin(ViewUtils.intDpToPx(86))
                setShowBottom(true)
            }
        }
    }
}
