/*
 * Shared constants: API base URL and key, the preference file name and keys, and numeric codes for
 * loading state and message sender.
 */
package com.calnelio.chat.gpt.chatgpt.utils

object Constants {
    const val LOADING_CODE = 0
    const val BASE_URL = "https://api.openai.com/"
    const val GPT_API_KEY = "YOUR_OPENAI_API_KEY"
    const val PREF_NAME = ""
    const val CHAT_DATA = "pref.chat_data"
    const val IMAGE_DATA = "pref.image_gen_data"
    const val CHAT_USER = 1
    const val CHAT_SERVER = 2
}
