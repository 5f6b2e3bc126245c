/*
 * Declares the two POST endpoints. Retrofit resolves each relative path against the client's base
 * URL and writes the body with Gson, and it returns a Call that the caller must enqueue or
 * execute.
 */
package com.calnelio.chat.gpt.chatgpt.api

import com.calnelio.chat.gpt.chatgpt.data.models.chatCompletion.ChatRequest
import com.calnelio.chat.gpt.chatgpt.data.models.chatCompletion.ChatResponse
import com.calnelio.chat.gpt.chatgpt.data.models.imageGen.ImageGenRequest
import com.calnelio.chat.gpt.chatgpt.data.models.imageGen.ImageGenResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface APIInterface {

    @POST("v1/chat/completions")
    fun sendDataCompletion(@Body request: ChatRequest): Call<ChatResponse>

    @POST("v1/images/generations")
    fun sendRequestToImage(@Body request: ImageGenRequest): Call<ImageGenResponse>
}
