/*
 * On a failed load, empties the list and shows the third argument as the error; code and s are
 * ignored.
 */
package com.veldato.zhldl.ui.fragment

internal class OnAreasLoadError(private val fragment: GreenhouseAreaSelectFragment) :
    (Int, CharSequence?, String) -> Unit {
    override fun invoke(code: Int, s: CharSequence?, s1: String) {
        fragment.adapter?.setList(null)
        fragment.stateLayout?.showError(s1)
    }
}
