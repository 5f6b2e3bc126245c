/*
 * The concrete binding for the image row: it finds the list and time views by id and passes zero
 * observed fields to the base class.
 */
package com.calnelio.chat.gpt.chatgpt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.calnelio.chat.gpt.chatgpt.R;

public class BotImageGeneratorBindingImpl extends BotImageGeneratorBinding {
  public BotImageGeneratorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0,
        root.findViewById(R.id.rv_image),
        root.findViewById(R.id.txtTime));
  }

  @Override
  protected void executeBindings() {
    // The layout binds no variable.
  }
}
