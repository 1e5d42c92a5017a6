package com.veldato.zhldl.base.ui.base.activity

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import util.ToastUtils
import com.veldato.zhldl.base.viewmodel.GYBaseViewModel
import state.ViewEvent
import java.lang.reflect.ParameterizedType

/**
 * 带一个 ViewModel 的泛型基础 Activity。子类可重写 createViewModel()。
 */
abstract class GYBaseVMActivity<VB: ViewBinding, VM: GYBaseViewModel<*>> : GYBaseActivity<VB>() {

    open fun createViewModel(): VM {
        // 通过反射获取 VM 的类型
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1]
        // 创建 VM 实例
        return ViewModelProvider(this)[type as Class<VM>]
    }

    /**
     * Created on first access; observeEvents in onCreate is the first caller.
     */
    private val viewModel: VM by lazy {
        createViewModel()
    }

    fun getViewModel(): VM = viewModel

    /** 依次注册事件观察、初始化视图和数据 */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observers are registered before initView and initData2, so events posted during setup
        // are handled.
        observeEvents()
        initView()
        initData2()
    }

    open fun observeEvents() {
        getViewModel().liveData.observe(this) { dispatchEvent(it) }
    }

    private fun dispatchEvent(it: ViewEvent) {
        when (it) {
            is ViewEvent.LoadingEvent -> {
                if (it.show) {
                    showLoading(it.message)
                } else {
                    dismissLoading()
                }
            }
            is ViewEvent.ToastEvent -> ToastUtils.showToast(this, it.message)
            else -> {}
        }
    }

    abstract fun initView()

    abstract fun initData2()
}
