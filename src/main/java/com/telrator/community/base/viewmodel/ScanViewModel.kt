/*
 * Exposes a shared flow provider that confirms a payment by sending the order number string as the
 * JSON request body to scanApi.
 */
package com.telrator.community.base.viewmodel

import com.telrator.community.base.api.scanApi
import io.bridge.FlowProvider
import io.bridge.buildSharedFlowProvider

class ScanViewModel : BaseViewModel(){
    val confirmedPay: FlowProvider<String, Unit> = buildSharedFlowProvider<String, Unit> { orderNo ->
        scanApi.confirmedPay(orderNo.toRequestBody()).toResultOrThrow()
    }
}
