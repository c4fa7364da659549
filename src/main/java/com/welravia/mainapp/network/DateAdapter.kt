/*
 * Gson adapter that reads and writes Date values with a given pattern in UTC, and falls back to
 * ISO 8601 when reading; JSON null maps to a null Date in both directions.
 */
package com.welravia.mainapp.network

import com.google.gson.JsonSyntaxException
import com.google.gson.TypeAdapter
import com.google.gson.internal.bind.util.ISO8601Utils
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.text.ParseException
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

internal class DateAdapter(datePattern: String) : TypeAdapter<Date?>() {
    private val dateFormat: SimpleDateFormat

    init {
        dateFormat = SimpleDateFormat(datePattern, Locale.getDefault())
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
    }

    private fun parseDate(s: String): Date {
        // SimpleDateFormat is not thread-safe, so the one shared instance is locked for each parse
        // and each format.
        synchronized(dateFormat) {
            return try {
                dateFormat.parse(s)
            } catch (p: ParseException) {
                // Fall back to ISO 8601 when the configured pattern does not match
                try {
                    ISO8601Utils.parse(s, ParsePosition(0))
                } catch (p1: ParseException) {
                    // When both parsers fail, the raw text is thrown in a JsonSyntaxException with
                    // the ISO 8601 error as its cause.
                    throw JsonSyntaxException(s, p1)
                }
            }
        }
    }

    override fun read(`in`: JsonReader): Date? {
        return if (`in`.peek() == JsonToken.NULL) {
            // The null token must be consumed so the reader moves past it.
            `in`.nextNull()
            null
        } else {
            parseDate(`in`.nextString())
        }
    }

    override fun write(out: JsonWriter, date: Date?) {
        if (date == null) {
            out.nullValue()
        } else {
            synchronized(dateFormat) {
                out.value(dateFormat.format(date))
            }
        }
    }
}
