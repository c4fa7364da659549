/*
 * Holds a property's credentials and hotel identity, read from JSON by Gson using the names in the
 * SerializedName annotations. The company, licence, hotel and key-code fields are public. These
 * are the values the repository's auth-token request takes as input. The id, email and enabled
 * flag stay private.
 */
package app.syrivan

import com.google.gson.annotations.SerializedName

data class PropertySettings(

    @SerializedName("propertySettingId")
    private val propertySettingId: String? = null,

    @SerializedName("propertyId")
    private val propertyId: Int? = null,

    @SerializedName("companyCode")
    val companyCode: String? = null,

    @SerializedName("companyLicense")
    val companyLicense: String? = null,

    @SerializedName("hotelCode")
    val hotelCode: String? = null,

    @SerializedName("hotelName")
    val hotelName: String? = null,

    @SerializedName("hotelKeyCode")
    val hotelKeyCode: String? = null,

    @SerializedName("email")
    private val email: String? = null,

    @SerializedName("isEnabled")
    private val enabled: Boolean = false

) {
    /**
     * The text starts with the label BLTljPropertySettings rather than the class name. It prints
     * every field, the private ones included.
     */
    override fun toString(): String {
        return "BLTljPropertySettings(propertySettingId=$propertySettingId, propertyId=$propertyId, " +
                "companyCode=$companyCode, companyLicence=$companyLicense, hotelCode=$hotelCode, " +
                "hotelName=$hotelName, hotelKeyCode=$hotelKeyCode, email=$email, isEnabled=$enabled)"
    }
}
