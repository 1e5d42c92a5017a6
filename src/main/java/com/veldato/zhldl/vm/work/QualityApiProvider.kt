/*
 * Lambda that calls ServiceLocator.create for a QualityApi instance each time it is invoked.
 */
package com.veldato.zhldl.vm.work

import api.QualityApi
import network.ServiceLocator

internal val qualityApiProvider = {
    ServiceLocator.create(QualityApi::class.java)
}
