/*
 * Readies the preference store, then lets the activity restore its state and show its main layout.
 */
package com.calnelio.chat.gpt.chatgpt

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.calnelio.chat.gpt.chatgpt.utils.ModelPreferencesManager

/**
 * The start: the navigation host opens on the home screen.
 */
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // The chat and image screens read their histories from the preferences.
        ModelPreferencesManager.with(application)
        // Comes after that setup, because screens restored during this call read their saved
        // history at once.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
    }
}
