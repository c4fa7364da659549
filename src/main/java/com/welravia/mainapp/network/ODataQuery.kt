/*
 * Collects OData query options and turns them into a parameter map; only expand and filter have
 * setters, so the other options stay null.
 */
package com.welravia.mainapp.network

class ODataQuery {
    private var expand: String? = null
    private var select: String? = null
    private var filter: String? = null
    private var orderBy: String? = null
    private var skip: String? = null
    private var stop: String? = null
    private var count: String? = null
    private var format: String? = null

    fun toMap(): Map<String, String> {
        // Each non-null option goes in under its name with a dollar prefix, so a filter value
        // yields the key $filter; null options add no key.
        val map = mutableMapOf<String, String>()
        expand?.let { map["${'$'}expand"] = it }
        select?.let { map["${'$'}select"] = it }
        filter?.let { map["${'$'}filter"] = it }
        orderBy?.let { map["${'$'}orderBy"] = it }
        skip?.let { map["${'$'}skip"] = it }
        stop?.let { map["${'$'}stop"] = it }
        count?.let { map["${'$'}count"] = it }
        format?.let { map["${'$'}format"] = it }
        return map.toMap()
    }

    fun setExpand(value: String?) { expand = value }
    fun setFilter(value: String?) { filter = value }

    companion object {}
}
