/*
 * Lazily obtains the fragment-scoped view model from ViewModelProvider, using the second type
 * argument of the concrete class's direct superclass. On view creation it subscribes to UiEvent
 * from the view model and then calls initData. Toast events show a toast, Loading events go to
 * onLoadingChanged, which does nothing, and all other events are ignored.
 */
package com.veldato.zhldl.base.ui.base.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.common.lib.base.ui.fragment.BaseFragment
import com.veldato.zhldl.base.viewmodel.GYBaseViewModel
import state.UiEvent
import app.util.ToastUtils
import java.lang.reflect.ParameterizedType

/**
 * 描述：带ViewModel的Fragment基类
 * 泛型说明: VB 为页面对应的 ViewBinding，VM 为页面对应的 ViewModel
 */
abstract class GYBaseVMFragment<VB : ViewBinding, VM : GYBaseViewModel<*>> : BaseFragment<VB>() {
    /**
     * Created on first access of viewModel, which the observeLiveData call in onViewCreated
     * normally triggers.
     */
    private val viewModelLazy: Lazy<VM> = lazy { createViewModel() }
    protected val viewModel: VM get() = viewModelLazy.value

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The subscriptions are in place before initData starts any loading.
        observeLiveData()
        initData()
    }

    /**
     * 触发初始化数据
     */
    protected open fun initData() {}

    /**
     * 监听ViewModel的事件
     * toast、loading
     * 设置Loading（展示Loading、关闭Loading）、显示Toast
     */
    protected open fun observeLiveData() {
        viewModel.liveData.observe(viewLifecycleOwner) { event ->
            when (event) {
                is UiEvent.Toast -> ToastUtils.showFragmentToast(this, event.text)
                is UiEvent.Loading -> onLoadingChanged(event.show)
                else -> {
                }
            }
        }
    }

    /**
     * Loading加载状态变化（当前不做处理）
     * @param show
     */
    protected fun onLoadingChanged(show: Boolean) {
    }

    /**
     * 创建ViewModel
     * @return
     */
    protected open fun createViewModel(): VM {
        // Index 1 is VM. This works only when the concrete class directly extends a base with type
        // arguments: class X : GYBaseCommVMFragment<XBinding, XViewModel>() yields XViewModel. A
        // deeper subclass without type arguments makes the cast throw ClassCastException.
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1]
        @Suppress("UNCHECKED_CAST")
        return ViewModelProvider(this)[type as Class<VM>]
    }
}
