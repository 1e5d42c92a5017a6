package com.veldato.zhldl.ui.fragment

import com.veldato.zhldl.base.bean.ResponseBean
import com.veldato.zhldl.bean.GreenhouseAreaBean

/** Loads the enabled areas of the fragment's greenhouse. */
class FetchAreasFunction(private val fragment: GreenhouseAreaSelectFragment) :
    suspend () -> ResponseBean<List<GreenhouseAreaBean>> {
    override suspend fun invoke(): ResponseBean<List<GreenhouseAreaBean>> =
        fragment.apiService.listGreenhouseArea(fragment.areaId, 1)
}

/** Shows the loaded areas after a leading "全部" row. */
class OnAreasLoaded(private val fragment: GreenhouseAreaSelectFragment) : (List<GreenhouseAreaBean>?) -> Unit {
    override fun invoke(list: List<GreenhouseAreaBean>?) {
        val rows = mutableListOf(GreenhouseAreaBean(null, "全部"))
        list?.let { rows.addAll(it) }
        fragment.adapter?.setList(rows)
        fragment.stateLayout?.showEmpty()
    }
}

/** Clears the rows and shows the error. */
class OnAreasLoadError(private val fragment: GreenhouseAreaSelectFragment) : (Int, CharSequence?, String) -> Unit {
    override fun invoke(code: Int, toast: CharSequence?, msg: String) {
        fragment.adapter?.setList(null)
        fragment.stateLayout?.showError(msg)
    }
}
