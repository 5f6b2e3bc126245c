package com.calnelio.chat.gpt.chatgpt

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calnelio.chat.gpt.chatgpt.ui.imageGenerator.ImageGeneratorViewModel
import com.calnelio.chat.gpt.chatgpt.utils.ModelPreferencesManager
import com.calnelio.chat.gpt.chatgpt.utils.Status
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import standin.OpenAIStandIn
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ImageGeneratorTest {
    private lateinit var standIn: OpenAIStandIn
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        standIn = startStandIn()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        activity.tap(R.id.rl_img_gen)
    }

    @After
    fun stop() {
        // Stopping frees the port; the next test starts a new server on another free port.
        standIn.stop()
    }

    /**
     * Fails with a NullPointerException when the row at position has no laid-out view holder.
     */
    private fun row(position: Int): View =
        activity.rows().findViewHolderForAdapterPosition(position)!!.itemView

    /**
     * The image views of the bot row, once both images are loaded.
     */
    private fun generatedImages(): List<ImageView> {
        var items = listOf<View>()
        assertTrue(settle {
            // Position 1 is the bot row after the prompt row at 0. It or its grid may not exist
            // yet, so the safe calls give an empty list and polling goes on.
            val grid = activity.rows().findViewHolderForAdapterPosition(1)?.itemView
                ?.findViewById<RecyclerView>(R.id.rv_image)
            items = grid?.let { (0 until it.childCount).map(it::getChildAt) } ?: emptyList()
            // Done only when both cells have a drawable and their progress bars are gone. items
            // keeps the last poll, so the map below returns the views that passed.
            items.size == 2 && items.all {
                it.findViewById<ImageView>(R.id.iv_image).drawable != null &&
                    it.findViewById<View>(R.id.pb_loading).visibility == View.GONE
            }
        })
        return items.map { it.findViewById(R.id.iv_image) }
    }

    @Test
    fun promptShowsAtOnceAndGetsTwoImages() {
        activity.send("a red fox")
        // No settle has run yet, so the single item shows that the prompt row is added before any
        // answer arrives.
        assertEquals(1, activity.rows().adapter!!.itemCount)

        val images = generatedImages()
        assertEquals("a red fox", row(0).findViewById<TextView>(R.id.tv_msg).text.toString())
        val grid = row(1).findViewById<RecyclerView>(R.id.rv_image)
        // The bot row lays its images out two per line.
        assertEquals(2, (grid.layoutManager as GridLayoutManager).spanCount)
        assertEquals(2, images.size)
    }

    @Test
    fun historyIsSavedAndRestored() {
        activity.send("a blue bird")
        generatedImages()
        // Once the images arrive, the history is saved as text under pref.image_gen_data. The
        // check only looks for the prompt inside it.
        assertTrue(ModelPreferencesManager.get("pref.image_gen_data", "").contains("a blue bird"))

        // Going home and opening the generator again builds a new screen. Row 0 can show the
        // prompt only if the rows are restored from the saved history.
        activity.onBackPressed()
        settle(100)
        activity.tap(R.id.rl_img_gen)
        generatedImages()
        assertEquals("a blue bird", row(0).findViewById<TextView>(R.id.tv_msg).text.toString())
    }

    @Test
    fun recreatedScreenShowsAndSavesTheImagesOnce() {
        activity.send("a grey cat")
        generatedImages()
        // recreate rebuilds the activity as a configuration change does. The screen must show the
        // prompt and bot rows once each (2 items, not 4), and the saved JSON list must still hold
        // 2 entries rather than gain copies.
        activity = controller.recreate().get()
        settle(300)
        assertEquals(2, activity.rows().adapter!!.itemCount)
        assertEquals(2, Gson().fromJson(ModelPreferencesManager.get("pref.image_gen_data", ""), List::class.java).size)
    }

    @Test
    fun tappedImageOpensInTheViewerAndBackClosesIt() {
        activity.send("a green tree")
        generatedImages()[0].performClick()

        // Clicking an image opens a dialog; getLatestDialog returns the most recently shown one.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // The viewer's image loads asynchronously, so settle waits for its drawable before Back is
        // tapped.
        assertTrue(settle { dialog.findViewById<ImageView>(R.id.iv_image).drawable != null })
        dialog.findViewById<View>(R.id.btnBack).performClick()
        settle(100)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun shareWritesTheImageAndSendsItsContentUri() {
        activity.send("a yellow sun")
        generatedImages()[1].performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(settle { dialog.findViewById<ImageView>(R.id.iv_image).drawable != null })
        dialog.findViewById<View>(R.id.ll_share).performClick()

        // Robolectric records the intent the activity tried to start instead of launching
        // anything.
        val share = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("image/*", share.type)
        val uri = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The URI comes from the app's provider for this authority. The file must exist in
        // filesDir with content, so sharing first writes the shown image there.
        assertEquals("com.calnelio.chat.gpt.bot", uri.authority)
        assertTrue(uri.path!!.endsWith("/share_image.png"))
        assertTrue(File(activity.filesDir, "share_image.png").length() > 0)
    }

    @Test
    fun shareBeforeTheImageIsShownSendsNothing() {
        activity.send("a black horse")
        generatedImages()[0].performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // No settle has run, so the viewer's image is not loaded yet. Share must then start no
        // activity at all.
        assertNull(dialog.findViewById<ImageView>(R.id.iv_image).drawable)
        dialog.findViewById<View>(R.id.ll_share).performClick()
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun emptyPromptHidesTheLoaderAndAddsNoBotRow() {
        activity.send("")
        // With the shown fragment as owner, the provider returns that fragment's existing view
        // model, so this is the response the screen observes.
        val viewModel = ViewModelProvider(activity.screen()!!).get(ImageGeneratorViewModel::class.java)
        assertTrue(settle { viewModel.getResponse().value?.status == Status.ERROR })
        assertEquals(View.GONE, activity.findViewById<View>(R.id.rl_loader).visibility)
        assertEquals(1, activity.rows().adapter!!.itemCount)
    }
}
