package com.veldato.zhldl.ui.fragment

internal class OnAreasLoadError(private val fragment: GreenhouseAreaSelectFragment) :
    (Int, String, String) -> Unit {
    override fun invoke(code: Int, s: String, s1: String) {
        // Clears the rows so the error view shows; only the third argument is displayed.
        fragment.adapter?.e0(null)
        fragment.stateLayout?.showError(s1)
    }
}
