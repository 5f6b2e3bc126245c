/*
 * Runs image-generation requests through APIInterface and exposes their outcome on the
 * generatedImages LiveData. sendRequest posts a loading Resource and enqueues the Retrofit call;
 * the callback then posts either success with the parsed ImageGenResponse or an error with a code
 * and message. The same LiveData serves every request, so observers cannot tell which request a
 * result belongs to.
 */
package com.calnelio.chat.gpt.chatgpt.data.repository

import androidx.lifecycle.MutableLiveData

import com.calnelio.chat.gpt.chatgpt.api.APIInterface
import com.calnelio.chat.gpt.chatgpt.data.models.imageGen.ImageGenRequest
import com.calnelio.chat.gpt.chatgpt.data.models.imageGen.ImageGenResponse
import com.calnelio.chat.gpt.chatgpt.utils.Constants
import com.calnelio.chat.gpt.chatgpt.utils.Resource

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ImageGenRepository(
    private val apiInterface: APIInterface
) {

    /**
     * Updated only through postValue; if two values are posted before the main thread delivers
     * them, observers see only the later one.
     */
    val generatedImages = MutableLiveData<Resource<ImageGenResponse>>()

    fun sendRequest(request: ImageGenRequest) {
        generatedImages.postValue(Resource.loading(Constants.LOADING_CODE, null))
        apiInterface.sendRequestToImage(request).enqueue(object : Callback<ImageGenResponse> {
            override fun onResponse(
                call: Call<ImageGenResponse>,
                response: Response<ImageGenResponse>
            ) {
                if (response.isSuccessful) {
                    generatedImages.postValue(Resource.success(200, response.body()))
                } else {
                    // Any status other than 401 and 404, such as 429, is mapped to 501 "Unknown
                    // error".
                    when (response.code()) {
                        401 -> {
                            generatedImages.postValue(Resource.error(401, "Unauthorized", null))
                        }
                        404 -> {
                            generatedImages.postValue(Resource.error(404, "Not Found!", null))
                        }
                        else -> {
                            generatedImages.postValue(Resource.error(501, "Unknown error", null))
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ImageGenResponse>, t: Throwable) {
                call.cancel()
                // Transport failures use code 400 with the throwable's message, or "null" if it
                // has none.
                generatedImages.postValue(Resource.error(400, t.message.toString(), null))
            }
        })
    }

}
