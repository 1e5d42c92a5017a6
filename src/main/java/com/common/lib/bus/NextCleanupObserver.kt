/*
 * Three seconds after the owner is destroyed, removes the bus entry for eventClass if liveData has
 * no observers; it runs on the bus's main scope, and the properties must be set before destroy.
 */
package com.common.lib.bus

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// 销毁后延时检查，回收已无观察者的 LiveData。
class NextCleanupObserver : LifecycleEventObserver {
    lateinit var liveData: LiveDataBus.EventLiveData<Any>
    lateinit var eventClass: Class<Any>
    lateinit var bus: LiveDataBus

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            LiveDataBus.scopeOf(bus).launch {
                delay(3000)
                if (!liveData.hasObservers()) {
                    "移除liveData:${eventClass.name}"
                    // Removes whatever channel is stored under the name at that moment.
                    LiveDataBus.eventMapOf(bus).remove(eventClass.name)
                }
            }
        }
    }
}
