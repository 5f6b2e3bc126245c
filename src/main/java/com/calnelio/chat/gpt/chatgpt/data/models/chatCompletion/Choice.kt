package com.calnelio.chat.gpt.chatgpt.data.models.chatCompletion

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One answer of a chat completion; its message has the same role and content as a request's.
 */
data class Choice(
    @Expose
    @SerializedName("message")
    val message: ChatMessageRequest
)
