/*
 * Carries one employee record from the member list endpoint, every field nullable, and tells the
 * paging diff which fields decide item identity and content change.
 */
package com.telrator.community.employee.entity

import io.bridge.paging.PagingDiff

/** 员工 */
data class EmployeeEntity(
    /** 主键id */
    val memberId: String?,
    /** 用户名 */
    val memberName: String?,
    /** 分销协议状态 */
    val sharingAgreement: String?,
    /** 停启用状态 */
    val funStatus: String?,
    /** 用户昵称 */
    val nickname: String?,
    /** 手机号 */
    val phone: String?,
    val imId: String?,
    /** 性别 */
    val sex: String?,
    /** 头像 */
    val avatar: String?,
    /** 生日 */
    val birthday: String?,
    /** 个人简介 */
    val profile: String?
) : PagingDiff {

    /**
     * Item identity rests on memberId alone.
     */
    override fun getItemDiffFields(): List<Any?> {
        return listOf(memberId)
    }

    /**
     * No content fields are given, so content comparison sees no field changes.
     */
    override fun getContentDiffFields(): List<Pair<String, Any?>> {
        return emptyList()
    }

}
