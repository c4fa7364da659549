/*
 * Wraps a stored RequestCategory in a new RequestCategory2.
 */
package com.welravia.mainapp.requests.model

internal object RequestCategory2Mapper : Function1<RequestCategory, RequestCategory2> {

    override fun invoke(cat: RequestCategory): RequestCategory2 {
        return RequestCategory2(cat)
    }
}
