package app.naming

import classmapping.KClassConverter
import reflection.KClassRef
import java.util.concurrent.ConcurrentHashMap

private val cache = ConcurrentHashMap<KClassRef<*>, String>()

/**
 * Two threads missing at once both compute and store the same name.
 */
fun KClassRef<*>.getFullName(): String = cache[this] ?: saveCache()

/**
 * Java binary name, so nested classes use '$'.
 */
fun KClassRef<*>.saveCache(): String = KClassConverter.toJavaClass(this).name.also { cache[this] = it }
