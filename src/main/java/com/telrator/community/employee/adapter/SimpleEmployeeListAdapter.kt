/*
 * Fills a fuller employee row from paging data: avatar image, nickname, profile text and the
 * distribution agreement status, with the paging base handing each holder and item to convert.
 */
package com.telrator.community.employee.adapter

import com.telrator.community.base.util.load
import com.telrator.community.employee.databinding.AdapterSimpleEmployeeListBinding
import com.telrator.community.employee.entity.EmployeeEntity
import io.bridge.paging.PagingAdapter
import io.bridge.paging.PagingViewHolder

/** 简洁的员工列表适配器 */
class SimpleEmployeeListAdapter : PagingAdapter<EmployeeEntity, AdapterSimpleEmployeeListBinding>() {

    override fun convert(
        holder: PagingViewHolder<AdapterSimpleEmployeeListBinding>,
        item: EmployeeEntity
    ) {
        item.let { entity ->
            holder.viewBinding.apply {
                ivImage.load(entity.avatar)
                tvName.text = entity.nickname
                tvInfo.text = entity.profile
                // The agreement status is shown as its raw string, with no mapping to a label.
                tvTip.text = entity.sharingAgreement.toString()
            }
        }
    }

}
