/*
 * Turns off the view model's loading indicator and takes no arguments.
 */
package com.veldato.zhldl.vm.work

class HideLoadingOnCancel(private val model: FarmWorkEntryViewModel) : () -> Unit {
    override fun invoke() {
        model.showLoading(false)
    }
}
