/*
 * Forwards every value except the first callback to the wrapped observer.
 */
package com.common.lib.bus

import androidx.lifecycle.Observer

class ForeverNextObserver : LiveDataBus.SkipLastValueObserver<Any>() {
    lateinit var observer: Observer<Any>

    override fun onNewValue(value: Any) {
        observer.onChanged(value)
    }
}
