/*
 * Copies the Boolean result into the model's roundSwitchLive.
 */
package com.veldato.zhldl.vm.work

class WorkDateStatusObserver(private val model: FarmWorkEntryViewModel) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        model.roundSwitchLive.value = p1
    }
}
