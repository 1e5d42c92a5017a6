/*
 * Comparator that orders work-scope side items by rowNum in ascending order, using compareValues.
 */
package com.veldato.zhldl.vm.work

import com.veldato.zhldl.bean.work.WorkScopeSideItemBean

internal val rowNumComparator = Comparator<WorkScopeSideItemBean> { o1, o2 ->
    compareValues(o1.rowNum, o2.rowNum)
}
