/*
 * Gives typed access to the user's prompt row in the image generator, with its date and message
 * text views as fields. The layout declares no variable, so callers set both texts directly.
 * inflate asks DataBindingUtil, which returns the concrete subclass for this layout.
 */
package com.calnelio.chat.gpt.chatgpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnelio.chat.gpt.chatgpt.R;

/**
 * Data binding of layout/user_image_gen_msg, as the Android build generates it; the mapper makes its
 * UserImageGenMsgBindingImpl.
 */
public abstract class UserImageGenMsgBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMsg;

  protected UserImageGenMsgBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView tvDate,
      TextView tvMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDate = tvDate;
    this.tvMsg = tvMsg;
  }

  /**
   * The returned binding's root is the inflated row; it is added to root only when attachToRoot is
   * true.
   */
  @NonNull
  public static UserImageGenMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.user_image_gen_msg, root, attachToRoot);
  }
}
