/*
 * Makes the chat and image-generation ViewModels for a ViewModelProvider, handing the same API
 * interface to each new repository. A provider calls create only when its store does not yet hold
 * that ViewModel.
 */
package com.calnelio.chat.gpt.chatgpt.base

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.calnelio.chat.gpt.chatgpt.api.APIInterface
import com.calnelio.chat.gpt.chatgpt.data.repository.ChatCompletionRepository
import com.calnelio.chat.gpt.chatgpt.data.repository.ImageGenRepository
import com.calnelio.chat.gpt.chatgpt.ui.chat.ChatViewModel
import com.calnelio.chat.gpt.chatgpt.ui.imageGenerator.ImageGeneratorViewModel

/**
 * Makes the chat and image ViewModels, each on its repository over the given API.
 */
class ViewModelFactory(
    application: Application,
    private val apiInterface: APIInterface
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            // isAssignableFrom is true when the requested class equals this ViewModel or is a
            // supertype of it, so asking for plain ViewModel takes this first branch and yields a
            // ChatViewModel. Any unrelated class falls through and throws.
            modelClass.isAssignableFrom(ChatViewModel::class.java) ->
                ChatViewModel(ChatCompletionRepository(apiInterface)) as T
            modelClass.isAssignableFrom(ImageGeneratorViewModel::class.java) ->
                ImageGeneratorViewModel(ImageGenRepository(apiInterface)) as T
            else -> throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
        }
    }
}
