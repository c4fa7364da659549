package sentinel

/** Marks an absent neighbour or element, distinct from any element including null. */
object Sentinel {
    val value = Any()
}
