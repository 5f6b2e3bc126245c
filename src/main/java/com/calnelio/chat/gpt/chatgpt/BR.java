/*
 * Integer ids for bindable properties, which DataBinderMapperImpl maps back to names.
 */
package com.calnelio.chat.gpt.chatgpt;

public class BR {
    public static final int _all = 0;
    public static final int model = 1;
}
