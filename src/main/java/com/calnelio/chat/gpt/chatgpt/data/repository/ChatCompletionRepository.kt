/*
 * Sends chat requests through the Retrofit APIInterface and reports each one's progress on the
 * single shared chats LiveData. Every call first posts a loading Resource, then enqueues the
 * request asynchronously, and the callback later posts either the success body or an error
 * Resource with a code and message. Because postValue is used, a value posted before the previous
 * one reaches the main thread replaces it, so observers may miss the loading state.
 */
package com.calnelio.chat.gpt.chatgpt.data.repository

import androidx.lifecycle.MutableLiveData

import com.calnelio.chat.gpt.chatgpt.api.APIInterface
import com.calnelio.chat.gpt.chatgpt.data.models.chatCompletion.ChatRequest
import com.calnelio.chat.gpt.chatgpt.data.models.chatCompletion.ChatResponse
import com.calnelio.chat.gpt.chatgpt.utils.Constants
import com.calnelio.chat.gpt.chatgpt.utils.Resource

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ChatCompletionRepository(
    private val apiInterface: APIInterface
) {

    val chats = MutableLiveData<Resource<ChatResponse>>()

    fun sendChatRequest(request: ChatRequest) {
        chats.postValue(Resource.loading(Constants.LOADING_CODE, null))
        apiInterface.sendDataCompletion(request).enqueue(object : Callback<ChatResponse> {
            override fun onResponse(call: Call<ChatResponse>, response: Response<ChatResponse>) {
                if (response.isSuccessful) {
                    // On success, body() may still be null, and it is passed on as is.
                    chats.postValue(Resource.success(200, response.body()))
                } else {
                    // Each non-2xx code other than 401 and 404 is reported as 501; for example, a
                    // 500 reply reaches observers as 501 "Unknown error".
                    when (response.code()) {
                        401 -> {
                            chats.postValue(Resource.error(401, "Unauthorized", null))
                        }
                        404 -> {
                            chats.postValue(Resource.error(404, "Not Found!", null))
                        }
                        else -> {
                            chats.postValue(Resource.error(501, "Unknown error", null))
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ChatResponse>, t: Throwable) {
                call.cancel()
                // Network or parsing failures carry code 400 and the throwable's message; a null
                // message becomes the text "null".
                chats.postValue(Resource.error(400, t.message.toString(), null))
            }
        })

    }
}
