/*
 * The base for stores that each persist one token in private SharedPreferences.
 */
package com.welravia.authorization.oauth

import android.content.Context
import android.content.SharedPreferences

/**
 * Keeps one token in the app's private preferences.
 */
abstract class TokenStore<T>(appContext: Context) {
    /**
     * Every subclass opens this same file, so each store needs its own keys.
     */
    protected val preferences: SharedPreferences =
        appContext.getSharedPreferences("oauth_token_store", Context.MODE_PRIVATE)

    abstract fun write(storeItem: T)
    /**
     * The nullable result lets a store report that it holds no token.
     */
    abstract fun read(): T?
    abstract fun clear()
}
