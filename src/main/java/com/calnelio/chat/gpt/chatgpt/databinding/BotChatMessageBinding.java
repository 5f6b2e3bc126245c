/*
 * Gives typed access to the bot's chat row: the share icon as a field, and the ChatData model that
 * a subclass writes into the row's text views. inflate goes through DataBindingUtil, which chooses
 * the concrete class from the layout, so callers never construct a binding themselves.
 */
package com.calnelio.chat.gpt.chatgpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnelio.chat.gpt.chatgpt.R;
import com.calnelio.chat.gpt.chatgpt.data.models.chatCompletion.ChatData;

/**
 * Data binding of layout/bot_chat_message, as the Android build generates it; the mapper makes its
 * BotChatMessageBindingImpl.
 */
public abstract class BotChatMessageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivShare;

  @Nullable
  protected ChatData mModel;

  protected BotChatMessageBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView ivShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivShare = ivShare;
  }

  /**
   * Implementations store the model and request a rebind, so the texts change on the next frame or
   * when executePendingBindings is called.
   */
  public abstract void setModel(@Nullable ChatData model);

  @Nullable
  public ChatData getModel() {
    return mModel;
  }

  @NonNull
  public static BotChatMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.bot_chat_message, root, attachToRoot);
  }
}
