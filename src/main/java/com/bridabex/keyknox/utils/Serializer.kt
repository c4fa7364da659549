package com.bridabex.keyknox.utils

import cloud.CloudEntries
import cloud.CloudEntry
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.bridabex.crypto.foundation.Base64

import java.lang.reflect.Type
import java.util.Date

class Serializer {
    companion object {
        /**
         * Create custom Gson instance for (de)serialization.
         */
        val gson: Gson by lazy {
            /**
             * Serialize/Deserialize Date.
             */
            val dateConverter = object : JsonSerializer<Date>, JsonDeserializer<Date> {
                override fun deserialize(
                        json: JsonElement?,
                        typeOfT: Type?,
                        context: JsonDeserializationContext?
                ): Date {
                    // Reads the element as milliseconds since the epoch, so 1000 becomes one
                    // second after the epoch; a null element reference gives the current time
                    // instead of failing.
                    return json?.let { Date(it.asLong) } ?: Date()
                }

                override fun serialize(
                        src: Date?,
                        typeOfSrc: Type?,
                        context: JsonSerializationContext?
                ): JsonElement? {
                    return src?.let {
                        // Writes getTime() as a JSON number, the same millisecond form that
                        // deserialize reads back.
                        JsonPrimitive(it.time)
                    } ?: JsonNull.INSTANCE
                }
            }

            /**
             * Serialize/Deserialize ByteArray to BASE64 string.
             */
            val byteArrayConverter = object : JsonSerializer<ByteArray>, JsonDeserializer<ByteArray> {
                override fun deserialize(
                        json: JsonElement?,
                        typeOfT: Type?,
                        context: JsonDeserializationContext?
                ): ByteArray? {
                    return json?.let {
                        // Base64.decode takes bytes, so the JSON string is first turned into its
                        // UTF-8 bytes; a null element reference gives an empty array.
                        val encoded = it.asString.toByteArray(Charsets.UTF_8)
                        Base64.decode(encoded)
                    } ?: ByteArray(0)
                }

                override fun serialize(
                        src: ByteArray?,
                        typeOfSrc: Type?,
                        context: JsonSerializationContext?
                ): JsonElement? {
                    return src?.let {
                        // encode returns bytes, which are turned back into text with UTF-8 so they
                        // fit in a JSON string.
                        val encoded = Base64.encode(it)
                        JsonPrimitive(encoded.toString(Charsets.UTF_8))
                    } ?: JsonNull.INSTANCE
                }
            }

            /**
             * Serialize/Deserialize CloudEntries.
             */
            val cloudEntriesConverter = object : JsonSerializer<CloudEntries>, JsonDeserializer<CloudEntries> {
                override fun deserialize(
                        json: JsonElement?,
                        typeOfT: Type?,
                        context: JsonDeserializationContext?
                ): CloudEntries {
                    // LinkedHashMap keeps the entries in the order they appear in the JSON object;
                    // asJsonObject throws IllegalStateException if the element is not an object.
                    val cloudEntries = LinkedHashMap<String, CloudEntry>()
                    // gson here is only read when deserialize runs, after the lazy block has
                    // finished building it, so the lookup does not recurse into its own
                    // initialisation.
                    json?.asJsonObject
                            ?.entrySet()
                            ?.forEach { entry ->
                                cloudEntries.put(entry.key, gson.fromJson(entry.value, CloudEntry::class.java))
                            }

                    return CloudEntries(
                            cloudEntries
                    )
                }

                override fun serialize(
                        src: CloudEntries?,
                        typeOfSrc: Type?,
                        context: JsonSerializationContext?
                ): JsonElement? {
                    // Treats CloudEntries as a Map<String, CloudEntry> and writes one member per
                    // entry, converting each value with the same gson.
                    val obj = JsonObject()
                    (src as Map<String, CloudEntry>).entries.forEach { entry ->
                        obj.add(entry.key, gson.toJsonTree(entry.value, CloudEntry::class.java))
                    }

                    return obj
                }
            }

            // Each adapter is registered for its exact class, and Gson uses it wherever that type
            // appears, including inside CloudEntry.
            GsonBuilder()
                    .registerTypeAdapter(
                            Date::class.java,
                            dateConverter
                    )
                    .registerTypeAdapter(
                            ByteArray::class.java,
                            byteArrayConverter
                    )
                    .registerTypeAdapter(
                            CloudEntries::class.java,
                            cloudEntriesConverter
                    )
                    .disableHtmlEscaping()
                    .create()
        }
    }
}
