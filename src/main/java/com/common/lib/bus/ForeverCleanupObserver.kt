/*
 * On owner destroy, detaches observer and drops the bus entry of a non-sticky channel left without
 * observers; all four properties must be set before then.
 */
package com.common.lib.bus

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

// 销毁时移除观察者，并回收已无观察者的非粘性 LiveData。
class ForeverCleanupObserver : LifecycleEventObserver {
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
                // Removes the entry only if the name still maps to this channel, under the same
                // lock LiveDataBus takes.
                synchronized(eventMap) { eventMap.remove(eventClass.name, liveData) }
            }
        }
    }
}
