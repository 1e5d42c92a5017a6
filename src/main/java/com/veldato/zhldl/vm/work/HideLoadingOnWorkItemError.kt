/*
 * Calls showLoading(false) on the view model, hiding its loading indicator.
 */
package com.veldato.zhldl.vm.work

class HideLoadingOnWorkItemError(private val model: FarmWorkEntryViewModel) : () -> Unit {
    override fun invoke() {
        model.showLoading(false)
    }
}
