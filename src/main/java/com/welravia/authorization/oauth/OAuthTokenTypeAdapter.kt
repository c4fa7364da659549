/*
 * Reads and writes an OAuthToken2 as a token response JSON object with Gson's streaming API. read
 * collects known keys in any order and skips unknown ones. It builds the token only when both
 * access_token and token_type are present. write emits the same snake_case keys.
 */
package com.welravia.authorization.oauth

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.util.Date

class OAuthTokenTypeAdapter : TypeAdapter<OAuthToken2>() {
    override fun read(reader: JsonReader): OAuthToken2? {
        var accessToken: Jwt? = null
        var tokenType: String? = null
        var refreshToken: String? = null
        var scope: String? = null
        // expires_in defaults to 0 when absent, while expirationDate stays null.
        var expiresIn = 0L
        var expirationDate: Date? = null
        var identityToken: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "access_token" -> accessToken = Jwt.parse(reader)
                "expires_in" -> {
                    expiresIn = reader.nextLong()
                    // The expiry date is derived while parsing because write does not emit it, so
                    // a round trip through write and read recomputes it from expires_in.
                    expirationDate = OAuthToken.expireDateFrom(expiresIn)
                }
                "refresh_token" -> refreshToken = reader.nextString()
                "id_token" -> identityToken = reader.nextString()
                "token_type" -> tokenType = reader.nextString()
                "scope" -> scope = reader.nextString()
                else -> reader.skipValue()
            }
        }
        reader.endObject()

        // Require an access token and type.
        return if(accessToken == null || tokenType == null) null
        else OAuthToken2(accessToken, refreshToken, identityToken, tokenType, expiresIn, scope, expirationDate)
    }

    override fun write(writer: JsonWriter, value: OAuthToken2) {
        writer.beginObject()
        // The JWT is written joined, the form that Jwt.parse splits on read.
        writer.name("access_token").value(value.jwt.token)
        writer.name("refresh_token").value(value.refreshToken)
        writer.name("id_token").value(value.identityToken)
        writer.name("token_type").value(value.type)
        writer.name("expires_in").value(value.expiresIn)
        writer.name("scope").value(value.scope)
        writer.endObject()
    }
}
