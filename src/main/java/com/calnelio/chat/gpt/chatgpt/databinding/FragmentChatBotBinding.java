/*
 * Gives the chat screen typed handles on its views. inflate builds the layout and finds the loader
 * overlay, message list, send button, input and loading text by id. It wraps them together with
 * the LinearLayout root, which getRoot returns for the screen to display.
 */
package com.calnelio.chat.gpt.chatgpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calnelio.chat.gpt.chatgpt.R;

/**
 * View binding of layout/fragment_chat_bot, as the Android build generates it.
 */
public final class FragmentChatBotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlLoader;

  @NonNull
  public final RecyclerView rvChatBot;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final EditText editMsg;

  @NonNull
  public final TextView tvLoadingMsg;

  private FragmentChatBotBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlLoader,
      @NonNull RecyclerView rvChatBot,
      @NonNull Button btnSend,
      @NonNull EditText editMsg,
      @NonNull TextView tvLoadingMsg) {
    this.rootView = rootView;
    this.rlLoader = rlLoader;
    this.rvChatBot = rvChatBot;
    this.btnSend = btnSend;
    this.editMsg = editMsg;
    this.tvLoadingMsg = tvLoadingMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatBotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so parent only supplies layout params. Adding it
    // afterwards covers both cases in one path, and when attachToParent is true the caller must
    // pass a non-null parent.
    View root = inflater.inflate(R.layout.fragment_chat_bot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The cast holds only while the layout's root is a LinearLayout. Every id must exist in this
    // layout, or the matching @NonNull field would hold null.
    return new FragmentChatBotBinding((LinearLayout) root,
        root.<RelativeLayout>findViewById(R.id.rl_loader),
        root.<RecyclerView>findViewById(R.id.rv_chat_bot),
        root.<Button>findViewById(R.id.btnSend),
        root.<EditText>findViewById(R.id.editMsg),
        root.<TextView>findViewById(R.id.tv_loading_msg));
  }
}
