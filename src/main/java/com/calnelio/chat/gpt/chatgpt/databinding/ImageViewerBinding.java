/*
 * Gives the image viewer typed handles. inflate builds the layout with no parent and finds the
 * back button, the image, the share row and the adViewDialog container by id under the
 * ConstraintLayout root. With no parent given, the root's layout_ attributes are dropped, so the
 * window or container that shows the viewer decides its size.
 */
package com.calnelio.chat.gpt.chatgpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calnelio.chat.gpt.chatgpt.R;

/**
 * View binding of layout/image_viewer, as the Android build generates it.
 */
public final class ImageViewerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout adViewDialog;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llShare;

  private ImageViewerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout adViewDialog,
      @NonNull Button btnBack,
      @NonNull ImageView ivImage,
      @NonNull LinearLayout llShare) {
    this.rootView = rootView;
    this.adViewDialog = adViewDialog;
    this.btnBack = btnBack;
    this.ivImage = ivImage;
    this.llShare = llShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.image_viewer, null, false);
    // The image cell also uses iv_image, but this lookup searches only this root, so only the
    // viewer's own image is found.
    return new ImageViewerBinding((ConstraintLayout) root,
        root.<RelativeLayout>findViewById(R.id.ad_view_dialog),
        root.<Button>findViewById(R.id.btnBack),
        root.<ImageView>findViewById(R.id.iv_image),
        root.<LinearLayout>findViewById(R.id.ll_share));
  }
}
