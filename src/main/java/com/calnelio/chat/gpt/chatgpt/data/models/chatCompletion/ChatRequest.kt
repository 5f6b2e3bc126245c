/*
 * The chat completion request body: a model name and the conversation, written by Gson under the
 * annotated keys.
 */
package com.calnelio.chat.gpt.chatgpt.data.models.chatCompletion

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ChatRequest(
    @Expose
    @SerializedName("model")
    val model: String,

    @Expose
    @SerializedName("messages")
    val messages: List<ChatMessageRequest>
)
