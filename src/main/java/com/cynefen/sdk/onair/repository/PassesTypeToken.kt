/*
 * Gives Gson the full generic type for deserializing string-keyed passes while keeping insertion
 * order.
 */
package com.cynefen.sdk.onair.repository

import com.cynefen.sdk.onair.model.CynefenOnairPass
import com.google.gson.reflect.TypeToken

import java.util.LinkedHashMap

class PassesTypeToken : TypeToken<LinkedHashMap<String, CynefenOnairPass>>()
