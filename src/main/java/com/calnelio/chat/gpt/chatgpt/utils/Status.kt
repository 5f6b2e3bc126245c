/*
 * The three states a Resource can carry: success, error or loading.
 */
package com.calnelio.chat.gpt.chatgpt.utils

enum class Status{
    SUCCESS,
    ERROR,
    LOADING
}
