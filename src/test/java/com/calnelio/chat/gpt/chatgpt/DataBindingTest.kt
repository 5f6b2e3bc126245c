/*
 * Checks, without starting an activity, that the data-binding mapper returns the concrete binding
 * classes and that their bindings reach the views. Layouts are inflated from the application
 * wrapped in the app theme. A second test gives the mapper roots whose tag is missing, belongs to
 * another layout, or comes with a layout that has no data binding.
 */
package com.calnelio.chat.gpt.chatgpt

import android.view.LayoutInflater
import android.view.View
import android.view.ContextThemeWrapper
import android.widget.TextView
import com.calnelio.chat.gpt.chatgpt.data.models.chatCompletion.ChatData
import com.calnelio.chat.gpt.chatgpt.databinding.BotChatMessageBinding
import com.calnelio.chat.gpt.chatgpt.databinding.BotChatMessageBindingImpl
import com.calnelio.chat.gpt.chatgpt.databinding.BotImageGeneratorBinding
import com.calnelio.chat.gpt.chatgpt.databinding.BotImageGeneratorBindingImpl
import com.calnelio.chat.gpt.chatgpt.databinding.UserImageGenMsgBinding
import com.calnelio.chat.gpt.chatgpt.databinding.UserImageGenMsgBindingImpl
import com.calnelio.chat.gpt.chatgpt.databinding.UserMessageBinding
import com.calnelio.chat.gpt.chatgpt.databinding.UserMessageBindingImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DataBindingTest {
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_ChatGPT)
    private val inflater = LayoutInflater.from(context)
    /**
     * Type 1 marks a user message in ChatData, but both row bindings display the model the same
     * way.
     */
    private val model = ChatData(0, "How are you?", "2026-12-16 10:00", 1)

    /**
     * Reads a text view by its binding tag, the same way the Impl classes find their bound views.
     */
    private fun View.shown(tag: String) = findViewWithTag<TextView>(tag).text.toString()

    @Test
    fun eachDataBindingInflatesItsImplThroughTheMapper() {
        val user = UserMessageBinding.inflate(inflater, null, false)
        assertTrue(user is UserMessageBindingImpl)
        user.model = model
        // setModel only requests a rebind; executePendingBindings runs it now, so the texts can be
        // asserted at once.
        user.executePendingBindings()
        assertEquals("How are you?", user.root.shown("binding_1"))
        assertEquals("2026-12-16 10:00", user.root.shown("binding_2"))

        val bot = BotChatMessageBinding.inflate(inflater, null, false)
        assertTrue(bot is BotChatMessageBindingImpl)
        bot.model = model
        bot.executePendingBindings()
        assertEquals("How are you?", bot.root.shown("binding_1"))
        assertEquals("2026-12-16 10:00", bot.root.shown("binding_2"))
        assertEquals(R.id.iv_share, bot.ivShare.id)

        val prompt = UserImageGenMsgBinding.inflate(inflater, null, false)
        assertTrue(prompt is UserImageGenMsgBindingImpl)
        assertEquals(R.id.tv_msg, prompt.tvMsg.id)
        val images = BotImageGeneratorBinding.inflate(inflater, null, false)
        assertTrue(images is BotImageGeneratorBindingImpl)
        assertEquals(R.id.rv_image, images.rvImage.id)
    }

    @Test
    fun mapperRejectsARootWithAWrongTagOrNone() {
        val mapper = DataBinderMapperImpl()
        val root = View(context)
        // A root without any tag makes the mapper throw rather than return null.
        val none = assertThrows(RuntimeException::class.java) {
            mapper.getDataBinder(null, root, R.layout.user_message)
        }
        assertEquals("view must have a tag", none.message)

        // A tag that names another layout is rejected with IllegalArgumentException when
        // user_message is asked for.
        root.tag = "layout/bot_chat_message_0"
        assertThrows(IllegalArgumentException::class.java) {
            mapper.getDataBinder(null, root, R.layout.user_message)
        }
        // fragment_home uses view binding rather than data binding, so the mapper has no binder
        // for it and returns null despite the tag.
        assertNull(mapper.getDataBinder(null, root, R.layout.fragment_home))
    }
}
