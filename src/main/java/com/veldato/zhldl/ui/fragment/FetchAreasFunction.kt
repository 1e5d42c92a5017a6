/*
 * Wraps the area-list request as a suspend function object that reads the fragment's areaId only
 * when the request runs.
 */
package com.veldato.zhldl.ui.fragment

import com.veldato.zhldl.base.bean.ResponseBean
import com.veldato.zhldl.bean.GreenhouseAreaBean

internal class FetchAreasFunction(private val fragment: GreenhouseAreaSelectFragment) : suspend () -> ResponseBean<MutableList<GreenhouseAreaBean>> {
        override suspend fun invoke() =
            fragment.apiService.listGreenhouseArea(fragment.areaId, 1)
    }
