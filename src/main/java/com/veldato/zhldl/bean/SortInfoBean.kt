package com.veldato.zhldl.bean

/**
 * @param id	long 品类id
 * @param categoryNo	string 品类编号
 * @param name	string 品类名称
 * @param categoryNumber	string 品种编号
 * @param status	int Y 状态：0-停用，1-正常
 */
data class SortInfoBean (
    val id: Long?=null,
    val categoryNo: String?=null,
    val name: String?=null,
    val categoryNumber: String?=null,
    val status: Int?=null
):IFilter{
    /**
     * Supplies the category name as the IFilter display text; it is null whenever name is null.
     */
    override fun getNameText(): String? = this.name
}
