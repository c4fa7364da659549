/*
 * Holds a token as its three dot-separated parts, rejoins them through token, and reads one from a
 * Gson stream, where a JSON null gives null.
 */
package com.welravia.authorization.oauth

import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken

data class Jwt(
    val header: String,
    val payload: String,
    val signature: String
) {
    val token: String
        get() = "$header.$payload.$signature"

    override fun toString(): String = "JWT(header=$header, payload=$payload, signature=$signature)"

    companion object {
        fun parse(reader: JsonReader): Jwt?
        {
            if(reader.peek() == JsonToken.NULL) {
                reader.nextNull()
                return null
            }
            else {
                // Input with fewer than two dots throws; parts after the third are dropped, so
                // "a.b.c.d" keeps a, b and c.
                val split = reader.nextString().split(".")
                return Jwt(split[0], split[1], split[2])
            }
        }
    }
}
