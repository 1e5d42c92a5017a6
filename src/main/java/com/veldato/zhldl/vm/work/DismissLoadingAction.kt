/*
 * Callable that turns off the view model's loading indicator when invoked.
 */
package com.veldato.zhldl.vm.work

class DismissLoadingAction(private val model: FarmWorkEntryViewModel) : () -> Unit {
    override fun invoke() {
        model.showLoading(false)
    }
}
