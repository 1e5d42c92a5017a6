/*
 * A dialog over a plain layout resource. onCreateView inflates layoutId, then onViewCreated wraps
 * the root in a DialogViewHolder and passes it, together with the dialog itself, to the
 * convertView callback to fill in. Callers set size, dim, position and animation through chainable
 * setters or public fields. These values are saved and restored under the KEY_ constants and
 * applied to the window by updateWindow at each onStart. dismissCallback runs on every dismissal.
 */
package com.common.lib.base.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Display
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.common.lib.R

/**
 * @Description: 简单的弹窗
 */
open class SimpleDialog() : DialogFragment() {
    /**
     * Both onSaveInstanceState and onCreate use these keys, which keeps saving and restoring in
     * step.
     */
    companion object {
        private const val KEY_LAYOUT_ID = "layout_id"
        private const val KEY_MARGIN = "margin"
        private const val KEY_WIDTH = "width"
        private const val KEY_HEIGHT = "height"
        private const val KEY_DIM_AMOUNT = "dim_amount"
        private const val KEY_SHOW_BOTTOM = "show_bottom"
        private const val KEY_SHOW_TOP = "show_top"
        private const val KEY_OUT_CANCEL = "out_cancel"
        private const val KEY_ANIM_STYLE = "anim_style"
    }

    var margin = 0
    private var width: Int = 0
    private var height: Int = 0
    var showBottom = false
    var showTop = false
    /**
     * The callback is not saved, so after recreation it is null and onViewCreated dismisses the
     * dialog instead of showing it unfilled.
     */
    private var convertView: ((viewHolder: DialogViewHolder, dialog: SimpleDialog) -> Unit)? = null
    /** Dialog消失的回调 */
    var dismissCallback: (() -> Unit)? = null
    private var dimAmount = 0.5f
    private var outCancel = true
    var animStyle = -1
    /**
     * setLayoutId must be called before showing. onCreateView inflates this id directly, and the
     * default of -1 is not a valid layout.
     */
    private var layoutId = -1

    fun setConvertView(convertView: (viewHolder: DialogViewHolder, dialog: SimpleDialog) -> Unit): SimpleDialog {
        this.convertView = convertView
        return this
    }

    fun setDimAmount(dimAmount: Float): SimpleDialog {
        this.dimAmount = dimAmount
        return this
    }

    fun setWidth(width: Int): SimpleDialog {
        this.width = width
        return this
    }

    fun setHeight(height: Int): SimpleDialog {
        this.height = height
        return this
    }

    fun setLayoutId(layoutId: Int): SimpleDialog {
        this.layoutId = layoutId
        return this
    }

    fun setOutCancel(outCancel: Boolean): SimpleDialog {
        this.outCancel = outCancel
        return this
    }

    /**
     * Returns at once. The show waits until the activity is resumed and is cancelled if the
     * activity is destroyed first.
     */
    fun showWhenResumed(activity: AppCompatActivity): SimpleDialog {
        activity.lifecycleScope.launchWhenResumed {
            this@SimpleDialog.show(activity.supportFragmentManager, "javaClass")
        }
        return this
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before the dialog is built so that the no-title style and the base dialog theme
        // apply.
        setStyle(STYLE_NO_TITLE, R.style.Style_BaseDialog)
        // Restores values on recreation, including layoutId, so the same layout can be inflated
        // again.
        if (savedInstanceState != null) {
            layoutId = savedInstanceState.getInt(KEY_LAYOUT_ID)
            margin = savedInstanceState.getInt(KEY_MARGIN)
            width = savedInstanceState.getInt(KEY_WIDTH)
            height = savedInstanceState.getInt(KEY_HEIGHT)
            dimAmount = savedInstanceState.getFloat(KEY_DIM_AMOUNT)
            showBottom = savedInstanceState.getBoolean(KEY_SHOW_BOTTOM)
            showTop = savedInstanceState.getBoolean(KEY_SHOW_TOP)
            outCancel = savedInstanceState.getBoolean(KEY_OUT_CANCEL)
            animStyle = savedInstanceState.getInt(KEY_ANIM_STYLE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(layoutId, container, false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs after the base dismissal. This includes cancels and the dismissAllowingStateLoss in
        // onViewCreated.
        super.onDismiss(dialog)
        dismissCallback?.invoke()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_LAYOUT_ID, layoutId)
        outState.putInt(KEY_MARGIN, margin)
        outState.putInt(KEY_WIDTH, width)
        outState.putInt(KEY_HEIGHT, height)
        outState.putFloat(KEY_DIM_AMOUNT, dimAmount)
        outState.putBoolean(KEY_SHOW_BOTTOM, showBottom)
        outState.putBoolean(KEY_SHOW_TOP, showTop)
        outState.putBoolean(KEY_OUT_CANCEL, outCancel)
        outState.putInt(KEY_ANIM_STYLE, animStyle)
    }


    override fun onStart() {
        super.onStart()
        updateWindow()
    }


    fun updateWindow() {
        val window: Window? = dialog?.window
        if (null != window) {
            val params = window.attributes
            // A dim of exactly 0 also clears FLAG_DIM_BEHIND. Any other value only sets the
            // amount.
            if (dimAmount == 0f) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            }
            //设置背景色黑暗度
            params.dimAmount = dimAmount

            // Each position flag replaces animStyle with its matching pop style, and that
            // replacement is then saved with the state. If both flags are true, bottom wins.
            if (showBottom) {
                animStyle = R.style.Dialog_Pop_From_Bottom
                //设置显示在底部
                params.gravity = Gravity.BOTTOM
            } else if (showTop) {
                animStyle = R.style.Dialog_Pop_From_Top
                //设置显示在顶部
                params.gravity = Gravity.TOP
            }

            val display: Display? = window.windowManager.defaultDisplay
            val metrics = DisplayMetrics()
            display?.getMetrics(metrics)
            // A width of 0 fills the screen width less the margin on both sides. For example, 1080
            // px with a margin of 40 gives 1000 px.
            if (width == 0) {
                //宽度适配
                params.width = metrics.widthPixels - 2 * margin
            } else {
                params.width = width
            }
            // A height of 0 uses the full screen height, since there is no top margin here.
            if (height == 0) {
                //高度适配
                params.height = metrics.heightPixels
            } else {
                params.height = height
            }

            // The value -1 keeps the window's default animations.
            if (animStyle != -1) {
                //添加动画
                window.setWindowAnimations(animStyle)
            }
            // Writing the params back makes the window apply them.
            window.attributes = params
        }
        // outCancel controls both outside-touch cancelling and isCancelable.
        dialog?.setCanceledOnTouchOutside(outCancel)
        isCancelable = outCancel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        convertView?.invoke(DialogViewHolder.create(view), this) ?: dismissAllowingStateLoss()
    }
}
