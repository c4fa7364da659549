// Stand-in for the cloud key store's entry list: the entries by name, in their given order.
package cloud

class CloudEntries(entries: Map<String, CloudEntry>) : Map<String, CloudEntry> by entries
