/*
 * Builds the flows that the system-message screens collect. Each one wraps one or two messageApi
 * calls and unwraps the answer with toResultOrThrow, and the base class's builders turn those
 * calls into flows.
 */
package com.telrator.community.message.viewmodel

import com.telrator.community.base.viewmodel.BaseViewModel
import com.telrator.community.message.api.messageApi
import com.telrator.community.message.entity.MessageEntity
import io.bridge.FlowProvider
import io.bridge.buildSharedFlowProvider
import io.bridge.jsonStringOf
import io.bridge.paging.PagingFlowCollector

class SystemMessageViewModel : BaseViewModel() {

    /**
     * The page number that the collector passes in becomes the request's current field, and every
     * page asks for 10 rows.
     */
    val messageList: PagingFlowCollector<Unit, MessageEntity> = buildIntPagingCollector { page: Int, _: Unit ->
        messageApi.getMessageList(jsonStringOf("current" to page, "pageSize" to 10).toRequestBody()).toResultOrThrow()
    }

    val readMessage: FlowProvider<String, Unit> = buildSharedFlowProvider { id: String ->
        messageApi.readMessage(id).toResultOrThrow()
    }

    val readAllMessage: FlowProvider<Unit, Unit> = buildSharedFlowProvider {
        messageApi.readAllMessage().toResultOrThrow()
    }

    /**
     * The messages tab's entry: the newest message (null when there is none) and how many are
     * unread.
     */
    val latestMessage: FlowProvider<Unit, Pair<MessageEntity?, Int>> = buildSharedFlowProvider {
        val latest = messageApi.getMessageList(jsonStringOf("current" to 1, "pageSize" to 1).toRequestBody())
            .toResultOrThrow().records.firstOrNull()
        // Both requests ask for a single row. The first keeps only that row, and the second
        // filters on isRead "0" and keeps only total. The pair is produced only after both calls
        // have returned, one after the other.
        val unread = messageApi.getMessageList(jsonStringOf("current" to 1, "pageSize" to 1, "isRead" to "0").toRequestBody())
            .toResultOrThrow().total
        latest to unread
    }
}
