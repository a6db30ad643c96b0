package com.melvinia.beacon.internal.data.remote

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** The beacon API's base URL: the system property beacon.api.url (a local server on loopback). */
object BeaconApiUrl {
    const val PROPERTY = "beacon.api.url"

    fun get(): String = System.getProperty(PROPERTY, "http://127.0.0.1:8765/")

    fun createService(client: OkHttpClient): BeaconUiApiService =
        Retrofit.Builder()
            .baseUrl(get())
            .client(client)
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
            .build()
            .create(BeaconUiApiService::class.java)
}
