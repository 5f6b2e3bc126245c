/*
 * Runs the chat screen: it restores the saved history from preferences, sends each typed message
 * through the view model and appends the bot's replies as they arrive. The history list is a field
 * of the fragment that it shares with the adapter, and each change is followed by a notify call
 * and by writing the whole list back as JSON under CHAT_DATA. Replies come through LiveData that
 * outlives the view, so the view model records the last handled response to keep a re-delivered
 * success from adding its rows a second time.
 */
package com.calnelio.chat.gpt.chatgpt.ui.chat

import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.calnelio.chat.gpt.chatgpt.api.APIClient
import com.calnelio.chat.gpt.chatgpt.api.APIInterface
import com.calnelio.chat.gpt.chatgpt.base.ViewModelFactory
import com.calnelio.chat.gpt.chatgpt.data.models.chatCompletion.ChatData
import com.calnelio.chat.gpt.chatgpt.data.models.chatCompletion.ChatMessageRequest
import com.calnelio.chat.gpt.chatgpt.data.models.chatCompletion.ChatRequest
import com.calnelio.chat.gpt.chatgpt.databinding.FragmentChatBotBinding
import com.calnelio.chat.gpt.chatgpt.utils.Constants
import com.calnelio.chat.gpt.chatgpt.utils.ModelPreferencesManager
import com.calnelio.chat.gpt.chatgpt.utils.Status
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class ChatFragment : Fragment() {
    private lateinit var binding: FragmentChatBotBinding
    private lateinit var viewModel: ChatViewModel
    private var count : Int = 0
    private lateinit var adapter: ChatAdapter
    private var list: MutableList<ChatData> = arrayListOf()
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val viewModelFactory = ViewModelFactory(
                requireActivity().application,
                APIClient.getClient(requireContext()).create(APIInterface::class.java)
        )
        // Scoped to this fragment, the provider returns the same ChatViewModel after the view is
        // recreated, so handledResponse survives along with it.
        viewModel = ViewModelProvider(this, viewModelFactory).get(ChatViewModel::class.java)
        binding = FragmentChatBotBinding.inflate(inflater, container, false)
        loadAds()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = ChatAdapter(requireActivity(), list)
        val layoutManager = LinearLayoutManager(requireContext())
        binding.rvChatBot.layoutManager = layoutManager
        binding.rvChatBot.adapter = adapter

        viewModel.getChatResponse().observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    Log.d("ChatFragment", resource.data.toString())
                    // The loader is hidden before the duplicate check, so a re-delivered response
                    // still clears it.
                    binding.rlLoader.visibility = View.GONE
                    // Compared by identity: LiveData hands its latest value to each new observer,
                    // so after the view is recreated the same Resource object arrives again while
                    // its rows are already in the restored history.
                    if (resource === viewModel.handledResponse) return@observe
                    viewModel.handledResponse = resource
                    val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH)
                    val timestamp = formatter.format(Calendar.getInstance().time)
                    // Each choice becomes one server row, and all of them share the same
                    // minute-precision time; with two choices, two rows are inserted and the list
                    // scrolls to the second.
                    resource.data!!.choices.forEach {
                        list.add(ChatData(0, it.message.content, timestamp, Constants.CHAT_SERVER))
                        adapter.notifyItemInserted(list.size - 1)
                        binding.rvChatBot.scrollToPosition(list.size - 1)
                    }
                    // The whole list is serialized again each time, so the stored JSON matches the
                    // list after the reply rows are added.
                    val json = Gson().toJson(list)
                    ModelPreferencesManager.put(Constants.CHAT_DATA, json)
                }

                Status.LOADING -> {
                    Log.d("ChatFragment", "Loading")
                    binding.rlLoader.visibility = View.VISIBLE
                    binding.tvLoadingMsg.text = "Analyzing your message. Please wait....."

                    // Change the loader text after a short delay
                    Handler().postDelayed({
                        binding.tvLoadingMsg.text = "Bot Typing. Please wait....."
                    }, 1500)
                }
                Status.ERROR -> {
                    binding.rlLoader.visibility = View.GONE
                    Log.d("ChatFragment", resource.code.toString())
                    Log.d("ChatFragment", resource.message!!)
                }
            }
        }

        // Restore the saved chat history
        val type: Type = object : TypeToken<List<ChatData>>() {}.type
        val savedJson = ModelPreferencesManager.preferences.getString(Constants.CHAT_DATA, null)
        val gson = GsonBuilder().create()
        // When nothing has been saved, savedJson is null, Gson returns null, and the list is left
        // as it is.
        val savedChats: List<ChatData>? = gson.fromJson(savedJson, type)
        if (savedChats != null){
            // The list outlives the view, so it is refilled rather than added to.
            list.clear()
            list.addAll(savedChats)
            adapter.notifyDataSetChanged()
            binding.rvChatBot.scrollToPosition(list.size - 1)
        }


        binding.btnSend.setOnClickListener {
            val msg = binding.editMsg.text.toString()
            // Only the newly typed message is sent, so the request carries no earlier turns of the
            // conversation.
            val chatMessageRequest = ChatMessageRequest(
                role = "user",
                content = msg
            )
            val messageRequests = mutableListOf<ChatMessageRequest>()
            messageRequests.add(chatMessageRequest)
            val chatRequest = ChatRequest(
                model = "gpt-3.5-turbo",
                messageRequests
            )
            // The reply is not returned here; it reaches the observer above, which appends its
            // rows at the end of the list.
            viewModel.sendChatRequest(chatRequest)
            val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH)
            val timestamp = formatter.format(Calendar.getInstance().time)
            list.add(ChatData(0, msg, timestamp, Constants.CHAT_USER))
            adapter.notifyItemInserted(list.size - 1)
            // The user row is stored at once, so it is kept even if the request later fails and no
            // reply rows are added.
            val json = Gson().toJson(list)
            ModelPreferencesManager.put(Constants.CHAT_DATA, json)
            binding.editMsg.setText("")

        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun loadAds() {
    }
}
