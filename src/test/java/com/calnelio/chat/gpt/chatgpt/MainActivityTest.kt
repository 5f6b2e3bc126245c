/*
 * Checks MainActivity's navigation under Robolectric. Home shows first, its chat tile opens
 * ChatFragment, Back returns home, and the image tile opens ImageGeneratorFragment. Each check
 * reads screen() after tap or a 100 ms settle, so the fragment transaction has already run.
 */
package com.calnelio.chat.gpt.chatgpt

import com.calnelio.chat.gpt.chatgpt.ui.chat.ChatFragment
import com.calnelio.chat.gpt.chatgpt.ui.home.HomeFragment
import com.calnelio.chat.gpt.chatgpt.ui.imageGenerator.ImageGeneratorFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun homeLeadsToChatAndImageGenerator() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(activity.screen() is HomeFragment)

        activity.tap(R.id.rl_chat)
        assertTrue(activity.screen() is ChatFragment)

        activity.onBackPressed()
        settle(100)
        assertTrue(activity.screen() is HomeFragment)
        activity.tap(R.id.rl_img_gen)
        assertTrue(activity.screen() is ImageGeneratorFragment)
    }
}
