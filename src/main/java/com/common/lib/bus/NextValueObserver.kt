/*
 * Passes each value after the first callback to observer, which must be assigned first.
 */
package com.common.lib.bus

import androidx.lifecycle.Observer

class NextValueObserver : LiveDataBus.SkipLastValueObserver<Any>() {
    lateinit var observer: Observer<Any>

    override fun onNewValue(value: Any) {
        observer.onChanged(value)
    }
}
