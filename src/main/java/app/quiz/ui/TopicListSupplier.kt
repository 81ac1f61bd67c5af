package app.quiz.ui

import app.learning.CustomTopic
import app.learning.LanguageTopic
import kotlin.jvm.internal.Lambda

/**
 * Kind 0 builds the custom topic list with JOBS inserted at index 4; any other kind returns
 * the language topics.
 */
class TopicListSupplier(
    arity: Int,
    val kind: Int
) : Lambda<Any>(arity), () -> Any {

    override fun invoke(): Any {
        if (kind == 0) {
            // A fresh list is built on every call, so the insert below never changes BASE_TOPICS.
            // add(4, ...) needs at least 4 base entries, or it throws IndexOutOfBoundsException.
            val arrayList = java.util.ArrayList<CustomTopic>()
            arrayList.addAll(CustomTopic.BASE_TOPICS)
            arrayList.add(4, CustomTopic.JOBS)
            return arrayList
        }
        return LanguageTopic.DEFAULT
    }

    companion object {
        @JvmField
        val TOPIC_LIST: TopicListSupplier = TopicListSupplier(0, 0)

        @JvmField
        val SINGLE_TOPIC: TopicListSupplier = TopicListSupplier(0, 1)
    }
}
