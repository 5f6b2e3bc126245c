/*
 * Holds no state or behaviour; its class body is empty.
 */
package com.calnelio.chat.gpt.chatgpt.ui.home

import androidx.lifecycle.ViewModel

class HomeViewModel : ViewModel() {

}
