// Stand-in for the data-binding runtime (androidx.databinding), which is not served here.
// The component handed to generated bindings; the app's layouts use no binding adapters, so it
// declares nothing.
package androidx.databinding;

public interface DataBindingComponent {
}
