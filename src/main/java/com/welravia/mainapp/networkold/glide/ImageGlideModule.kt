/*
 * Replaces Glide's network loader with an OkHttp client whose interceptor adds the OAuth
 * Authorization header only to image-handler requests, and leaves every other image URL without
 * credentials.
 */
package com.welravia.mainapp.networkold.glide

import com.bumptech.glide.load.model.GlideUrl
import android.content.Context
import com.welravia.authorization.oauth.OAuthManager
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.module.AppGlideModule
import okhttp3.OkHttpClient
import org.koin.core.KoinComponent
import org.koin.core.inject
import java.io.InputStream

class ImageGlideModule : AppGlideModule(), KoinComponent {

    /**
     * Resolved from Koin on first use.
     */
    private val authManager by inject<OAuthManager>()

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        super.registerComponents(context, glide, registry)

        val client = OkHttpClient().newBuilder()
            .addInterceptor { chain ->
                val nr = chain.request().newBuilder()
                if (chain.request().url.toUrl().path?.contains("v2/global/image.ashx") == true) {
                    // A null header means the request still goes out, just without credentials,
                    // and the server decides how to answer.
                    val header = authManager.authorizationHeader
                    if (header != null) {
                        nr.header("Authorization", header)
                    }
                }
                chain.proceed(nr.build())
            }.build()

        registry.replace(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(client))
    }

    /**
     * Returning false stops Glide from also scanning the manifest for older module declarations.
     */
    override fun isManifestParsingEnabled(): Boolean {
        return false
    }
}
