// Stand-in for androidx.databinding:databinding-runtime, which no registry here serves: only the
// members that this app and its generated bindings call.
package androidx.databinding;

/**
 * Supplies binding adapters to the generated bindings; this app uses none.
 */
public interface DataBindingComponent {
}
