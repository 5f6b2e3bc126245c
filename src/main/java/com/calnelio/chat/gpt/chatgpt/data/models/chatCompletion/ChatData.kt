package com.calnelio.chat.gpt.chatgpt.data.models.chatCompletion

/**
 * One row of the chat; message_type is 1 for the user's message and 2 for the bot's answer.
 */
data class ChatData(
    var id: Int = 0,
    var message: String = "",
    var created_date: String = "",
    var message_type: Int = 1
)
