/*
 * The chat completion reply as Gson reads it: the answer choices, each with a message, plus usage.
 */
package com.calnelio.chat.gpt.chatgpt.data.models.chatCompletion

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ChatResponse(
    @Expose
    @SerializedName("choices")
    val choices: List<Choice>,

    @Expose
    @SerializedName("usage")
    val usage: Usage
)
