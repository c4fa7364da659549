package com.welravia.authorization.oauth

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Reads a token response as a sub user's token bag; the fields are those of OAuthTokenTypeAdapter.
 */
class MultiAuthTokenBagTypeAdapter : TypeAdapter<MultiAuthTokenBag>() {
    private val tokenAdapter = OAuthTokenTypeAdapter()

    override fun read(reader: JsonReader): MultiAuthTokenBag? = tokenAdapter.read(reader)?.let { MultiAuthTokenBag(it) }

    override fun write(writer: JsonWriter, value: MultiAuthTokenBag) {
        writer.beginObject()
        writer.name("access_token").value(value.jwt.token)
        writer.name("refresh_token").value(value.refreshToken)
        writer.name("id_token").value(value.identityToken)
        writer.endObject()
    }
}
