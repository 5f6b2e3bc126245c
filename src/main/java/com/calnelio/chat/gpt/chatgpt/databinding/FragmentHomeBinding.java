/*
 * Gives the home screen typed handles. inflate pairs the LinearLayout root with the rlChat and
 * rlImgGen tiles, found by id; tapping rl_chat is how the tests reach the chat screen.
 */
package com.calnelio.chat.gpt.chatgpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calnelio.chat.gpt.chatgpt.R;

/**
 * View binding of layout/fragment_home, as the Android build generates it.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlChat;

  @NonNull
  public final RelativeLayout rlImgGen;

  private FragmentHomeBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlChat,
      @NonNull RelativeLayout rlImgGen) {
    this.rootView = rootView;
    this.rlChat = rlChat;
    this.rlImgGen = rlImgGen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here lends only layout params. When attachToParent is true, the caller must pass
    // a parent, which receives the view on the next line.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new FragmentHomeBinding((LinearLayout) root,
        root.<RelativeLayout>findViewById(R.id.rl_chat),
        root.<RelativeLayout>findViewById(R.id.rl_img_gen));
  }
}
