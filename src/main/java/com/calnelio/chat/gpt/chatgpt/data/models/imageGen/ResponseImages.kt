/*
 * One image entry of an image-generation reply, read by Gson from its url key.
 */
package com.calnelio.chat.gpt.chatgpt.data.models.imageGen

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ResponseImages(
    @Expose
    @SerializedName("url")
    val url: String
)
