/*
 * Holds an image-generation message with its text, date, type and returned images.
 */
package com.calnelio.chat.gpt.chatgpt.data.models.imageGen

data class ImageGenData(
    var id: Int=0,
    var message: String="",
     var created_date: String="",
     var message_type: Int=1,
    var images: List<ResponseImages>
)
