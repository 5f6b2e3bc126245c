/*
 * Shows the home screen and turns its two tappable rows into navigation. One row opens the chat
 * destination and the other opens the image generator, each through the navigation controller
 * found from the tapped view.
 */
package com.calnelio.chat.gpt.chatgpt.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import com.calnelio.chat.gpt.chatgpt.R
import com.calnelio.chat.gpt.chatgpt.databinding.FragmentHomeBinding

class HomeFragment : Fragment() {

    private lateinit var binding: FragmentHomeBinding

    override  fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The view is inflated without attaching it to the container, because the framework adds
        // the returned root itself.
        binding = FragmentHomeBinding.inflate(inflater, container, false)

        return binding.root
    }

    override  fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.rlChat.setOnClickListener {

            Navigation.findNavController(it).navigate(R.id.nav_chat_bot)
        }

        binding.rlImgGen.setOnClickListener {

            Navigation.findNavController(it).navigate(R.id.nav_img_gen)
        }


    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

}
