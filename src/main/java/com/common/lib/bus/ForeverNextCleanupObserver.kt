/*
 * Removes observer from liveData when the owner is destroyed, then drops the bus entry of a
 * non-sticky channel with no observers left; the lateinit properties must be assigned first.
 */
package com.common.lib.bus

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

// 销毁时移除观察者，并回收已无观察者的非粘性 LiveData。
class ForeverNextCleanupObserver : LifecycleEventObserver {
    lateinit var liveData: LiveDataBus.EventLiveData<Any>
    lateinit var observer: Observer<Any>
    lateinit var eventClass: Class<Any>
    lateinit var bus: LiveDataBus

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            liveData.removeObserver(observer)
            if (!liveData.isSticky() && !liveData.hasObservers()) {
                "移除liveData:${eventClass.name}"
                val eventMap = LiveDataBus.eventMapOf(bus)
                // The keyed removal also checks identity, so a replacement channel stored since
                // then is kept.
                synchronized(eventMap) { eventMap.remove(eventClass.name, liveData) }
            }
        }
    }
}
