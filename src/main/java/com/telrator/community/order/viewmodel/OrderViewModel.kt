package com.telrator.community.order.viewmodel

import com.telrator.community.base.entity.PageEntity
import com.telrator.community.base.viewmodel.BaseViewModel
import com.telrator.community.order.api.orderApi
import com.telrator.community.order.entity.OrderEntity
import io.bridge.buildSharedFlowProvider
import io.bridge.jsonStringOf
import io.bridge.paging.PagingFlowCollector

class OrderViewModel : BaseViewModel() {


    /**
     * Each page request sends the page number as "current" and the filter status as "orderStatus".
     * The page size is fixed at ten and sent as the string "10", not a number. A failed result
     * throws instead of yielding an empty page.
     */
    val orderList: PagingFlowCollector<String, OrderEntity> = buildIntPagingCollector { page: Int, status: String ->
        orderApi.getOrderList(
            jsonStringOf(
                "current" to page,
                "pageSize" to "10",
                "orderStatus" to status
            ).toRequestBody()
        ).toResultOrThrow<PageEntity<OrderEntity>>()
    }

    /**
     * Takes no input (Unit key), so every request fetches the same counts map with string values.
     */
    val orderListCount = buildSharedFlowProvider { _: Unit ->
        orderApi.getOrderListCount().toResultOrThrow<Map<String, String>>()
    }

    /**
     * Results are keyed by the order id that was passed in.
     */
    val orderDetail = buildSharedFlowProvider { orderId: String ->
        orderApi.getOrderDetail(orderId).toResultOrThrow<OrderEntity>()
    }


    // 预约 取消预约
    val appointmentAction = buildSharedFlowProvider { businessId: String ->
        orderApi.appointmentAction(businessId.toRequestBody()).toResultOrThrow<Unit>()
    }

    // 取消
    val cancelAction = buildSharedFlowProvider { businessId: String ->
        orderApi.cancelAction(businessId.toRequestBody()).toResultOrThrow<Unit>()
    }

    // 委派
    val assign = buildSharedFlowProvider { businessId: String ->
        orderApi.assign(businessId.toRequestBody()).toResultOrThrow<Unit>()
    }

    // 完成
    val complete = buildSharedFlowProvider { businessId: String ->
        orderApi.complete(businessId.toRequestBody()).toResultOrThrow<Unit>()
    }

    // 更改价格
    val changePrice = buildSharedFlowProvider { businessId: String ->
        orderApi.changePrice(businessId.toRequestBody()).toResultOrThrow<Unit>()
    }

    // 确定已支付
    val confirmedPay = buildSharedFlowProvider { businessId: String ->
        orderApi.confirmedPay(businessId.toRequestBody()).toResultOrThrow<Unit>()
    }

    // 确定未支付
    val confirmedUnPay = buildSharedFlowProvider { businessId: String ->
        orderApi.confirmedUnPay(businessId.toRequestBody()).toResultOrThrow<Unit>()
    }

}
