/*
 * Helpers that drive MainActivity under Robolectric as a user would. tap and send click views,
 * screen and rows read what is shown, and settle pumps the paused main looper while OkHttp and
 * Glide work on their own threads. Tests call startStandIn before building the activity. send
 * returns before any answer arrives, so it is followed by settle or a helper that polls with it.
 */
package com.calnelio.chat.gpt.chatgpt

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Shadows.shadowOf
import standin.OpenAIStandIn
import java.time.Duration

/*
 * Drives MainActivity as a user does, for the tests and the start (AppSession).
 */

/**
 * Starts the OpenAI stand-in on a free port and points openai.base_url at it.
 */
fun startStandIn(): OpenAIStandIn =
    OpenAIStandIn(0).also { System.setProperty("openai.base_url", it.baseUrl()) }

/**
 * Runs the main looper while OkHttp's and Glide's threads work, until [done] holds; false when
 * [millis] pass first.
 */
fun settle(millis: Long = 15000, done: () -> Boolean = { false }): Boolean {
    val end = System.currentTimeMillis() + millis
    while (System.currentTimeMillis() < end) {
        // Each step runs 20 ms of main-looper time, which delivers callbacks posted from worker
        // threads, then sleeps 20 ms of real time so those threads can progress. With the default
        // done, settle(100) is a pause of about 100 ms that returns false.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (done()) return true
        Thread.sleep(20)
    }
    return false
}

/**
 * The fragment that the navigation host shows.
 */
fun MainActivity.screen(): Fragment? {
    val host = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)
    // primaryNavigationFragment is the destination the host shows now. The cast throws if the
    // container holds anything but a NavHostFragment.
    return (host as NavHostFragment).childFragmentManager.primaryNavigationFragment
}

fun MainActivity.tap(id: Int) {
    findViewById<View>(id).performClick()
    // The short settle lets the click's navigation or fragment transaction run before the caller
    // asserts.
    settle(100)
}

/**
 * Types [text] into editMsg and taps btnSend, leaving the answer to [settle].
 */
fun MainActivity.send(text: String) {
    findViewById<EditText>(R.id.editMsg).setText(text)
    findViewById<View>(R.id.btnSend).performClick()
}

/**
 * The rows of the chat or image screen.
 */
fun MainActivity.rows(): RecyclerView = findViewById(R.id.rv_chat_bot)
