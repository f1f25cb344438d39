/*
 * Wires the comment endpoints into the view model: a paging collector for the list, plus shared
 * flow providers for posting a comment and for liking, which take a JSON string body or an id.
 */
package com.telrator.community.comment.viewmodel

import com.telrator.community.base.viewmodel.BaseViewModel
import com.telrator.community.comment.api.commentApi
import com.telrator.community.comment.entity.CommentEntity
import io.bridge.FlowProvider
import io.bridge.appendJsonString
import io.bridge.buildSharedFlowProvider
import io.bridge.paging.PagingFlowCollector

class CommentViewModel : BaseViewModel() {
    /**
     * Each page request adds current (the page number) and pageSize 10 to the caller's JSON body
     * before turning it into a request body.
     */
    val commentList: PagingFlowCollector<String, CommentEntity> = buildIntPagingCollector { page, body ->
        val newBody = body.appendJsonString("current" to page, "pageSize" to 10).toRequestBody()
        commentApi.getCommentList(newBody).toResultOrThrow()
    }

    val doComment: FlowProvider<String, Unit> = buildSharedFlowProvider<String, Unit> { body ->
        commentApi.doComment(body.toRequestBody()).toResultOrThrow()
    }

    // Uses the api's default like type
    val doLike: FlowProvider<String, Unit> = buildSharedFlowProvider<String, Unit> { likeId ->
        commentApi.doLike(likeId).toResultOrThrow()
    }
}
