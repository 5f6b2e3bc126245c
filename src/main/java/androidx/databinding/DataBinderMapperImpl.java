/*
 * Adds the app's own mapper when constructed, so every layout lookup reaches the app's bindings.
 */
package androidx.databinding;

/**
 * The mapper that DataBindingUtil asks (the Android build generates it): the app's own mapper,
 * with the mappers that it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.calnelio.chat.gpt.chatgpt.DataBinderMapperImpl());
    }
}
