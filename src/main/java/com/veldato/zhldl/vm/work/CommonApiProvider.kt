/*
 * Lambda that calls ServiceLocator.create for a CommonApi instance each time it is invoked.
 */
package com.veldato.zhldl.vm.work

import api.CommonApi
import network.ServiceLocator

internal val commonApiProvider = {
    ServiceLocator.create(CommonApi::class.java)
}
