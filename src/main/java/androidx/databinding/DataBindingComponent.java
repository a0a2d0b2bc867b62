package androidx.databinding;

/**
 * Stands where the data binding compiler writes its component interface. The app's layouts use no
 * binding adapters that need an instance, so it declares nothing; databinding-runtime only passes
 * it around.
 */
public interface DataBindingComponent {
}
