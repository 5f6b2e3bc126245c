/*
 * Declares an empty public class with no fields or methods.
 */
package com.calnelio.chat.gpt.chatgpt;

public class DataBindingTriggerClass {
}
