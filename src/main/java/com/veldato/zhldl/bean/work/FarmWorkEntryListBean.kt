/*
 * Wraps a list of work entries and copies it entry by entry.
 */
package com.veldato.zhldl.bean.work

data class FarmWorkEntryListBean(val records: List<FarmWorkEntryBean>) {
    fun deepCopy(): FarmWorkEntryListBean {
        return FarmWorkEntryListBean(records.map { it.deepCopy() }.toList())
    }
}
