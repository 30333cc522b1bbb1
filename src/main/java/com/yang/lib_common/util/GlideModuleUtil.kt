/*
 * Registers a loader so that Glide fetches each GlideUrl as an InputStream through a NetworkClient
 * built from a PrivacyDialogBinding with 30-second connect, read and write timeouts and retry on
 * connection failure.
 */
package com.yang.lib_common.util

import android.content.Context

import com.bumptech.glide.module.AppGlideModule as ImageUtils


import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.load.model.GlideUrl

import network.NetworkClient
import network.PrivacyDialogBinding

import networkutil.Durations

import urlloader.UrlLoaderFactory

import java.io.InputStream
import java.util.concurrent.TimeUnit

class GlideModuleUtil : ImageUtils() {
   /**
    * Left empty, so Glide's default builder options stay in effect.
    */
   override fun applyOptions(context: Context, builder: GlideBuilder) {}

   override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
      val builder = PrivacyDialogBinding()
      builder.connectTimeout = Durations.toMillis(30L, TimeUnit.SECONDS)
      builder.readTimeout = Durations.toMillis(30L, TimeUnit.SECONDS)
      builder.writeTimeout = Durations.toMillis(30L, TimeUnit.SECONDS)
      builder.retryOnConnectionFailure = true
      val client = NetworkClient(builder)
      // replace removes the existing GlideUrl-to-InputStream loaders, so only this factory handles
      // such loads.
      registry.replace(GlideUrl::class.java, InputStream::class.java, UrlLoaderFactory(client))
   }
}
