/*
 * Gives one image cell typed handles on its image view and progress bar, pairing them with the
 * RelativeLayout root that getRoot returns. The session driver treats pb_loading as a busy
 * indicator and waits while it is visible.
 */
package com.calnelio.chat.gpt.chatgpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calnelio.chat.gpt.chatgpt.R;

/**
 * View binding of layout/image_item, as the Android build generates it.
 */
public final class ImageItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ProgressBar pbLoading;

  private ImageItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivImage,
      @NonNull ProgressBar pbLoading) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.pbLoading = pbLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the layout root's own layout_ attributes are dropped, and whoever
    // adds the cell must supply its params.
    View root = inflater.inflate(R.layout.image_item, null, false);
    return new ImageItemBinding((RelativeLayout) root,
        root.<ImageView>findViewById(R.id.iv_image),
        root.<ProgressBar>findViewById(R.id.pb_loading));
  }
}
