/*
 * Holds the token counts from a chat completion reply, with Gson mapping each snake_case JSON key
 * to a camelCase property.
 */
package com.calnelio.chat.gpt.chatgpt.data.models.chatCompletion

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Usage(

    @Expose
    @SerializedName("prompt_tokens")
    val promptTokens: Int,

    @Expose
    @SerializedName("completion_tokens")
    val completionTokens: Int,

    @Expose
    @SerializedName("total_tokens")
    val totalTokens: Int
)
