/*
 * Holds a service provider record that Realm stores and Gson maps from JSON fields named by
 * @SerializedName. Its fields are private, and callers read them through matching read-only
 * properties. It also implements UserSession: isRemembered comes from isLocal, token3 from
 * localId, and fallback from the server id. coordinates prefers the point stored in the location's
 * well-known text and geocodes the postal address only when that yields nothing.
 * clearNestedObjects deletes the owned nested Realm objects and must run inside a Realm write
 * transaction.
 */
package com.welravia.mainapp.servicesandoffers.model

import android.location.Geocoder
import com.welravia.mainapp.core.model.UserSession
import com.welravia.mainapp.core.utils.applicationContext
import com.welravia.mainapp.core.utils.ifNotBlank
import com.welravia.mainapp.core.utils.parsePointToLatLng
import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmObject
import java.util.UUID

/**
 * Every constructor parameter has a default, so Kotlin also generates the no-argument constructor
 * that Realm needs to build instances. Each new instance gets a random UUID as localId until
 * setToken replaces it.
 */
open class BLProvider(

    @SerializedName("Id")
    private var providerId: String? = null,
    @Expose(serialize = false)
    override var localId: String = UUID.randomUUID().toString(),
    @Expose(serialize = false)
    private var isLocal: Boolean = false,
    @Expose(serialize = false)
    private var isPendingSync: Boolean = false,
    @SerializedName("Category")
    private var categoryValue: BLServiceCategory? = null,
    @SerializedName("State")
    private var stateValue: Region? = null,
    @SerializedName("Properties")
    private var propertiesValue: RealmList<ServiceRecord>? = null,
    @SerializedName("PreferredVendors")
    private var preferredVendors: RealmList<PropertyProvider?>? = null,
    @SerializedName("AboutUs")
    private var aboutUsValue: String? = null,
    @SerializedName("Address")
    private var addressValue: String? = null,
    @SerializedName("CategoryId")
    private var categoryId: String? = null,
    @SerializedName("City")
    private var cityValue: String? = null,
    @SerializedName("Email")
    private var emailValue: String? = null,
    @SerializedName("Fax")
    private var faxValue: String? = null,
    @SerializedName("Hours")
    private var hoursValue: String? = null,
    @SerializedName("IsActive")
    private var isActiveValue: Boolean = false,
    @SerializedName("Location")
    private var locationValue: OfferRecord? = null,
    @SerializedName("Logo")
    private var logoValue: String? = null,
    @SerializedName("Name")
    private var nameValue: String? = null,
    @SerializedName("Phone")
    private var phoneValue: String? = null,
    @SerializedName("ProductListMod")
    private var isProductListModValue: Boolean = false,
    @SerializedName("StateId")
    private var stateId: String? = null,
    @SerializedName("Website")
    private var websiteValue: String? = null,
    @SerializedName("Zip")
    private var zipValue: String? = null

) : RealmObject(),
    UserSession {

    override val isRemembered: Boolean
        get() = isLocal

    // The session token is the local id, not the server-assigned providerId.
    override val token3: String? get() {
        return localId
    }

    fun setToken(value: String) {
        localId = value
    }

    // Exposes the server-assigned id, which stays null for a record that has no "Id" from JSON.
    override val fallback: String? get() {
        return providerId
    }

    val state: Region?
        get() {
            return stateValue
        }

    val properties: RealmList<ServiceRecord>?
        get() {
            return propertiesValue
        }

    val aboutUs: String?
        get() {
            return aboutUsValue
        }

    val address: String?
        get() {
            return addressValue
        }

    val city: String?
        get() {
            return cityValue
        }

    val category: BLServiceCategory?
        get() {
            return categoryValue
        }

    val email: String?
        get() {
            return emailValue
        }

    val fax: String?
        get() {
            return faxValue
        }

    val hours: String?
        get() {
            return hoursValue
        }

    val isActive: Boolean
        get() {
            return isActiveValue
        }

    val location: OfferRecord?
        get() {
            return locationValue
        }

    val logo: String?
        get() {
            return logoValue
        }

    val name: String?
        get() {
            return nameValue
        }

    val phone: String?
        get() {
            return phoneValue
        }

    val isProductListMod: Boolean
        get() {
            return isProductListModValue
        }

    val website: String?
        get() {
            return websiteValue
        }

    val zip: String?
        get() {
            return zipValue
        }

    val coordinates: LatLng?
        get() {
            // When the chain from location through geography to well-known text produces a parsed
            // point, that point is returned and no geocoding happens.
            location?.geography?.wellKnownText?.ifNotBlank { text -> parsePointToLatLng(text) }?.let { return it }

            // Falls back to geocoding the postal address
            fun retrieveLocationFromAddress(): LatLng? {
                // Joins the present parts with commas. For example, address "1 Main St", state
                // name "Ohio", country "US" and zip "43004" give "1 Main St,Ohio,US,43004". If zip
                // is missing, a trailing comma is left.
                val address = StringBuilder().run {
                    append(addressValue.ifNotBlank { "$it," }.orEmpty())
                    append(stateValue?.name.ifNotBlank { "$it," }.orEmpty())
                    append(stateValue?.countryId.ifNotBlank { "$it," }.orEmpty())
                    append(zip.ifNotBlank { "$it" }.orEmpty())
                    toString()
                }

                // Here the lambda's addressValue is the composed string. It shadows the field of
                // the same name.
                return address.ifNotBlank { addressValue ->
                    val locations = try {
                        // Geocoder runs synchronously, so reading coordinates can block the
                        // calling thread. Only the first match is requested, a null result becomes
                        // an empty list, and any exception is caught, so the property returns null
                        // rather than throwing.
                        Geocoder(applicationContext).getFromLocationName(addressValue, 1)
                            .orEmpty()
                    } catch (e: Exception) {
                        emptyList()
                    }

                    if (locations.isNotEmpty()) {
                        LatLng(locations[0].latitude, locations[0].longitude)
                    } else {
                        null
                    }
                }
            }

            return retrieveLocationFromAddress()
        }

    // The order matters: geography is deleted before its parent location, and each property before
    // the properties list. Reading through an object that has already been deleted would throw.
    fun clearNestedObjects(){
        this.location?.geography?.deleteFromRealm()
        this.location?.deleteFromRealm()
        this.category?.deleteFromRealm()
        this.state?.deleteFromRealm()
        this.properties?.forEach { it.property?.deleteFromRealm() }
        this.properties?.deleteAllFromRealm()
    }
}
