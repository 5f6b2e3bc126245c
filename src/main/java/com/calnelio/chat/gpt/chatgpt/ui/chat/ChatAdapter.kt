/*
 * Shows a chat history as a list with two row layouts: user messages get one layout and every
 * other message type gets the bot layout. The row type comes from each item's message_type, which
 * picks both the layout in onCreateViewHolder and the holder cast in onBindViewHolder. The adapter
 * reads the same mutable list the fragment appends to, so the caller must send a notify call after
 * each change. Bot rows also carry a share button that opens the system chooser with that row's
 * text.
 */
package com.calnelio.chat.gpt.chatgpt.ui.chat

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calnelio.chat.gpt.chatgpt.data.models.chatCompletion.ChatData
import com.calnelio.chat.gpt.chatgpt.databinding.BotChatMessageBinding
import com.calnelio.chat.gpt.chatgpt.databinding.UserMessageBinding
import com.calnelio.chat.gpt.chatgpt.utils.Constants

class ChatAdapter(val context: Activity, val list: MutableList<ChatData>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    class ViewHolderSender(var binding: UserMessageBinding) :
            RecyclerView.ViewHolder(binding.root) {

        /**
         * Executing pending bindings right away fills the row before it is drawn, so a recycled
         * row does not briefly show its previous message.
         */
        fun bind(model: ChatData) {
            binding.model = model
            binding.executePendingBindings()
        }
    }

    class ViewHolderReceiver(var binding: BotChatMessageBinding) :
            RecyclerView.ViewHolder(binding.root) {
        fun bind(model: ChatData) {
            binding.model = model
            binding.executePendingBindings()
        }
    }

    init {
        loadAds()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any view type other than CHAT_USER, including CHAT_SERVER, falls through to the bot
        // layout.
        return if (viewType == Constants.CHAT_USER) {
            val binding =
                    UserMessageBinding.inflate(inflater, parent, false)
            ViewHolderSender(binding)
        } else {
            val binding =
                    BotChatMessageBinding.inflate(inflater, parent, false)
            ViewHolderReceiver(binding)
        }
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = list[position]
        if (holder.itemViewType == Constants.CHAT_USER) {
            (holder as ViewHolderSender).bind(model = item)
        } else {
            (holder as ViewHolderReceiver).bind(model = item)
            // The listener is set again on every bind, so a recycled row shares the message it now
            // shows and not an earlier one.
            holder.binding.ivShare.setOnClickListener {
                shareText(item.message)
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * The stored type is returned as is, so the viewType given to onCreateViewHolder is the raw
     * message_type value.
     */
    override fun getItemViewType(position: Int): Int {
        return list[position].message_type
    }

    // Function to share the text using an intent
    private fun shareText(msg: String) {

        // On below line we are creating a new intent.
        val intent = Intent(Intent.ACTION_SEND)

        // On below line we are adding
        // data to our intent as string.
        intent.type = "text/plain"

        // On below line we are adding subject, this is optional.
        intent.putExtra(Intent.EXTRA_SUBJECT, "Bot Message")
        intent.putExtra(Intent.EXTRA_TEXT, msg)

        // On below line we are starting our intent.
        context.startActivity(Intent.createChooser(intent, "Share Bot Message"))
    }

    private fun loadAds() {
    }
}
