package hashmap

/** A map whose put and remove return a new map (a copy) and leave this one unchanged. */
class PersistentHashMap<K, V> private constructor(private val map: Map<K, V>) : Map<K, V> by map {
    fun put(key: K, value: V): PersistentHashMap<K, V> = PersistentHashMap(map + (key to value))

    fun remove(key: K): PersistentHashMap<K, V> = PersistentHashMap(map - key)

    companion object {
        fun <K, V> empty(): PersistentHashMap<K, V> = PersistentHashMap(emptyMap())
    }
}
