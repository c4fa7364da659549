// Stand-in for one entry of the cloud key store: its name, data bytes and dates.
package cloud

import java.util.Date

data class CloudEntry(val name: String, val data: ByteArray, val creationDate: Date, val modificationDate: Date, val meta: Map<String, String>? = null)
