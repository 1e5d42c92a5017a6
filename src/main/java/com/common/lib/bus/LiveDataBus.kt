/*
 * Keeps one LiveData channel per event class name in a shared map, guarded by locking the map.
 * observe creates a non-sticky channel on demand and removes it three seconds after the owner is
 * destroyed if nothing observes it by then. post delivers only to an existing channel, while
 * postSticky creates a sticky one if none exists. Values are set directly on the main thread and
 * posted from other threads. The sticky flag only decides cleanup, since LiveData replays the
 * latest value to any new observer.
 */
package com.common.lib.bus

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// 基于 LiveData 的事件总线，支持粘性事件与延时回收无观察者的缓存。
class LiveDataBus {

    companion object accessor {
        /**
         * Renames the getter, which would otherwise clash with getInstance() on the JVM.
         */
        @get:JvmName("instanceValue")
        val instance: LiveDataBus = SingletonHolder.bus

        fun getInstance(): LiveDataBus = instance

        /**
         * Give the cleanup observer classes access to the private map and scope.
         */
        internal fun eventMapOf(bus: LiveDataBus): HashMap<String, EventLiveData<*>> = bus.eventMap

        internal fun scopeOf(bus: LiveDataBus): CoroutineScope = bus.scope
    }

    private object SingletonHolder {
        val bus = LiveDataBus()
    }

    private val eventMap: HashMap<String, EventLiveData<*>> by lazy { HashMap() }

    @Suppress("UNCHECKED_CAST")
    private fun getOrCreateLiveData(eventClass: Class<*>): EventLiveData<Any> {
        return synchronized(eventMap) {
            // Lookup is by name only, so an existing sticky channel is reused as it is.
            var channel = eventMap[eventClass.name] as? EventLiveData<Any>
            if (channel == null) {
                channel = EventLiveData()
                eventMap[eventClass.name] = channel!!
            }
            channel
        }
    }

    /**
     * Uses the main dispatcher, so the delayed cleanup check runs on the main thread.
     */
    private val scope: CoroutineScope by lazy { MainScope() }

    /**
     * 注册观察者并在无观察者后定时清理缓存
     */
    fun observe(
        owner: LifecycleOwner,
        eventClass: Class<Any>,
        observer: Observer<Any>
    ) {
        val liveData = getOrCreateLiveData(eventClass)
        liveData.observe(owner, observer)
        if (!liveData.isSticky()) {
            owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if(event == Lifecycle.Event.ON_DESTROY){
                    scope.launch {
                        delay(3000)
                        synchronized(eventMap) {
                            // The identity check keeps a channel created under the same name
                            // during the delay.
                            if (!liveData.hasObservers() && eventMap[eventClass.name] === liveData) {
                                "移除liveData:${eventClass.name}"
                                eventMap.remove(eventClass.name)
                            }
                        }
                    }
                }
            })
        }
    }

    /** [observe] for one event class, its observer typed by that class. */
    @Suppress("UNCHECKED_CAST")
    @JvmName("observeEvent")
    fun <T : Any> observe(owner: LifecycleOwner, eventClass: Class<T>, observer: Observer<T>) =
        observe(owner, eventClass as Class<Any>, observer as Observer<Any>)

    /**
     * 发送事件
     */
    @Suppress("UNCHECKED_CAST")
    fun post(event: Any) {
        val eventName = event.javaClass.name
        // Events are keyed by runtime class, so a subclass instance does not reach observers of
        // its parent class.
        val liveData = synchronized(eventMap) { eventMap[eventName] } as? EventLiveData<Any>
        if (liveData == null) {
            "当前事件:$eventName 未注册liveData"
            return
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            liveData.value = event
        } else {
            // Several postValue calls made before the main thread runs deliver only the last
            // value.
            liveData.postValue(event)
        }
    }

    /**
     * 发送粘性事件，默认新观察者可收到最新值。
     */
    @Suppress("UNCHECKED_CAST")
    fun postSticky(event: Any) {
        val eventName = event.javaClass.name
        val liveData = synchronized(eventMap) {
            // If a non-sticky channel already exists under this name, it is reused and stays
            // non-sticky.
            eventMap[eventName] as? EventLiveData<Any> ?: run {
                val created = EventLiveData<Any>(sticky = true)
                eventMap[eventName] = created
                "注册sticky liveData:$eventName"
                created
            }
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            liveData.value = event
        } else {
            liveData.postValue(event)
        }
    }

    /**
     * 通用 LiveData，实现可自定义 sticky 特性。
     */
    class EventLiveData<T>(private val sticky: Boolean = false) : MutableLiveData<T>() {
        fun isSticky(): Boolean = sticky
    }

    // 忽略首次回调，只分发之后的值。
    abstract class SkipLastValueObserver<T> : Observer<T> {
        private var primed = false

        override fun onChanged(value: T) {
            // The first callback is dropped whether it carries a replayed value or a fresh post.
            if (!primed) {
                primed = true
                return
            }
            onNewValue(value)
        }

        protected abstract fun onNewValue(value: T)
    }
}
