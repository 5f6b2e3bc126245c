package com.calnelio.chat.gpt.chatgpt.data.models.chatCompletion

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One message of a chat, as the API sends and receives it.
 */
data class ChatMessageRequest(
    @Expose
    @SerializedName("role")
    val role: String,

    @Expose
    @SerializedName("content")
    val content: String
)
