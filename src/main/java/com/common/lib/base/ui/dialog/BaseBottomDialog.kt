/*
 * A bottom-sheet fragment base that inflates its ViewBinding by reflection in onCreateView and
 * drops it in onDestroyView. It hands view setup to initView once the view exists. Window settings
 * (size, margins, dim, gravity, animation and outside-touch cancel) live in private fields. They
 * are saved to the instance-state Bundle, read back in onCreate on recreation, and applied to the
 * dialog window by updateWindow on every onStart.
 */
package com.common.lib.base.ui.dialog

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Display
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import com.common.lib.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.lang.reflect.ParameterizedType

/**
 * @Description: 底部弹窗
 */
abstract class BaseBottomDialog<VB : ViewBinding>(
) : BottomSheetDialogFragment() {
    private var margin = 0
    private var width: Int = 0
    private var height: Int = 0
    private var topMargin: Int = 0
    private var dimAmount = 0.5f
    private var showBottom = false
    private var showTop = false
    private var outCancel = true
    private var animStyle = -1
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var mBinding: ViewBinding? = null

    open fun inflateBinding(inflater: LayoutInflater): VB {
        val type = javaClass.genericSuperclass
        val vbClass = (type as ParameterizedType).actualTypeArguments[0] as Class<VB>
        val method = vbClass.getMethod("inflate", LayoutInflater::class.java)
        return method.invoke(null, inflater) as VB
    }

    /**
     * The !! makes this throw a NullPointerException if it is called before onCreateView or after
     * onDestroyView, for example from a callback that outlives the view.
     */
    fun getBinding(): VB {
        return mBinding!! as VB
    }

    abstract fun initView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set here, before the dialog is built, so that the no-title style and the base dialog
        // theme take effect.
        setStyle(STYLE_NO_TITLE, R.style.Style_BaseDialog)
        // Only runs on recreation. Each key must match the one written in onSaveInstanceState, or
        // that value falls back to the Bundle default.
        if (savedInstanceState != null) {
            margin = savedInstanceState.getInt("margin")
            width = savedInstanceState.getInt("width")
            height = savedInstanceState.getInt("height")
            topMargin = savedInstanceState.getInt("top_margin")
            dimAmount = savedInstanceState.getFloat("dim_amount")
            showBottom = savedInstanceState.getBoolean("show_bottom")
            showTop = savedInstanceState.getBoolean("show_top")
            outCancel = savedInstanceState.getBoolean("out_cancel")
            animStyle = savedInstanceState.getInt("anim_style")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = inflateBinding(inflater)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("margin", margin)
        outState.putInt("width", width)
        outState.putInt("height", height)
        outState.putInt("top_margin", topMargin)
        outState.putFloat("dim_amount", dimAmount)
        outState.putBoolean("show_bottom", showBottom)
        outState.putBoolean("show_top", showTop)
        outState.putBoolean("out_cancel", outCancel)
        outState.putInt("anim_style", animStyle)
    }


    override fun onStart() {
        super.onStart()
        updateWindow()
    }

    fun updateWindow() {
        val window: Window? = dialog?.window
        if (null != window) {
            val params = window.attributes
            // A dim of exactly 0 also clears FLAG_DIM_BEHIND so no dim layer is drawn. Any other
            // value leaves the flag as the window already has it.
            if (dimAmount == 0f) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            }
            //设置背景色黑暗度
            params.dimAmount = dimAmount

            // If both flags are true, showBottom wins. If neither is true, the gravity stays as
            // the window already has it.
            if (showBottom) {
                //设置显示在底部
                params.gravity = Gravity.BOTTOM
            } else if (showTop) {
                //设置显示在顶部
                params.gravity = Gravity.TOP
            }

            val display: Display? = window.windowManager.defaultDisplay
            val metrics = DisplayMetrics()
            display?.getMetrics(metrics)
            // A width of 0 means the screen width minus the margin on each side. For example, a
            // 1080 px screen with a margin of 40 gives 1080 - 80 = 1000 px.
            if (width == 0) {
                //宽度适配
                params.width = metrics.widthPixels - 2 * margin
            } else {
                params.width = width
            }
            // A height of 0 means the screen height minus topMargin. For example, 2400 - 200 gives
            // 2200 px.
            if (height == 0) {
                //高度适配
                params.height = metrics.heightPixels - topMargin
            } else {
                params.height = height
            }

            // The value -1 keeps the window's default animations.
            if (animStyle != -1) {
                //添加动画
                window.setWindowAnimations(animStyle)
            }
            // Assigning the params back is what makes the window apply the changed layout.
            window.attributes = params
        }
        // outCancel drives both outside-touch cancelling and isCancelable, so the two always agree
        // after each onStart.
        dialog?.setCanceledOnTouchOutside(outCancel)
        isCancelable = outCancel
    }

    companion object{

    }
}
