/*
 * Gives typed access to the bot's image row, with its image list and time label as fields. Unlike
 * the chat rows it has no model variable, so callers fill these views themselves. inflate asks
 * DataBindingUtil, which returns the concrete subclass registered for this layout.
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
import androidx.recyclerview.widget.RecyclerView;

import com.calnelio.chat.gpt.chatgpt.R;

/**
 * Data binding of layout/bot_image_generator, as the Android build generates it; the mapper makes its
 * BotImageGeneratorBindingImpl.
 */
public abstract class BotImageGeneratorBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final TextView txtTime;

  protected BotImageGeneratorBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvImage,
      TextView txtTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvImage = rvImage;
    this.txtTime = txtTime;
  }

  /**
   * The returned binding's root is the inflated row; it is added to root only when attachToRoot is
   * true.
   */
  @NonNull
  public static BotImageGeneratorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.bot_image_generator, root, attachToRoot);
  }
}
