/*
 * Carries a paged list result plus the response code, message, page, total and more-pages flag.
 */
package com.app.base.data.api

data class ApiPagingResponse<T>(var data: Paging<T>?) {

    var code: String? = null
    var message: String? = null


    data class Paging<T>(var list: List<T>?) {

        var page: Int? = 0
        var total: Int? = 0
        var hasmore: Int? = 0

    }


}
