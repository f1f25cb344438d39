/*
 * Wraps the evaluate API endpoints in paging collectors and shared flow providers, so callers hand
 * in a JSON string or an id and collect results. The list and count calls send that JSON as a
 * request body, with both list calls first merging paging fields into it. Every response passes
 * through toResultOrThrow before it is emitted.
 */
package com.telrator.community.evaluate.viewmodel

import com.telrator.community.base.viewmodel.BaseViewModel
import com.telrator.community.evaluate.api.evaluateApi
import com.telrator.community.evaluate.entity.EvaluateEntity
import com.telrator.community.evaluate.entity.EvaluateStartEntity
import io.bridge.FlowProvider
import io.bridge.appendJsonString
import io.bridge.buildSharedFlowProvider
import io.bridge.paging.PagingFlowCollector

/**
 * Both list collectors call the same endpoint with pageSize 10. evaluateList sends the collector's
 * page number as current, while simpleEvaluateList fixes current to 1 and keeps only records, so
 * it yields at most that first page. doLike and evaluateDetail pass the id straight to the API
 * call.
 */
class EvaluateViewModel : BaseViewModel() {

    /** 获取所有点评列表 */
    val evaluateList: PagingFlowCollector<String, EvaluateEntity> = buildIntPagingCollector { page, json ->
        evaluateApi.getEvaluateList(
            json.appendJsonString("current" to page, "pageSize" to "10").toRequestBody()
        ).toResultOrThrow()
    }

    /** 获取所有点评列表（只请求第一页） */
    val simpleEvaluateList: PagingFlowCollector<String, EvaluateEntity> = buildIntAllPagingCollector { json ->
        evaluateApi.getEvaluateList(
            json.appendJsonString("current" to 1, "pageSize" to "10").toRequestBody()
        ).toResultOrThrow().records
    }

    /** 统计点评数 */
    val evaluateListCount: FlowProvider<String, EvaluateStartEntity> = buildSharedFlowProvider { json ->
        evaluateApi.getEvaluateListCount(json.toRequestBody()).toResultOrThrow()
    }

    /** 点赞点评 */
    val doLike: FlowProvider<String, Unit> = buildSharedFlowProvider { id ->
        evaluateApi.doLike(id).toResultOrThrow()
    }

    /**
     * 获取点评详情，参数为点评 id
     */
    val evaluateDetail: FlowProvider<String, EvaluateEntity> = buildSharedFlowProvider { id ->
        evaluateApi.getEvaluateDetail(id).toResultOrThrow()
    }
}
