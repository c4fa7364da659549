/*
 * Bundles four optional bulletin board lists with LoadResult's success flag and error. Each list
 * defaults to null, so a caller can fill only what a load returned.
 */
package com.welravia.mainapp.core.model

import com.welravia.mainapp.bulletinboard.model.BulletinBoardCategory2
import com.welravia.mainapp.bulletinboard.model.BulletinBoardListing
import com.welravia.mainapp.bulletinboard.model.BulletinBoardPost
import com.welravia.mainapp.bulletinboard.model.BulletinBoardPostType

/**
 * Called with no arguments, it describes a successful load that carries no data.
 */
class BulletinBoardResource @JvmOverloads
constructor(
    val posts: List<BulletinBoardCategory2>? = null,
    val categories: List<BulletinBoardPostType>? = null,
    val attachments: List<BulletinBoardPost>? = null,
    val extras: List<BulletinBoardListing>? = null,
    successful: Boolean = true,
    error: Throwable? = null) : LoadResult(successful, error)
