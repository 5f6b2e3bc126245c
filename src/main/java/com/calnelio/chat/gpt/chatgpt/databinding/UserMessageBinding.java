/*
 * Gives typed access to the user's chat row. It exposes no view fields, only the ChatData model,
 * because the row's text comes entirely from that model. inflate goes through DataBindingUtil,
 * which returns the concrete subclass for the layout.
 */
package com.calnelio.chat.gpt.chatgpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnelio.chat.gpt.chatgpt.R;
import com.calnelio.chat.gpt.chatgpt.data.models.chatCompletion.ChatData;

/**
 * Data binding of layout/user_message, as the Android build generates it; the mapper makes its
 * UserMessageBindingImpl.
 */
public abstract class UserMessageBinding extends ViewDataBinding {
  @Nullable
  protected ChatData mModel;

  protected UserMessageBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations keep the model and request a rebind, so the texts update on the next frame or
   * after executePendingBindings.
   */
  public abstract void setModel(@Nullable ChatData model);

  @Nullable
  public ChatData getModel() {
    return mModel;
  }

  @NonNull
  public static UserMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.user_message, root, attachToRoot);
  }
}
