/*
 * A DialogFragment base whose ViewBinding comes from the constructor factory if one is given, and
 * otherwise from reflection. The binding lives only from onCreateView to onDestroyView. Callers
 * set the layout through the chainable setters or the public properties. Those values are saved
 * across recreation and applied to the window by updateWindow at each onStart, so later changes
 * show only after updateWindow runs again. showWhenResumed and showInFragment delay show until the
 * host is resumed.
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
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.common.lib.R
import com.common.lib.util.ViewUtils
import java.lang.reflect.ParameterizedType

/**
 * @Description: [DialogFragment]封装的基类，使用[ViewBinding]视图绑定
 */
abstract class BaseDialog<VB : ViewBinding>(
    /** Inflates the binding; when null, [inflateBinding] finds the binding's inflate by reflection. */
    private val factory: ((LayoutInflater) -> VB)? = null
) : DialogFragment() {

    companion object {
    }

    /**
     * The setters carry other JVM names because the chainable setX functions below already have
     * the same JVM name and parameter. showTop and animStyle have no such function, so they keep
     * the default names.
     */
    @set:JvmName("assignMargin") var margin = 0
    @set:JvmName("assignWidth") var width: Int = 0
    @set:JvmName("assignHeight") var height: Int = 0
    @set:JvmName("assignTopMargin") var topMargin: Int = 0
    @set:JvmName("assignDimAmount") var dimAmount = 0.5f
    @set:JvmName("assignShowBottom") var showBottom = false
    var showTop = false
    @set:JvmName("assignOutCancel") var outCancel = true
    var animStyle = -1
    @set:JvmName("assignCustomDimBottom") var customDimBottom = false

    /** The same flags, under the names the dialogs use. */
    @get:JvmName("isOutCancelValue")
    @set:JvmName("assignIsOutCancel")
    var isOutCancel: Boolean
        get() = outCancel
        set(value) {
            outCancel = value
        }
    var isShowBottom: Boolean
        get() = showBottom
        set(value) {
            showBottom = value
        }
    /**
     * Set in onCreateView and cleared in onDestroyView. getBinding depends on this window.
     */
    private var bindingRef: ViewBinding? = null
    open fun inflateBinding(inflater: LayoutInflater): VB {
        // A supplied factory always takes precedence, so subclasses that pass one skip reflection
        // entirely.
        factory?.let { return it(inflater) }
        val type = javaClass.genericSuperclass
        // The reflection path needs the runtime class's direct superclass to be parameterized with
        // the binding class first. Otherwise the cast throws.
        val vbClass = (type as ParameterizedType).actualTypeArguments[0] as Class<VB>
        val method = vbClass.getMethod("inflate", LayoutInflater::class.java)
        return method.invoke(null, inflater) as VB
    }

    /** The binding, under the names the dialogs use. */
    val binding: VB @JvmName("bindingValue") get() = getBinding()
    val mDialogBinding: VB get() = getBinding()
    val viewBinding: VB get() = getBinding()

    fun getBinding(): VB {
        // Throws a NullPointerException outside the view lifecycle because of the !!.
        return bindingRef!! as VB
    }

    abstract fun initView()

    /**
     * 是否点击弹窗外部关闭
     */
    fun isOutCancel(): Boolean {
        return outCancel
    }

    /**
     * Each setter only stores the value and returns this, so calls can be chained before show. The
     * window changes once updateWindow runs, which happens at onStart.
     */
    fun setDimAmount(dimAmount: Float): BaseDialog<VB> {
        this.dimAmount = dimAmount
        return this
    }

    fun setWidth(width: Int): BaseDialog<VB> {
        this.width = width
        return this
    }

    fun setHeight(height: Int): BaseDialog<VB> {
        this.height = height
        return this
    }

    fun setMargin(margin: Int): BaseDialog<VB> {
        this.margin = margin
        return this
    }

    fun setShowBottom(showBottom: Boolean): BaseDialog<VB> {
        this.showBottom = showBottom
        return this
    }

    fun setOutCancel(outCancel: Boolean): BaseDialog<VB> {
        this.outCancel = outCancel
        return this
    }

    /** 点击外部关闭弹窗的标志位 */
    fun setOutCancelFlag(flag: Boolean) {
        // Same effect as setOutCancel, but it does not return the dialog for chaining.
        this.outCancel = flag
    }

    fun setTopMargin(top: Int): BaseDialog<VB> {
        this.topMargin = top
        return this
    }

    fun setCustomDimBottom(value: Boolean): BaseDialog<VB> {
        this.customDimBottom = value
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before the dialog is built so that the no-title style and the base dialog theme
        // apply.
        setStyle(STYLE_NO_TITLE, R.style.Style_BaseDialog)
        // Restores values on recreation. The keys must stay in step with onSaveInstanceState,
        // including custom_dim_bottom.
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
            customDimBottom = savedInstanceState.getBoolean("custom_dim_bottom")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        this.bindingRef = inflateBinding(inflater)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        bindingRef = null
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
        outState.putBoolean("custom_dim_bottom", customDimBottom)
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

            // showBottom overwrites the animStyle field with the bottom pop style, replacing any
            // value set earlier. Because the field itself changes, the replacement is also saved
            // with the state. If both flags are true, bottom wins.
            if (showBottom) {
                animStyle = R.style.Dialog_Pop_From_Bottom
                //设置显示在底部
                params.gravity = Gravity.BOTTOM
            } else if (showTop) {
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
            // A height of 0 fills the screen height less topMargin. For example, 2400 - 200 gives
            // 2200 px.
            if (height == 0) {
                //高度适配
                params.height = metrics.heightPixels - topMargin
                // Only a fitted height gets ViewUtils.intDpToPx(100) added. An explicit height is
                // used as is.
                if (customDimBottom) {
                    params.height = params.height + ViewUtils.intDpToPx(100)
                }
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

    /**
     * launchWhenResumed suspends the block until the activity is at least resumed, so show is not
     * called while the activity is paused or stopped. The block is cancelled if the lifecycle is
     * destroyed first.
     */
    fun showWhenResumed(activity: AppCompatActivity) {
        activity.lifecycleScope.launchWhenResumed {
            show(activity.supportFragmentManager, "javaClass")
        }
    }

    /**
     * Uses the fragment's view lifecycle and its childFragmentManager. viewLifecycleOwner throws
     * if the fragment has no view yet, so only call this once its view exists.
     */
    fun showInFragment(fragment: Fragment) {
        fragment.viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            show(fragment.childFragmentManager, "javaClass")
        }
    }

}
