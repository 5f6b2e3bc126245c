/*
 * The concrete binding for the prompt row: the constructor finds the date and message views by id
 * and passes zero observed fields to the base class.
 */
package com.calnelio.chat.gpt.chatgpt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.calnelio.chat.gpt.chatgpt.R;

public class UserImageGenMsgBindingImpl extends UserImageGenMsgBinding {
  public UserImageGenMsgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0,
        root.findViewById(R.id.tv_date),
        root.findViewById(R.id.tv_msg));
  }

  @Override
  protected void executeBindings() {
    // The layout binds no variable.
  }
}
