/*
 * Passes prompts to the repository and exposes the repository's generatedImages LiveData as the
 * only result stream, so every send reports back through the same observer. Because the view model
 * outlives the fragment's view, its fields stay set when the view is recreated.
 */
package com.calnelio.chat.gpt.chatgpt.ui.imageGenerator

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.calnelio.chat.gpt.chatgpt.data.models.imageGen.ImageGenRequest
import com.calnelio.chat.gpt.chatgpt.data.models.imageGen.ImageGenResponse
import com.calnelio.chat.gpt.chatgpt.data.repository.ImageGenRepository
import com.calnelio.chat.gpt.chatgpt.utils.Resource

class ImageGeneratorViewModel(private val repository: ImageGenRepository) : ViewModel() {

    /**
     * The response whose row is already in the history; a recreated view gets it again.
     */
    var handledResponse: Resource<ImageGenResponse>? = null

    fun sendRequest(request: ImageGenRequest){
        repository.sendRequest(request)
    }

    fun getResponse(): LiveData<Resource<ImageGenResponse>> {
        return repository.generatedImages
    }

}
