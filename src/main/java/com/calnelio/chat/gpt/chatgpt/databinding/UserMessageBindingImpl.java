/*
 * Binds a ChatData into the user row. setModel records the model and requests a rebind;
 * executeBindings then writes the message and date into the views tagged binding_1 and binding_2.
 */
package com.calnelio.chat.gpt.chatgpt.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.calnelio.chat.gpt.chatgpt.data.models.chatCompletion.ChatData;

public class UserMessageBindingImpl extends UserMessageBinding {
  // Bound to model.message and model.created_date.
  @NonNull
  private final TextView mboundView1;

  @NonNull
  private final TextView mboundView2;

  public UserMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // The views are found by tag, and ChatTest reads the text of every chat row through the
    // binding_1 tag.
    this.mboundView1 = root.findViewWithTag("binding_1");
    this.mboundView2 = root.findViewWithTag("binding_2");
  }

  @Override
  public void setModel(@Nullable ChatData model) {
    this.mModel = model;
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    ChatData model = mModel;
    // A null model sets both texts to null, which empties them.
    mboundView1.setText(model == null ? null : model.getMessage());
    mboundView2.setText(model == null ? null : model.getCreated_date());
  }
}
