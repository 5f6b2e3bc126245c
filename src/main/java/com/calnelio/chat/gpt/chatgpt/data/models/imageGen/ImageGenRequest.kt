/*
 * Image-generation request body, defaulting to two 512x512 images and an empty prompt.
 */
package com.calnelio.chat.gpt.chatgpt.data.models.imageGen

data class ImageGenRequest(
    val prompt: String="",
    val n:Int=2,
    val size: String="512x512"
)
