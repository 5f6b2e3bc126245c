/*
 * Keeps the real app running inside one Robolectric test while lines from standard input drive it.
 * Whatever startStandIn() returns is started first and stopped once input ends. Every command and
 * every print works on the view tree on top, which is the showing dialog's window or else the
 * activity's content.
 */
package com.calnelio.chat.gpt.chatgpt

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The start (scripts/start.sh): MainActivity under Robolectric, its API calls going to the OpenAI
 * stand-in, driven by one command a line on standard input:
 *   tap ID [N]  taps the N-th view (from 0) with that id, in the open dialog or else the screen
 *   type TEXT   types TEXT into editMsg
 *   back        presses back
 * After each command it waits for the loaders to hide and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class AppSession {
    private lateinit var activity: MainActivity

    @Test
    fun run() {
        val standIn = startStandIn()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        show()
        for (line in System.`in`.bufferedReader().lineSequence()) {
            // limit = 2 keeps the rest of the line whole, so "type how are you" types all three
            // words; tap splits that rest again into an id and an index.
            val words = line.trim().split(" ", limit = 2)
            // A missing argument becomes an empty string, which resolves to id 0, and no view
            // carries that id. For back, dismiss returns Unit, so onBackPressed runs only when no
            // dialog is showing.
            when (words[0]) {
                "tap" -> tap(words.getOrElse(1) { "" }.split(" "))
                "type" -> activity.findViewById<EditText>(R.id.editMsg).setText(words.getOrElse(1) { "" })
                "back" -> dialog()?.dismiss() ?: activity.onBackPressed()
                else -> println("commands: tap ID [N] | type TEXT | back")
            }
            // This short settle lets a loader the command turns on appear before the busy check,
            // which could otherwise pass at once.
            settle(300)
            settle(10000) { views(top()).none { it.isBusy() } }
            show()
        }
        standIn.stop()
    }

    /**
     * getLatestDialog still returns the last dialog after it is dismissed, so only the isShowing
     * filter hands control back to the activity.
     */
    private fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    private fun top(): View =
        dialog()?.window?.decorView ?: activity.findViewById(android.R.id.content)

    /**
     * A pre-order walk that drops a hidden view together with its whole subtree, so those children
     * are never printed, tapped or counted as busy.
     */
    private fun views(view: View): List<View> =
        if (view.visibility != View.VISIBLE) emptyList()
        else listOf(view) + ((view as? ViewGroup)?.let { group ->
            (0 until group.childCount).flatMap { views(group.getChildAt(it)) }
        } ?: emptyList())

    private fun View.name(): String =
        if (id == View.NO_ID) "" else "[" + resources.getResourceEntryName(id) + "] "

    private fun View.isBusy() = id == R.id.rl_loader || id == R.id.pb_loading

    private fun tap(args: List<String>) {
        val id = activity.resources.getIdentifier(args[0], "id", activity.packageName)
        val view = views(top()).filter { it.id == id }.getOrNull(args.getOrElse(1) { "0" }.toInt())
        if (view == null) println("no view ${args.joinToString(" ")} is shown") else view.performClick()
    }

    private fun show() {
        println(if (dialog() != null) "== dialog" else "== " + activity.screen()?.javaClass?.simpleName)
        for (view in views(top())) {
            when {
                view is TextView && (view.text.isNotEmpty() || view.id != View.NO_ID) ->
                    println("  " + view.name() + view.text)
                view is ImageView && view.id != View.NO_ID ->
                    println("  " + view.name() + (view.drawable?.let {
                        "image ${it.intrinsicWidth}x${it.intrinsicHeight}"
                    } ?: "no image"))
                view.isBusy() -> println("  " + view.name() + "shown")
            }
        }
        // Each started intent is taken off Robolectric's queue exactly once, so it prints after a
        // single command. For a chooser, the type and the text or stream of the wrapped SEND
        // intent are printed.
        var started = shadowOf(activity).nextStartedActivity
        while (started != null) {
            val intent = started.getParcelableExtra(Intent.EXTRA_INTENT) ?: started
            println("started ${started.action}: ${intent.action} ${intent.type} " +
                (intent.getStringExtra(Intent.EXTRA_TEXT) ?: intent.getParcelableExtra(Intent.EXTRA_STREAM)))
            started = shadowOf(activity).nextStartedActivity
        }
    }
}
