package delegate

/** The activity binding delegate, under the name the settings screens import it. */
typealias ViewBindingProperty<T> = app.common.ViewBindingProperty<T>
