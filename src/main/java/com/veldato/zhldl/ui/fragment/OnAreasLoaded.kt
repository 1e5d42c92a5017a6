/*
 * On success, puts a 全部 entry at index 0 and shows the list; a null result adds nothing and leaves
 * the list empty.
 */
package com.veldato.zhldl.ui.fragment

import com.veldato.zhldl.bean.GreenhouseAreaBean

internal class OnAreasLoaded(private val fragment: GreenhouseAreaSelectFragment)
    : (MutableList<GreenhouseAreaBean>?) -> Unit {
    override fun invoke(areas: MutableList<GreenhouseAreaBean>?) {
        areas?.add(0, GreenhouseAreaBean(null, "全部"))
        fragment.adapter?.setList(areas)
        fragment.stateLayout?.showEmpty()
    }
}
