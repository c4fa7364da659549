/*
 * Declares the same generic map type as PassesTypeToken, under its own name, for Gson map
 * deserialization.
 */
package com.cynefen.sdk.onair.repository

import com.cynefen.sdk.onair.model.CynefenOnairPass
import com.google.gson.reflect.TypeToken

import java.util.LinkedHashMap

class TokenAuthenticatorPassesType : TypeToken<LinkedHashMap<String, CynefenOnairPass>>()
