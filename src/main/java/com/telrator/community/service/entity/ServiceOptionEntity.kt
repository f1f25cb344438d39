package com.telrator.community.service.entity

/**
 * desc   : 服务类型
 */
data class ServiceOptionEntity(val id: String, val nickname: String)
