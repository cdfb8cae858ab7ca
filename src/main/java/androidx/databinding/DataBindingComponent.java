package androidx.databinding;

/**
 * What the data-binding compiler generates into the app: one getter per binding-adapter class with instance
 * methods. The app's adapters are all static, so it is empty.
 */
public interface DataBindingComponent {
}
