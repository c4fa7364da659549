package com.welravia.mainapp.core.utils

import com.welravia.mainapp.requests.model.RequestCategory

/** Orders categories so every parent comes before its children; categories whose parent is not in the list come first. */
fun sortByParent(categories: List<RequestCategory>): List<RequestCategory> {
    val byParent = categories.groupBy { it.primary }
    val ids = categories.map { it.remoteId }.toSet()
    val sorted = ArrayList<RequestCategory>()
    var level = categories.filter { it.primary == null || it.primary !in ids }
    while (level.isNotEmpty()) {
        sorted += level
        level = level.flatMap { byParent[it.remoteId].orEmpty() }.filter { it !in sorted }
    }
    return sorted
}
