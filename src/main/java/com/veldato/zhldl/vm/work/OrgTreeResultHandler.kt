/*
 * Builds the org-tree result callback, which writes the list to loadingLive when isInit is true
 * and to workersLive otherwise.
 */
package com.veldato.zhldl.vm.work

import com.veldato.zhldl.bean.ValueLabelTreeBean

internal fun FarmWorkEntryViewModel.orgTreeResultHandler(isInit: Boolean) = { it: List<ValueLabelTreeBean> ->
    if (isInit) {
        loadingLive.value = it
    } else {
        workersLive.value = it
    }
}
