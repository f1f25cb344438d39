/*
 * A fixed set of industry ids tells whether that industry's services must offer home service.
 */
package com.telrator.community.service.view

/**
 * Services of some industries are done at the customer's home, so they must offer home service:
 * the cleaning and appliance-repair industries, by the ids of service/category.
 */
object ServiceUtils {
    private val mustCanHome = setOf("11", "12", "21", "22")

    /**
     * A null id or an unlisted id is not in the set, so the answer is false.
     */
    fun isMustCanHome(industryId: String?): Boolean = industryId in mustCanHome
}
