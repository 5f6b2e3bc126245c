/*
 * Parsed image-generation reply, where Gson fills the creation time from "created" and the images
 * from "data".
 */
package com.calnelio.chat.gpt.chatgpt.data.models.imageGen

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ImageGenResponse(
    @Expose
    @SerializedName("created")
    val created:Int,

    @Expose
    @SerializedName("data")
    val data:List<ResponseImages>,
)
