/*
 * Carries a result with its Status, an optional payload, a numeric code and a message. The
 * factories set the status; success always uses a fixed message and loading uses none.
 */
package com.calnelio.chat.gpt.chatgpt.utils

data class Resource<T> (
    val status: Status,
    val data : T?,
    val code : Int,
    val message: String?,
){
    companion object {

        fun <T> success(code : Int,data: T?): Resource<T> {
            return Resource(status = Status.SUCCESS,message = "Data Fetch successfully", data = data, code = code)
        }

        fun <T> error(code : Int,msg: String,data: T?): Resource<T> {
            return Resource(status = Status.ERROR,message = msg, data = data, code = code)
        }

        fun <T> loading(code : Int,data: T?): Resource<T> {
            return Resource(status = Status.LOADING,message = null, data = data, code = code)
        }
    }
}
