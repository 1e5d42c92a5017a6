package com.veldato.zhldl.base.ui.base.activity

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.util.ToastUtils
import com.veldato.zhldl.base.viewmodel.GYBaseViewModel
import state.UiEvent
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
    @get:JvmName("viewModelValue")
    protected val viewModel: VM by lazy {
        createViewModel()
    }

    fun getViewModel(): VM = viewModel

    /** The same view model, under the names the screens use. */
    val mViewModel: VM get() = viewModel
    val vm: VM get() = viewModel
    val vModel: VM get() = viewModel
    val model: VM get() = viewModel

    /** 初始化视图（GYBaseActivity 中）后，依次注册事件观察和初始化数据 */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observers are registered before initData2; an event posted earlier, in initView, is
        // still delivered, since the live data keeps it for its first observer.
        observeEvents()
        observeViewModel()
        initData2()
    }

    /** The screen's observers of its view model's data. */
    open fun observeViewModel() {}

    open fun observeEvents() {
        getViewModel().liveData.observe(this) { dispatchEvent(it) }
    }

    private fun dispatchEvent(it: UiEvent) {
        when (it) {
            is UiEvent.Loading -> {
                if (it.show) {
                    showLoading(it.message)
                } else {
                    dismissLoading()
                }
            }
            is UiEvent.Toast -> ToastUtils.showToast(this, it.message)
            else -> {}
        }
    }

    override fun initView() {}

    open fun initData2() {}
}
