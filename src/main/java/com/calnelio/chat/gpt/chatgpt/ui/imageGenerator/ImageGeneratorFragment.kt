/*
 * Runs the image generator screen. The typed prompt goes to the view model, and each result comes
 * back through one LiveData as a loading, success or error state. The user's prompt and each
 * generated reply are appended as rows to one shared list. That list backs the adapter and is
 * written in full as JSON to preferences after every change. On each view creation the list is
 * refilled from that saved JSON, so the history survives restarts. The view model's
 * handledResponse marker stops a redelivered success from adding its row twice.
 */
package com.calnelio.chat.gpt.chatgpt.ui.imageGenerator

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
import com.calnelio.chat.gpt.chatgpt.data.models.imageGen.ImageGenData
import com.calnelio.chat.gpt.chatgpt.data.models.imageGen.ImageGenRequest
import com.calnelio.chat.gpt.chatgpt.data.models.imageGen.ResponseImages
import com.calnelio.chat.gpt.chatgpt.databinding.FragmentImageGeneratorBinding
import com.calnelio.chat.gpt.chatgpt.utils.Constants
import com.calnelio.chat.gpt.chatgpt.utils.ModelPreferencesManager
import com.calnelio.chat.gpt.chatgpt.utils.Status
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

class ImageGeneratorFragment : Fragment(){

    private lateinit var binding: FragmentImageGeneratorBinding
    private lateinit var viewModel: ImageGeneratorViewModel
    /**
     * The adapter gets this list by reference. It is changed in place here and the adapter is only
     * notified; it is never replaced.
     */
    private var list: MutableList<ImageGenData> = ArrayList()
    private lateinit var adapter: ImageGenAdapter

    override  fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val apiInterface = APIClient.getClient(requireContext()).create(APIInterface::class.java)
        val factory = ViewModelFactory(requireActivity().application, apiInterface)
        viewModel = ViewModelProvider(this, factory).get(ImageGeneratorViewModel::class.java)

        binding = FragmentImageGeneratorBinding.inflate(inflater, container, false)

        return binding.root
    }

    override  fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        adapter = ImageGenAdapter(requireActivity(), list)
        binding.rvChatBot.layoutManager = LinearLayoutManager(requireContext())
        binding.rvChatBot.adapter = adapter

        viewModel.getResponse().observe(viewLifecycleOwner) {

            when (it.status) {

                Status.LOADING -> {

                    Log.d("ImageGeneratorFragment", "Loading")

                    binding.rlLoader.visibility = View.VISIBLE

                    binding.tvLoadingMsg.text = "Analyzing your message. Please wait....."

                    // After 1500 ms the loading text switches to a second message while the loader
                    // is still shown.
                    Handler().postDelayed({
                        binding.tvLoadingMsg.text = "Bot Typing. Please wait....."
                    }, 1500)

                }

                Status.SUCCESS -> {

                    Log.d("ImageGeneratorFragment", "${it.data}")

                    binding.rlLoader.visibility = View.GONE
                    // LiveData hands its latest value to a new observer, so a recreated view sees
                    // the same success again. The identity check against the stored response drops
                    // that repeat after the loader is hidden, so no duplicate row is added.
                    if (it === viewModel.handledResponse) return@observe
                    viewModel.handledResponse = it

                    val format = "yyyy-MM-dd HH:mm"
                    val simpleDateFormat = SimpleDateFormat(format, Locale.ENGLISH)
                    val date: String = simpleDateFormat.format(Calendar.getInstance().time)

                    val images: List<ResponseImages> = it.data!!.data

                    val data = ImageGenData(0, "Image Generated", date, Constants.CHAT_SERVER, images)
                    list.add(data)

                    // Worked example: with three rows already present, the new row sits at index 3
                    // (list.size - 1), so only that position is inserted and scrolled to.
                    adapter.notifyItemInserted(list.size - 1)
                    binding.rvChatBot.scrollToPosition(list.size - 1)


                    // The whole list is saved each time, so the stored JSON always matches the
                    // rows on screen.
                    val json = Gson().toJson(list)
                    ModelPreferencesManager.put(Constants.IMAGE_DATA, json)

                }

                Status.ERROR -> {
                    binding.rlLoader.visibility = View.GONE
                }
            }

        }

        // The TypeToken keeps the generic element type, so Gson rebuilds ImageGenData objects
        // rather than plain maps.
        val type: Type = object : TypeToken<List<ImageGenData>>() {}.type

        val prevData = ModelPreferencesManager.preferences.getString(Constants.IMAGE_DATA, null)

        // Gson returns null for a null string, which is what comes back when nothing has been
        // stored yet. In that case the check below leaves the list empty.
        val data = GsonBuilder().create().fromJson<List<ImageGenData>>(prevData, type)

        if (data != null) {
            // The list outlives the view, so it is refilled rather than added to.
            list.clear()
            list.addAll(data)

            adapter.notifyDataSetChanged()

            binding.rvChatBot.scrollToPosition(list.size - 1)
        }

        binding.btnSend.setOnClickListener {

            val message = binding.editMsg.text.toString()

            val request = ImageGenRequest(message, 2, "512x512")

            viewModel.sendRequest(request)

            val format = "yyyy-MM-dd HH:mm"
            val simpleDateFormat = SimpleDateFormat(format, Locale.ENGLISH)
            val date: String = simpleDateFormat.format(Calendar.getInstance().time)

            val images: List<ResponseImages> = ArrayList()

            // User rows hold no images. Their CHAT_USER type makes the adapter show only the text
            // and the date.
            val data = ImageGenData(0, message, date, Constants.CHAT_USER, images)
            list.add(data)

            adapter.notifyItemInserted(list.size - 1)

            val json = Gson().toJson(list)
            ModelPreferencesManager.put(Constants.IMAGE_DATA, json)

            // The field is cleared after the save, so the sent text is already part of the stored
            // history.
            binding.editMsg.setText("")

        }

    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

}
