/*
 * Fragment base that builds its ViewBinding by reflection from the subclass's type argument and
 * runs setup in a fixed order. onCreateView inflates the binding and passes its root through
 * decorateRoot. onViewCreated then calls beforeInit, initView and finally onDataLoaded, either at
 * once or, by default, once the fragment is resumed. The binding exists only between onCreateView
 * and onDestroyView.
 */
package com.common.lib.base.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * 基于 ViewBinding 的 Fragment 基类。
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment() {

    private var bindingRef: VB? = null
    private var dataLoaded = false

    // 通过反射调用泛型参数 VB 的静态 inflate 方法创建 ViewBinding。
    @Suppress("UNCHECKED_CAST")
    protected open fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): VB {
        // Works when the direct superclass is BaseFragment with a concrete binding class, e.g.
        // class HomeFragment : BaseFragment<HomeBinding>(); otherwise these casts can fail.
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
        val clazz = type as Class<VB>
        val method = clazz.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.javaPrimitiveType
        )
        // The method is static, so the receiver is null; false leaves attaching to the container
        // to the fragment.
        return method.invoke(null, inflater, container, false) as VB
    }

    protected abstract fun initView(view : View)

    open fun beforeInit() {
    }

    protected open fun shouldLazyLoad(): Boolean = true

    protected open fun onDataLoaded() {
        // 子类覆写以执行懒加载逻辑。
    }

    /** The binding, under the name the screens use; valid as [getBinding] is. */
    val binding: VB @JvmName("bindingValue") get() = getBinding()

    protected fun getBinding(): VB {
        // Throws if called before onCreateView or after onDestroyView.
        return bindingRef!!
    }

    protected fun setDataLoaded(loaded: Boolean) {
        dataLoaded = loaded
    }

    protected open fun decorateRoot(view: View): View {
        // 子类可覆写以替换或包装根布局。
        return view
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bindingRef = inflateBinding(inflater, container)
        return decorateRoot(getBinding().root)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // 释放 ViewBinding 引用。
        bindingRef = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        beforeInit()
        initView(view)
        if (shouldLazyLoad()) {
            // The block waits until the fragment reaches RESUMED, so with lazy loading
            // onDataLoaded runs only once the fragment is resumed.
            lifecycleScope.launchWhenResumed {
                setDataLoaded(true)
                onDataLoaded()
            }
        } else {
            dataLoaded = true
            onDataLoaded()
        }
    }
}
