/*
 * Realm-stored link between a property and a service provider that Gson also maps to and from
 * JSON. The fields with @SerializedName carry the server's keys, including the embedded BLProvider
 * object. serverId, localId, isActive and isPendingSync are local bookkeeping marked
 * @Expose(serialize = false). The server's "IsActive" flag goes to isProviderActiveFlag, separate
 * from the local isActive.
 */
package com.welravia.mainapp.servicesandoffers.model

import com.welravia.mainapp.core.model.RealmMembers
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import java.util.UUID

open class PropertyProvider(
    @Expose(serialize = false)
    override var serverId: String? = null,

    @Expose(serialize = false)
    override var localId: String = UUID.randomUUID().toString(),

    @Expose(serialize = false)
    override var isActive: Boolean = false,

    @Expose(serialize = false)
    var isPendingSync: Boolean = false,

    @SerializedName("Provider")
    var provider: BLProvider? = null,

    @SerializedName("PropertyId")
    var propertyId: String? = null,

    @SerializedName("ManagementCompanyId")
    var managementCompanyId: Int? = null,

    @SerializedName("ProviderId")
    var providerId: String? = null,

    @SerializedName("IsActive")
    var isProviderActiveFlag: Boolean = false,

    @SerializedName("ShowOnResidentPortal")
    var isShowOnResidentPortal: Boolean = false
) : RealmObject(), RealmMembers {

    /**
     * Deletes the embedded provider and its nested objects from Realm; both calls are null-safe,
     * so a record without a provider is left unchanged.
     */
    fun refreshProvider() {
        // Nested objects are cleared before deleteFromRealm() runs; keep this order.
        provider?.clearNestedObjects()
        provider?.deleteFromRealm()
    }

    /**
     * Uses providerId, so it is null whenever the JSON carried no "ProviderId".
     */
    override val fallback: String?
        get() = providerId
}
