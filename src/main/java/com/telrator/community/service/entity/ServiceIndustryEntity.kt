package com.telrator.community.service.entity

/**
 * desc   : 服务行业
 */
data class ServiceIndustryEntity(val id: String,
                                 val pid: String?,
                                 val cateName: String,
                                 val pic: String,
                                 val isSelected: Boolean = false
)
