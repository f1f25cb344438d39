/*
 * Wraps order-related calls on orderApi as flows for the UI: a paged order list filtered by
 * status, per-status counts, one order's detail, and seven actions that each post a raw request
 * body. Every lambda parses the response with toResultOrThrow, typed to the payload it expects.
 */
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
     * The page and status given by the collector become "current" and "orderStatus", and pageSize
     * is always the string "10". For example, page 2 with status S gives
     * {"current":2,"pageSize":"10","orderStatus":S}.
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
     * This takes Unit, so it is triggered with no input, and the reply is read as a map of
     * strings.
     */
    val orderListCount = buildSharedFlowProvider { _: Unit ->
        orderApi.getOrderListCount().toResultOrThrow<Map<String, String>>()
    }

    /**
     * The orderId is passed unchanged, and the reply is read as one OrderEntity.
     */
    val orderDetail = buildSharedFlowProvider { orderId: String ->
        orderApi.getOrderDetail(orderId).toResultOrThrow<OrderEntity>()
    }


    // 预约 取消预约
    val appointmentAction = buildSharedFlowProvider { body: String ->
        orderApi.appointmentAction(body.toRequestBody()).toResultOrThrow<Unit>()
    }

    // 取消
    val cancelAction = buildSharedFlowProvider { body: String ->
        orderApi.cancelAction(body.toRequestBody()).toResultOrThrow<Unit>()
    }

    // 委派
    val assign = buildSharedFlowProvider { body: String ->
        orderApi.assign(body.toRequestBody()).toResultOrThrow<Unit>()
    }

    // 完成
    val complete = buildSharedFlowProvider { body: String ->
        orderApi.complete(body.toRequestBody()).toResultOrThrow<Unit>()
    }

    // 更改价格
    val changePrice = buildSharedFlowProvider { body: String ->
        orderApi.changePrice(body.toRequestBody()).toResultOrThrow<Unit>()
    }

    // 确定已支付
    val confirmedPay = buildSharedFlowProvider { body: String ->
        orderApi.confirmedPay(body.toRequestBody()).toResultOrThrow<Unit>()
    }

    // 确定未支付
    val confirmedUnPay = buildSharedFlowProvider { body: String ->
        orderApi.confirmedUnPay(body.toRequestBody()).toResultOrThrow<Unit>()
    }

}
