/*
 * Flows for the WeChat phone-binding screen: binding a phone and verification. Each takes a string
 * body, turns it into a RequestBody, and unwraps the response with toResultOrThrow.
 */
package com.telrator.community.login.viewmodel

import com.telrator.community.base.viewmodel.BaseViewModel
import com.telrator.community.login.api.loginApi

import io.bridge.buildSharedFlowProvider

class BindWxViewModel : BaseViewModel() {
    val weChatBindPhone = buildSharedFlowProvider { body: String ->
        loginApi.weChatBindPhone(body.toRequestBody()).toResultOrThrow()
    }
    val verify = buildSharedFlowProvider { body: String ->
        loginApi.verify(body.toRequestBody()).toResultOrThrow()
    }
}
