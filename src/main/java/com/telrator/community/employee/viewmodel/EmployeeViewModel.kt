/*
 * Holds the employee list shown on the shop home page as a paging collector, filled by a request
 * sent with an empty body.
 */
package com.telrator.community.employee.viewmodel

import com.telrator.community.base.viewmodel.BaseViewModel
import com.telrator.community.employee.api.employeeApi
import com.telrator.community.employee.entity.EmployeeEntity

import io.bridge.paging.PagingFlowCollector

class EmployeeViewModel : BaseViewModel() {

    /**
     *  店铺首页员工列表
     */
    val simpleEmployeeList: PagingFlowCollector<Unit, EmployeeEntity> = buildIntAllPagingCollector {
        // Each load posts the same empty body, so the request carries no paging arguments of its
        // own.
        employeeApi.getShopHomeEmployeeList(emptyRequestBody).toResultOrThrow()
    }

}
