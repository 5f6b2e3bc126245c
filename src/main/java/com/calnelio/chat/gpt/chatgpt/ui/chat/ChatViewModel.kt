/*
 * Forwards chat requests to the repository and exposes the repository's chats LiveData, so results
 * reach observers through that stream rather than as return values. Holding handledResponse here
 * lets it outlive the fragment's view.
 */
package com.calnelio.chat.gpt.chatgpt.ui.chat

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.calnelio.chat.gpt.chatgpt.data.models.chatCompletion.ChatRequest
import com.calnelio.chat.gpt.chatgpt.data.models.chatCompletion.ChatResponse
import com.calnelio.chat.gpt.chatgpt.data.repository.ChatCompletionRepository
import com.calnelio.chat.gpt.chatgpt.utils.Resource

class ChatViewModel(private val repository: ChatCompletionRepository) : ViewModel() {

    /**
     * The response whose rows are already in the history; a recreated view gets it again.
     */
    var handledResponse: Resource<ChatResponse>? = null

    fun sendChatRequest(request: ChatRequest) {
        repository.sendChatRequest(request)
    }

    fun getChatResponse(): LiveData<Resource<ChatResponse>> {
        return repository.chats
    }
}
