package com.veldato.zhldl.vm.work

import com.veldato.zhldl.bean.work.WorkScopeSideItemBean
import app.enums.SideType

// Ties of the given comparator are broken by side, SideA first
internal fun sideComparator(
    compare: Comparator<WorkScopeSideItemBean>
) = Comparator<WorkScopeSideItemBean> { o1, o2 ->
    var result = compare.compare(o1, o2)
    if (result == 0) {
        // Every side other than SideA, null included, ranks as 1, so those stay tied.
        val side1 = if (o1.side == SideType.SideA) 0 else 1
        val side2 = if (o2.side == SideType.SideA) 0 else 1
        result = compareValues(side1, side2)
    }
    result
}
