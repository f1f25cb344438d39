/*
 * Flows for the login screen: mobile login, verification and WeChat login. String bodies become a
 * RequestBody, and each ResponseEntity is unwrapped by toResultOrThrow.
 */
package com.telrator.community.login.viewmodel

import com.telrator.community.base.viewmodel.BaseViewModel
import com.telrator.community.login.api.loginApi

import io.bridge.buildSharedFlowProvider

class LoginViewModel : BaseViewModel() {

    val loginMobile = buildSharedFlowProvider { body: String ->
        loginApi.loginMobile(body.toRequestBody()).toResultOrThrow()
    }
    val verify = buildSharedFlowProvider { body: String ->
        loginApi.verify(body.toRequestBody()).toResultOrThrow()
    }
    /**
     * Takes the raw WeChat code, which is sent as a form field and not as a body.
     */
    val loginWechat = buildSharedFlowProvider { code: String ->
        loginApi.loginWechat(code).toResultOrThrow()
    }
}
