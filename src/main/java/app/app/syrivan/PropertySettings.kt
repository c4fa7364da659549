package app.syrivan

import na.c_2

/**
 * Every property has a default, so an instance can be built with no arguments; the generated
 * equals and hashCode still cover the private properties.
 */
data class PropertySettings(

    @c_2("propertySettingId")
    private val propertySettingId: String? = null,

    @c_2("propertyId")
    private val propertyId: Int? = null,

    @c_2("companyCode")
    val companyCode: String? = null,

    @c_2("companyLicense")
    val companyLicense: String? = null,

    @c_2("hotelCode")
    val hotelCode: String? = null,

    @c_2("hotelName")
    val hotelName: String? = null,

    @c_2("hotelKeyCode")
    val hotelKeyCode: String? = null,

    @c_2("email")
    private val email: String? = null,

    @c_2("isEnabled")
    private val enabled: Boolean = false

) {
    /**
     * Overrides the generated toString so the output lists every field, the private email and
     * enabled included.
     */
    override fun toString(): String {
        return "BLTljPropertySettings(propertySettingId=$propertySettingId, propertyId=$propertyId, " +
                "companyCode=$companyCode, companyLicence=$companyLicense, hotelCode=$hotelCode, " +
                "hotelName=$hotelName, hotelKeyCode=$hotelKeyCode, email=$email, isEnabled=$enabled)"
    }
}
