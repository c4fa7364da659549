/*
 * Stores a liability waiver's amenityId, title and content as a Realm object, mapped from JSON
 * through the @SerializedName keys.
 */
package com.welravia.mainapp.amenity.model

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import java.util.UUID

open class AmenityLiabilityWaiver: RealmObject {

    private var localId: String = UUID.randomUUID().toString()

    @SerializedName(value = "amenityId")
    var amenityId: String? = null

    @SerializedName(value = "title")
    var title: String? = null

    @SerializedName(value = "content")
    var content: String? = null

    constructor(): super() {
        localId = UUID.randomUUID().toString()
        amenityId = null
        title = null
        content = null
    }

    constructor(localId: String = UUID.randomUUID().toString(),
                amenityId: String? = null,
                title: String? = null,
                content: String? = null) {
        this.localId = localId
        this.amenityId = amenityId
        this.title = title
        this.content = content
    }

}
