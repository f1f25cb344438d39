/*
 * Binds each employee entity from a paging list to a compact row showing only the avatar and
 * nickname; the paging base supplies the holder and item, and convert only fills the bound views.
 */
package com.telrator.community.employee.adapter

import com.telrator.community.base.util.load
import com.telrator.community.employee.databinding.AdapterSelectedEmployeeBinding
import com.telrator.community.employee.entity.EmployeeEntity
import io.bridge.paging.PagingAdapter
import io.bridge.paging.PagingViewHolder

class SelectedEmployeeAdapter : PagingAdapter<EmployeeEntity, AdapterSelectedEmployeeBinding>() {

    override fun convert(
        holder: PagingViewHolder<AdapterSelectedEmployeeBinding>,
        item: EmployeeEntity
    ) {
        item.let { entity ->
            holder.viewBinding.apply {
                ivIcon.load(entity.avatar)
                tvName.text = entity.nickname
            }
        }
    }

}
