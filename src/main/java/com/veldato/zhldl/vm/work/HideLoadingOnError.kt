/*
 * Turns off the model's loading indicator and ignores its Int and two String arguments.
 */
package com.veldato.zhldl.vm.work

class HideLoadingOnError(private val model: FarmWorkEntryViewModel) : (Int, String, String) -> Unit {
    override fun invoke(
        p1: Int,
        p2: String,
        p3: String,
    ) {
        model.showLoading(false)
    }
}
