/*
 * Builds binding objects for four chat-message layouts from their Android layout resource ids, and
 * maps tag strings and property numbers back to ids and names. A layout id is first turned into a
 * small local code through INTERNAL_LAYOUT_ID_LOOKUP. The view's tag must then match that layout's
 * expected string before the matching binding class is built. getLayoutId works in reverse through
 * InnerLayoutIdLookup, and convertBrIdToString reads InnerBrLookup, whose entries mirror the BR
 * constants. All lookup tables are filled once by static initializers and only read afterwards.
 */
package com.calnelio.chat.gpt.chatgpt;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnelio.chat.gpt.chatgpt.databinding.BotChatMessageBindingImpl;
import com.calnelio.chat.gpt.chatgpt.databinding.BotImageGeneratorBindingImpl;
import com.calnelio.chat.gpt.chatgpt.databinding.UserImageGenMsgBindingImpl;
import com.calnelio.chat.gpt.chatgpt.databinding.UserMessageBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 so that 0 can mean an unknown layout, and the switch below depends on
   * these exact values.
   */
  private static final int LAYOUT_BOTCHATMESSAGE = 1;

  private static final int LAYOUT_BOTIMAGEGENERATOR = 2;

  private static final int LAYOUT_USERIMAGEGENMSG = 3;

  private static final int LAYOUT_USERMESSAGE = 4;

  /**
   * Keyed by R.layout id and valued by the local codes above, sized for its four entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calnelio.chat.gpt.chatgpt.R.layout.bot_chat_message, LAYOUT_BOTCHATMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calnelio.chat.gpt.chatgpt.R.layout.bot_image_generator, LAYOUT_BOTIMAGEGENERATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calnelio.chat.gpt.chatgpt.R.layout.user_image_gen_msg, LAYOUT_USERIMAGEGENMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calnelio.chat.gpt.chatgpt.R.layout.user_message, LAYOUT_USERMESSAGE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so a layout outside the four gives 0 and
    // falls through to the null return. For example, R.layout.user_message gives 4, and a tag of
    // "layout/user_message_0" then builds UserMessageBindingImpl.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // An untagged view cannot be checked against its layout, so it throws here instead of
      // reaching the null return.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_BOTCHATMESSAGE: {
          // A known layout with any other tag throws instead of returning null, so a view never
          // gets a binding class meant for a different layout.
          if("layout/bot_chat_message_0".equals(tag)) {
            return new BotChatMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bot_chat_message is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTIMAGEGENERATOR: {
          if("layout/bot_image_generator_0".equals(tag)) {
            return new BotImageGeneratorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bot_image_generator is invalid. Received: " + tag);
        }
        case  LAYOUT_USERIMAGEGENMSG: {
          if("layout/user_image_gen_msg_0".equals(tag)) {
            return new UserImageGenMsgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_image_gen_msg is invalid. Received: " + tag);
        }
        case  LAYOUT_USERMESSAGE: {
          if("layout/user_message_0".equals(tag)) {
            return new UserMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_message is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not one of the four mapped here.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array has no first view whose tag could be read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout only the first view's tag is checked, and neither branch builds a binding
    // for a view array, so the result is null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null tags and unknown tags both map to 0, the same no-match value used for layout ids above.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for any id other than 0 or 1.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Lists the data binding library's base-adapter mapper as this mapper's single dependency.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "model");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * These tag strings must equal the ones checked in getDataBinder, or a layout could be found
     * by tag but then rejected when bound.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/bot_chat_message_0", com.calnelio.chat.gpt.chatgpt.R.layout.bot_chat_message);
      sKeys.put("layout/bot_image_generator_0", com.calnelio.chat.gpt.chatgpt.R.layout.bot_image_generator);
      sKeys.put("layout/user_image_gen_msg_0", com.calnelio.chat.gpt.chatgpt.R.layout.user_image_gen_msg);
      sKeys.put("layout/user_message_0", com.calnelio.chat.gpt.chatgpt.R.layout.user_message);
    }
  }
}
