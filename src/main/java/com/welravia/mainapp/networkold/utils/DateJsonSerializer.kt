/*
 * Converts Date values to and from the "/Date(millis)/" JSON string form for Gson. serialize
 * writes epoch milliseconds only. deserialize reads the first such token, which may be followed by
 * a signed hhmm offset.
 */
package com.welravia.mainapp.networkold.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.util.Calendar
import java.util.Date
import java.util.regex.Pattern

class DateJsonSerializer : JsonDeserializer<Date>, JsonSerializer<Date> {

	private val datePattern: Pattern = Pattern.compile("/Date\\((\\d+)(([+-])(\\d\\d)(\\d\\d))?\\)")

	override fun deserialize(json: JsonElement?, type: Type?, context: JsonDeserializationContext?): Date? {
		return try {
			val jsonString = json?.asString
			val matcher = datePattern.matcher(jsonString)
			// An offset shifts the parsed time by its value: /Date(1000+0230)/ gives ihours 2 and
			// imins 30, so 2 h 30 min are added, while -0130 subtracts 1 h 30 min.
			if (matcher.find()) {
				val c: Calendar = Calendar.getInstance()
				c.setTimeInMillis(java.lang.Long.valueOf(matcher.group(1)))
				if (matcher.group(3) != null) {
					val sign: String = matcher.group(3)
					val hours: String = matcher.group(4)
					val mins: String = matcher.group(5)
					val ihours: Int = ("$sign$hours").toInt()
					val imins: Int = ("$sign$mins").toInt()
					c.add(Calendar.HOUR_OF_DAY, ihours)
					c.add(Calendar.MINUTE, imins)
				}
				c.time
			} else {
				null
			}
		} catch (e: Exception) {
			null
		}
	}

	override fun serialize(date: Date?, type: Type?, context: JsonSerializationContext?): JsonPrimitive? {
		return if (date != null) JsonPrimitive("/Date(" + date.time + ")/") else null
	}
}
