/*
 * Caches each KClass's Java binary name in a process-wide concurrent map, filling it on the first
 * lookup.
 */
package app.naming

import kotlin.reflect.KClass
import java.util.concurrent.ConcurrentHashMap

private val cache = ConcurrentHashMap<KClass<*>, String>()

fun KClass<*>.getFullName(): String = cache[this] ?: saveCache()

fun KClass<*>.saveCache(): String = this.java.name.also { cache[this] = it }
