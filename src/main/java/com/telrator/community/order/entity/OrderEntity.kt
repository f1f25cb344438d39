package com.telrator.community.order.entity

import io.bridge.orDefault
import io.bridge.paging.PagingDiff

/**
 * 订单数据模型
 * 表示用户订单的完整信息，包括服务信息、用户信息、订单状态等
 */
data class OrderEntity(
    // 订单基本信息
    val id: String?,                    // 订单ID
    val orderNo: String?,               // 订单编号
    val serviceInfoId: String?,         // 服务信息ID
    val userId: String?,                // 用户ID
    val contactsId: String?,           // 联系人ID
    val serviceUserId: String?,         // 服务提供者用户ID
    val evaluateId: String?,            // 评价ID
    val industryId: String?,            // 行业ID

    val salesmanId: String?,            // 销售人员ID
    val serviceAddress: String?,         // 服务地址
    val isStore: String?,               // 是否门店服务
    val remark: String?,                // 备注信息

    // 订单状态和时间信息
    val orderStatus: String?,           // 订单状态值
    val appointmentTime: String?,       // 预约时间
    val completeDate: String?,          // 完成时间
    val orderCategory: String?,         // 订单分类
    val serviceIdentity: String?,       // 服务身份

    val serviceProviderId: String?,     // 服务提供者ID
    val serviceName: String?,           // 服务名称
    val serviceAvatar: String?,         // 服务头像
    val serviceTitle: String?,          // 服务标题
    val serviceCover: String?,          // 服务封面
    val price: String?,                 // 服务价格

    val contactName: String?,           // 联系人姓名
    val contactLocation: String?,  // 联系人位置
    val contactPhone: String?,          // 联系人电话
    val appointmentAgreeTime: String?,  // 约定预约时间
    val orderPrice: String?,            // 订单金额
    val serviceProviderName: String?,   // 服务提供者名称
    val createDate: String?,            // 创建时间
    val salesman: String?,              // 销售员
    val orderUserName: String?,         // 下单用户姓名
    val orderUserAvatar: String?,       // 下单用户头像
    val orderUserPhone: String?,        // 下单用户电话
    val orderUserImId: String?,         // 下单用户IM账号
    val serviceDoorPrice: String?,      // 上门费用
    val historyList: List<Item>?,    // 历史记录
    val priceModifier: String?,         // 价格修改人
    val priceModifyDate: String?,       // 价格修改时间
    val priceModifierName: String?     // 价格修改人名称
) : PagingDiff {
    /**
     * 获取项目差异比较字段（使用订单ID作为唯一标识）
     */
    override fun getItemDiffFields(): List<Any?> {
        // Only the id is returned, so two orders with the same id give equal fields even if every
        // other value differs. An order with a null id gives listOf(null), which equals the list
        // of any other order whose id is null.
        return listOf(id)
    }

    /**
     * 获取内容差异比较字段（用于检测订单内容是否发生变化）
     */
    override fun getContentDiffFields(): List<Pair<String, Any?>> {
        // Only these three values are returned. A change to any other field, such as
        // serviceDoorPrice, remark, appointmentTime or historyList, leaves this list equal to the
        // old one. That includes serviceDoorPrice even though allPrice uses it, so a change to the
        // door fee alone alters allPrice without altering this list. List equality also depends on
        // order, so the pairs must stay in the same sequence for every instance.
        return listOf(
            "orderStatus" to orderStatus,           // 订单状态
            "orderPrice" to orderPrice,             // 订单价格
            "serviceProviderId" to serviceProviderId // 服务提供者ID
        )
    }

    /**
     * 获取订单总金额（上门费用 + 订单金额），无法解析的金额按0计算
     */
    val allPrice: Float
        get() = (serviceDoorPrice?.toFloatOrNull().orDefault(0f) +
                 orderPrice?.toFloatOrNull().orDefault(0f))

    /**
     * 获取订单状态文本
     * 根据订单状态值返回对应的文字描述
     */
    val orderStatusText: String
        get() = when(orderStatus) {
            "1" -> "待服务"        // 等待服务进行
            "2" -> "预约待确定"     // 预约待确认
            "3" -> "交易成功"       // 交易完成
            "4" -> "待支付"         // 等待用户支付
            "5" -> "支付中"         // 支付处理中
            "7" -> "取消待确定"     // 取消申请待确认
            "8" -> "已取消"         // 订单已取消
            "11" -> "已评价"        // 订单已评价
            else -> ""
        }

    /**
     * 历史记录项数据模型
     * 记录订单状态变更的历史信息
     */
    data class Item(
        val id: String?,              // 历史记录ID
        val orderId: String?,         // 关联订单ID
        val orderStatus: String?,     // 变更后的订单状态
        val operatorId: String?,      // 操作人ID
        val userIdentity: String?,    // 用户身份
        val remark: String?,          // 变更备注
        val createDate: String?,      // 操作时间
        val updateDate: String?,      // 更新时间
        val operatorName: String?,    // 操作人姓名
    )
}
