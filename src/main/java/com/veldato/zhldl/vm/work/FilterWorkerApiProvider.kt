/*
 * Lambda that calls ServiceLocator.create for a FilterWorkerApi instance each time it is invoked.
 */
package com.veldato.zhldl.vm.work

import api.FilterWorkerApi
import network.ServiceLocator

internal val filterWorkerApiProvider = {
    ServiceLocator.create(FilterWorkerApi::class.java)
}
