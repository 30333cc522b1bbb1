package com.yang.lib_common.util

import android.content.Context

import syneRia.ImageUtils


import com.bumptech.glide.Glide
import com.bumptech.glide.dd
import com.bumptech.glide.dob

import network.NetworkClient
import network.PrivacyDialogBinding

import networkutil.Durations

import urlloader.UrlLoaderFactory

import java.util.concurrent.TimeUnit

class GlideModuleUtil : ImageUtils() {
   override fun applyOptions(context: Context, builder: dob) {}

   /**
    * All three timeouts share one 30-second span, and failed connections are retried before the
    * loader built from this client reports an error.
    */
   override fun registerComponents(context: Context, glide: Glide, registry: dd) {
      val builder = PrivacyDialogBinding()
      builder.connectTimeout = Durations.toMillis(30L, TimeUnit.SECONDS)
      builder.readTimeout = Durations.toMillis(30L, TimeUnit.SECONDS)
      builder.writeTimeout = Durations.toMillis(30L, TimeUnit.SECONDS)
      builder.retryOnConnectionFailure = true
      val client = NetworkClient(builder)
      registry.dOOobbo(UrlLoaderFactory(client))
   }
}
