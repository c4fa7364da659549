/*
 * Wraps an optional list of bulletin text items with the success flag and error kept by
 * LoadResult.
 */
package com.welravia.mainapp.core.model

import com.welravia.mainapp.bulletinboard.model.BulletinBoardTextItem

class BulletinListResource
@JvmOverloads
constructor(
    val bulletins: List<BulletinBoardTextItem>? = null,
    successful: Boolean = true,
    error: Throwable? = null
) : LoadResult(successful, error)
