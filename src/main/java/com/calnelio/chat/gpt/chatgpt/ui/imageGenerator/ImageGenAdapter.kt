/*
 * Renders the image generator history as a chat list with two kinds of row, chosen from each
 * item's message_type. CHAT_USER rows show the prompt text and its date. Every other row shows the
 * date and a nested two-column grid of that item's images, filled by its own ImagesAdapter. The
 * list is read by reference, so its owner must notify the adapter after changing it.
 */
package com.calnelio.chat.gpt.chatgpt.ui.imageGenerator

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.calnelio.chat.gpt.chatgpt.data.models.imageGen.ImageGenData
import com.calnelio.chat.gpt.chatgpt.data.models.imageGen.ResponseImages
import com.calnelio.chat.gpt.chatgpt.databinding.BotImageGeneratorBinding
import com.calnelio.chat.gpt.chatgpt.databinding.UserImageGenMsgBinding
import com.calnelio.chat.gpt.chatgpt.utils.Constants

class ImageGenAdapter(
    val context: Activity, val list: List<ImageGenData>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ViewBinding
        val layoutInflater = LayoutInflater.from(parent.context)
        // Any view type other than CHAT_USER gets the image layout, not only the server constant.
        return if (viewType == Constants.CHAT_USER) {
            binding = UserImageGenMsgBinding.inflate(layoutInflater, parent, false)
            ViewHolderSender(binding)
        } else {
            binding = BotImageGeneratorBinding.inflate(layoutInflater, parent, false)
            ViewHolderReceiver(binding)
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val item = list[position]

        // The holder keeps the view type that onCreateViewHolder was given, so each cast below
        // matches the binding that was inflated.
        if (holder.itemViewType == Constants.CHAT_USER) {
            holder as ViewHolderSender
            holder.binding.tvMsg.text = item.message
            holder.binding.tvDate.text = item.created_date

        } else {

            holder as ViewHolderReceiver
            val rv = holder.binding.rvImage
            // Every bind installs a fresh layout manager and child adapter, so a recycled row
            // never shows the previous item's images.
            initChildLayoutManager(rv, item.images)
            holder.binding.txtTime.text = item.created_date


        }

    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemViewType(position: Int): Int {

        val item = list[position]

        return item.message_type

    }

    private fun initChildLayoutManager(rv_child: RecyclerView, mList: List<ResponseImages>): Unit {

        // Two columns: two returned images fill one row, and three would spill into a second row.
        rv_child.layoutManager = GridLayoutManager(context, 2)

        val adapter = ImagesAdapter(context, mList)
        rv_child.adapter = adapter

    }

    class ViewHolderSender(var binding: UserImageGenMsgBinding) :
        RecyclerView.ViewHolder(binding.root) {}

    class ViewHolderReceiver(var binding: BotImageGeneratorBinding) :
        RecyclerView.ViewHolder(binding.root)
}
