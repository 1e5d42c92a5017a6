/*
 * Describes a greenhouse area by id, name, status and startRow/endRow, shows its name through
 * IFilter, and is Serializable.
 */
package com.veldato.zhldl.bean

data class GreenhouseAreaBean(val id:Long?=null,
                              val greenhouseAreaName:String?=null,
                              val status:Int?=null,
                              val startRow: Int? = null,
                              val endRow: Int? = null) : IFilter, java.io.Serializable {
    override fun getNameText(): String? {
       return greenhouseAreaName
    }

    /**
     * Only id is compared, so two areas with null ids are equal.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is GreenhouseAreaBean){
            other.id == id
        } else {
            false
        }
    }

    /**
     * Gives "-" for a null name, while getNameText returns null.
     */
    override fun toString(): String {
        return greenhouseAreaName ?: "-"
    }

}
