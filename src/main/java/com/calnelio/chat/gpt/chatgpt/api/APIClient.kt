/*
 * Builds the Retrofit instance that the API interface runs on. An OkHttp interceptor stamps a
 * bearer Authorization header on each outgoing request, and Gson maps the JSON bodies in both
 * directions.
 */
package com.calnelio.chat.gpt.chatgpt.api

import android.content.Context
import com.calnelio.chat.gpt.chatgpt.utils.Constants
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object APIClient {

    /**
     * Every request carries the API key. The JVM system property openai.base_url, when set,
     * replaces Constants.BASE_URL.
     */
    fun getClient(context: Context): Retrofit {
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                chain.proceed(
                    chain.request().newBuilder()
                        .header("Authorization", "Bearer " + Constants.GPT_API_KEY)
                        .build()
                )
            }
            .build()
        // A new client and Retrofit are built on every call. The base URL must end in a slash or
        // Retrofit rejects it, because the interface's endpoint paths are relative to it.
        return Retrofit.Builder()
            .baseUrl(System.getProperty("openai.base_url") ?: Constants.BASE_URL)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }
}
