/*
 * Checks the chat screen end to end under Robolectric, with startStandIn() started before each
 * test and stopped after it. Each test opens the chat from home, sends text and uses settle to
 * wait for rows. Row text is read through the binding_1 tag that both message bindings use, and
 * saved history through the pref.chat_data key.
 */
package com.calnelio.chat.gpt.chatgpt

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.calnelio.chat.gpt.chatgpt.ui.chat.ChatViewModel
import com.calnelio.chat.gpt.chatgpt.utils.ModelPreferencesManager
import com.calnelio.chat.gpt.chatgpt.utils.Status
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import standin.OpenAIStandIn

@RunWith(RobolectricTestRunner::class)
class ChatTest {
    private lateinit var standIn: OpenAIStandIn
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        standIn = startStandIn()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        activity.tap(R.id.rl_chat)
    }

    @After
    fun stop() {
        standIn.stop()
    }

    private fun rowText(position: Int): String {
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, which is
        // why the helpers wait on childCount.
        val row = activity.rows().findViewHolderForAdapterPosition(position)!!.itemView
        return row.findViewWithTag<TextView>("binding_1").text.toString()
    }

    private fun askAndWaitForAnswer(question: String) {
        activity.send(question)
        // Both counts are awaited: the adapter must hold the user and bot items, and both rows
        // must be laid out so that rowText can find them.
        assertTrue(settle { activity.rows().adapter!!.itemCount == 2 && activity.rows().childCount == 2 })
    }

    @Test
    fun sentMessageShowsAtOnceAndGetsTheAnswer() {
        activity.send("Hello there bot")
        // The user's row is added before any reply arrives, so right after sending the count is 1.
        assertEquals(1, activity.rows().adapter!!.itemCount)

        assertTrue(settle { activity.rows().childCount == 2 })
        assertEquals("Hello there bot", rowText(0))
        // "Hello there bot" has 3 words and 5+1+5+1+3 = 15 characters, and the expected reply
        // echoes both counts.
        assertEquals("You wrote 3 words, 15 characters: \"Hello there bot\"", rowText(1))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.rl_loader).visibility)
    }

    @Test
    fun historyIsSavedAndRestored() {
        askAndWaitForAnswer("remember me")
        assertTrue(ModelPreferencesManager.get("pref.chat_data", "").contains("remember me"))

        // Back returns to home, and reopening the chat must show the row again from the saved
        // history.
        activity.onBackPressed()
        settle(100)
        activity.tap(R.id.rl_chat)
        assertTrue(settle { activity.rows().childCount == 2 })
        assertEquals("remember me", rowText(0))
    }

    @Test
    fun recreatedScreenShowsAndSavesTheAnswerOnce() {
        askAndWaitForAnswer("turn around")
        // After recreation, the adapter and the saved JSON list must both hold exactly the user
        // and bot entries, with no second copy of the answer.
        activity = controller.recreate().get()
        settle(300)
        assertEquals(2, activity.rows().adapter!!.itemCount)
        assertEquals(2, Gson().fromJson(ModelPreferencesManager.get("pref.chat_data", ""), List::class.java).size)
    }

    @Test
    fun shareStartsAChooserWithTheBotMessage() {
        askAndWaitForAnswer("share this")
        activity.rows().findViewHolderForAdapterPosition(1)!!.itemView
            .findViewById<View>(R.id.iv_share).performClick()

        // The chooser wraps the SEND intent, whose plain text must equal the bot row's shown text.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("text/plain", send.type)
        assertEquals(rowText(1), send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun errorHidesTheLoaderAndAddsNoBotRow() {
        // A lone space is sent. The test waits on the ViewModel's status instead of on rows,
        // because no bot row is expected to arrive.
        activity.send(" ")
        val viewModel = ViewModelProvider(activity.screen()!!).get(ChatViewModel::class.java)
        assertTrue(settle { viewModel.getChatResponse().value?.status == Status.ERROR })
        assertEquals(View.GONE, activity.findViewById<View>(R.id.rl_loader).visibility)
        assertEquals(1, activity.rows().adapter!!.itemCount)
    }
}
