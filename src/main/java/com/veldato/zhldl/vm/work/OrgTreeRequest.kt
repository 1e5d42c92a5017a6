/*
 * Builds a suspend lambda that posts the current greenhouse's companyId to getOrgTreeSecondLevel,
 * with status and authorization both set to 1.
 */
package com.veldato.zhldl.vm.work

import com.common.lib.util.JsonBodyUtil
import com.veldato.zhldl.base.manager.GreenHouseManager

internal fun FarmWorkEntryViewModel.orgTreeRequest() = suspend {
    // With no greenhouse set, companyId goes into the body as null and the request is still made.
    val greenHouseInfo = GreenHouseManager.instance().getGreenHouse()
    workRepository.getOrgTreeSecondLevel(
        JsonBodyUtil.toRequestBody(
            hashMapOf(
                "companyId" to greenHouseInfo?.companyId,
                "status" to 1L,
                "authorization" to 1L,
            )
        )
    )
}
