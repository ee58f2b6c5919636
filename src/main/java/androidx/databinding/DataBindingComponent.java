package androidx.databinding;

/**
 * What the data-binding compiler generates for an app: the component interface that binding
 * adapters would be reached through. This app has no binding adapters of its own, so it is empty.
 */
public interface DataBindingComponent {
}
