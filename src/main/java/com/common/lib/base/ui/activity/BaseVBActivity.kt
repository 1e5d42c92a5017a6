/*
 * Gives screens a ViewBinding-backed base. onCreate inflates the binding through createBinding,
 * makes its root the content view, then calls initViews and initData in that order. mViewBinding
 * and its three aliases may only be read after super.onCreate has run. getResources returns
 * resources from a context built on a default Configuration, and falls back to the activity's own
 * resources if building that context throws.
 */
package com.common.lib.base.ui.activity

import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * @Description: 带ViewBinding的Activity基类
 */
abstract class BaseVBActivity<VB : ViewBinding> : BaseActivity() {
    lateinit var mViewBinding: VB

    /** The same binding, under the names the screens use. */
    val binding: VB get() = mViewBinding
    val mBinding: VB get() = mViewBinding
    val viewBinding: VB get() = mViewBinding

    override fun getResources(): Resources {
        var resources = super.getResources()
        try {
            val newConfig = Configuration()
            newConfig.setToDefaults()//设置默认
            resources = createConfigurationContext(newConfig).resources
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return resources
    }

    /**
     * 初始化ViewBinding
     */
    open fun createBinding(): VB {
        // This works only when the runtime class's direct superclass is parameterized with the
        // binding class as its first type argument. Otherwise the cast or the getMethod lookup
        // throws.
        val type = javaClass.genericSuperclass
        val vbClass = (type as ParameterizedType).actualTypeArguments[0] as Class<VB>
        val method = vbClass.getMethod("inflate", LayoutInflater::class.java)
        return method.invoke(null, layoutInflater) as VB
    }

    abstract fun initViews()

    abstract fun initData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = createBinding()
        setContentView(mViewBinding.root)

        //初始化View
        initViews()

        //初始化Data
        initData()
    }
}
