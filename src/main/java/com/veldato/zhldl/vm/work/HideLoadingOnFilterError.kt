/*
 * Turns off the view model's loading indicator when called.
 */
package com.veldato.zhldl.vm.work

class HideLoadingOnFilterError(private val model: FarmWorkEntryViewModel) : () -> Unit {
    override fun invoke() {
        model.showLoading(false)
    }
}
