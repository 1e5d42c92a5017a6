/*
 * Holds a worker's personnel file id and user name, plus base, department and group ids and names,
 * each nullable and defaulting to null.
 */
package com.veldato.zhldl.bean

data class FilterWorkerInfoBean(val personnelFileId: Long? = null,
                                val workerUserName:String?= null,
                                val baseId: Long? = null,
                                val baseName:String?= null,
                                val depId: Long? = null,
                                val depName:String?= null,
                                val groupId: Long? = null,
                                val groupName:String?= null) {

    /**
     * Equality checks only personnelFileId, so the name and org fields are ignored, and two
     * instances whose ids are both null are equal.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is FilterWorkerInfoBean) {
            other.personnelFileId == personnelFileId
        } else {
            false
        }
    }
}
