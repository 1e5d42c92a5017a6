/*
 * Holds the currently selected greenhouse, stores it under "green_house" in the key-value store,
 * and announces each save through a shared flow that replays the latest value to collectors bound
 * to a lifecycle. At startup restoreFromCache reads the stored bean. If that bean has no base
 * name, loadOrgTree fetches the organisation tree instead and saves a default choice, or null on
 * failure. clearGreenHouse empties the flow's replay and the store but emits nothing.
 */
package com.veldato.zhldl.base.manager

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.common.lib.util.collectWithLifecycle
import com.veldato.zhldl.base.bean.GreenHouseBean
import com.veldato.zhldl.base.http.HttpRequests
import network.ServiceLocator
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import storage.kv.KeyValueStore
import api.OrgService

class GreenHouseManager {

    /**
     * With replay 1, a collector that subscribes after a save still receives the most recent
     * greenhouse.
     */
    private val eventFlow: MutableSharedFlow<GreenHouseBean?> by lazy { MutableSharedFlow(replay = 1) }

    companion object {
        fun getInstance() = SingletonHolder.instance

        /** The same instance, under the names the callers use. */
        fun instance() = SingletonHolder.instance

        fun get() = SingletonHolder.instance

        val instance: GreenHouseManager
            @JvmName("instanceValue") get() = SingletonHolder.instance
    }

    private object SingletonHolder {
        //通过静态内部类进行初始化并保证单例
        val instance = GreenHouseManager()
    }

    @get:JvmName("greenHouseValue")
    var greenHouse: GreenHouseBean? = null
        private set

    fun getGreenHouse(): GreenHouseBean? = greenHouse

    fun saveGreenHouse(bean: GreenHouseBean?) {
        greenHouse = bean
        KeyValueStore.putObject("green_house", bean)
        // emit suspends, so it runs in a new main-scope coroutine, and collectors see the value
        // after this method returns.
        MainScope().launch {
            eventFlow.emit(greenHouse)
        }
    }

    fun clearGreenHouse() {
        // Dropping the replay cache keeps new collectors from getting the old greenhouse; already
        // active collectors are not notified.
        eventFlow.resetReplayCache()
        greenHouse = null
        KeyValueStore.remove("green_house")
    }

    fun collectWithLifecycle(
        lifecycleOwner: LifecycleOwner,
        activeState: Lifecycle.State = Lifecycle.State.RESUMED,
        action: (GreenHouseBean?) -> Unit,
    ) {
        eventFlow.collectWithLifecycle(lifecycleOwner, activeState) {
            action(it)
        }
    }

    fun loadOrgTree() {
        HttpRequests.launchRequest(MainScope(), {
            ServiceLocator.get(OrgService::class.java).getOrgTree()
        }, success = {
            // 默认选中组织树中第一个基地下的第一个大棚
            if (!it.isNullOrEmpty()) {
                // The default is it[0].children[0].children[0]: root R, base B, house H gives
                // (R.value, H.value, H.label or "--", B.value, B.label). An empty level at any
                // depth falls through to saving null.
                val root = it[0]
                if (!root.children.isNullOrEmpty()) {
                    val base = root.children!![0]
                    if (!base.children.isNullOrEmpty()) {
                        val house = base.children!![0]
                        greenHouse = GreenHouseBean(
                            root.value,
                            house.value,
                            house.label ?: "--",
                            base.value,
                            base.label
                        )
                        saveGreenHouse(greenHouse)
                        return@launchRequest
                    }
                }
            }
            saveGreenHouse(null)
        }, error = { _, _, _ ->
            saveGreenHouse(null)
        }, showErrorToast = false)
    }

    fun restoreFromCache() {
        greenHouse = KeyValueStore.getAs("green_house")
        // A missing cache entry or a bean with an empty baseName both lead to a network reload
        // rather than an emit.
        if (greenHouse?.baseName.isNullOrEmpty()) {
            loadOrgTree()
        } else {
            MainScope().launch {
                eventFlow.emit(greenHouse)
            }
        }
    }
}
