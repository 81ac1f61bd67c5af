package delegate

/** The activity binding delegate, under the name some screens import it. */
typealias ActivityViewBinding<T> = app.common.ViewBindingProperty<T>
