/*
 * Backs four different RecyclerView lists with one class. The constructor that runs fixes kind,
 * and kind decides the row layout, the binding and holder type, how data is read and which action
 * code each row's ViewActionDispatcher gets. Because data is typed Any, onCreateViewHolder,
 * onBindViewHolder and getItemCount all switch on kind and cast data to the shape that kind
 * expects. That shape is a List for kinds 0 to 2 and a Lazy of enum entries for kind 3, so
 * replacing data with another shape makes those casts fail.
 */
package app.quiz.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.seltavia.aitranslator.R
import app.binding.CollectionItemBinding
import app.binding.ItemTextBinding
import app.binding.SingleTextBinding
import app.binding.TextPairBinding
import app.common.ViewActionDispatcher
import app.favorites.CallbackAdapter
import app.learning.LanguageTopic
import app.learning.LearningWord
import app.model.ExerciseCollection
import app.model.Phrasebook
import app.language.StringResourceMapper
import app.text.WordTextFormatter
import app.util.MiscUtils
import app.view.ViewUtils
import kotlin.enums.EnumEntries

class ContentAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    val kind: Int // 0 = exercise collections, 1 = collection languages, 2 = learning words, 3 = topics
    /**
     * Must match kind. On a kind 0 to 2 adapter a replacement must be a List whose elements are
     * the type that bind casts to, ExerciseCollection or LearningWord.
     */
    var data: Any
    val callback: (Any?) -> Any?

    constructor(callback: (Any?) -> Any?) : super() {
        // Kind 0 starts populated with Phrasebook.ALL_PAIRS, which bind reads as a List of
        // ExerciseCollection.
        kind = 0
        this.callback = callback
        data = Phrasebook.ALL_PAIRS
    }

    internal constructor(fn: CallbackAdapter) : super() {
        kind = 1
        callback = fn
        // Kinds 1 and 2 start empty, so getItemCount returns 0 until data is assigned.
        data = emptyList<Any>()
    }

    /**
     * The marker's value is never read; its Byte type only selects this overload and so kind 2,
     * while a Char marker selects kind 3.
     */
    internal constructor(fn: CallbackAdapter, marker: Byte) : super() {
        kind = 2
        callback = fn
        data = emptyList<Any>()
    }

    internal constructor(fn: CallbackAdapter, marker: Char) : super() {
        kind = 3
        callback = fn
        // The topic list is built from TopicListSupplier.SINGLE_TOPIC on the first read of value
        // by getItemCount or bind, and is reused afterwards.
        data = lazy(TopicListSupplier.SINGLE_TOPIC)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every branch wraps the inflated view in a binding and a holder built with this adapter.
        // Kinds 1 to 3 throw a NullPointerException naming the resource of the first required
        // child view that is missing.
        return when (kind) {
            0 -> {
                val inf = LayoutInflater.from(parent.context).inflate(R.layout.item_text, parent, false)
                if (inf == null) {
                    throw NullPointerException("rootView")
                }
                val textView = inf as TextView
                // Kind 0 requires the layout root itself to be a TextView, which serves as both
                // the root and the text view of the binding.
                val binding = ItemTextBinding(textView, textView, 3)
                ExerciseViewHolder(this, binding)
            }
            1 -> {
                val inf = LayoutInflater.from(parent.context).inflate(R.layout.item_exercise, parent, false)
                val sourceLanguageView = MiscUtils.findViewInChildren(inf, R.id.tv_source_language) as TextView?
                if (sourceLanguageView != null) {
                    val targetLanguageView = MiscUtils.findViewInChildren(inf, R.id.tv_target_language) as TextView?
                    if (targetLanguageView != null) {
                        val root = inf as ConstraintLayout
                        val binding = CollectionItemBinding(root, sourceLanguageView, targetLanguageView, 1)
                        CollectionViewHolder(this, binding)
                    } else {
                        throw NullPointerException("Missing required view with ID: ".plus(inf.getResources().getResourceName(R.id.tv_target_language)))
                    }
                } else {
                    throw NullPointerException("Missing required view with ID: ".plus(inf.getResources().getResourceName(R.id.tv_source_language)))
                }
            }
            2 -> {
                val inf = LayoutInflater.from(parent.context).inflate(R.layout.item_learning_word, parent, false)
                val sourceWordView = MiscUtils.findViewInChildren(inf, R.id.tv_source_word) as TextView?
                if (sourceWordView != null) {
                    val targetWordView = MiscUtils.findViewInChildren(inf, R.id.tv_target_word) as TextView?
                    if (targetWordView != null) {
                        val root = inf as LinearLayout
                        val binding = TextPairBinding(root, sourceWordView, targetWordView, 1)
                        LearningWordViewHolder(this, binding)
                    } else {
                        throw NullPointerException("Missing required view with ID: ".plus(inf.getResources().getResourceName(R.id.tv_target_word)))
                    }
                } else {
                    throw NullPointerException("Missing required view with ID: ".plus(inf.getResources().getResourceName(R.id.tv_source_word)))
                }
            }
            else -> {
                // Handles kind 3 and any other kind value.
                val inf = LayoutInflater.from(parent.context).inflate(R.layout.item_topic, parent, false)
                // The icon view is only checked for presence; the binding keeps just the root and
                // the title.
                if (MiscUtils.findViewInChildren(inf, R.id.iv_topic_icon) as ImageView? != null) {
                    val titleView = MiscUtils.findViewInChildren(inf, R.id.tv_topic_title) as TextView?
                    if (titleView != null) {
                        val root = inf as LinearLayout
                        val binding = SingleTextBinding(root, titleView, 0)
                        TopicViewHolder(this, binding)
                    } else {
                        throw NullPointerException("Missing required view with ID: ".plus(inf.getResources().getResourceName(R.id.tv_topic_title)))
                    }
                } else {
                    throw NullPointerException("Missing required view with ID: ".plus(inf.getResources().getResourceName(R.id.iv_topic_icon)))
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (kind) {
            0 -> {
                val holder0 = holder as ExerciseViewHolder
                // Each row's text comes from WordTextFormatter applied to the collection and the
                // row view's context.
                val item = (data as List<ExerciseCollection>)[position]
                val binding = holder0.binding
                binding.text.setText(WordTextFormatter.format(
                        item,
                        holder0.itemView.getContext()
                ))
                // The dispatcher carries the collection itself, not the holder, under action code
                // 3.
                ViewUtils.attach(
                    ViewActionDispatcher(3, holder0.owner, item),
                    binding.root
                )
            }
            1 -> {
                val holder1 = holder as CollectionViewHolder
                val samples = data as List<ExerciseCollection>
                val collection = samples.get(position)
                val binding = holder1.binding
                // Both labels come from StringResourceMapper, using the collection's source and
                // target language values.
                binding.sourceLanguageText.setText(StringResourceMapper.getLabel(collection.sourceLanguage))
                binding.targetLanguageText.setText(StringResourceMapper.getLabel(collection.targetLanguage))
                ViewUtils.attach(
                    app.common.ViewActionDispatcher(5, holder1.owner, collection),
                    (binding as CollectionItemBinding).root
                )
            }
            2 -> {
                val holder1 = holder as LearningWordViewHolder
                val words = data as List<LearningWord>
                val item = words.get(position)
                val binding = holder1.binding
                binding.text1.setText(item.source)
                binding.text2.setText(item.target)
                // Unlike kinds 0, 1 and 3, this row's dispatcher receives the holder rather than
                // the word.
                ViewUtils.attach(
                    app.common.ViewActionDispatcher(8, holder1.owner, holder1),
                    (binding as TextPairBinding).root
                )
            }
            else -> {
                val holder3 = holder as TopicViewHolder
                // Reading value forces the lazy topic list. It must be EnumEntries holding
                // LanguageTopic items, or the casts throw.
                val topic = ((data as Lazy<*>).value as EnumEntries<*>)[position] as LanguageTopic
                val binding = holder3.binding
                binding.text1.setText(topic.title)
                ViewUtils.attach(
                    ViewActionDispatcher(7, holder3.owner, topic),
                    binding.root
                )
            }
        }
    }

    override fun getItemCount(): Int {
        return when (kind) {
            // Kinds 0 to 2 count the current List; kind 3 counts the lazily built entries and
            // evaluates them on the first call.
            0 -> (data as List<*>).size
            1 -> (data as List<*>).size
            2 -> (data as List<*>).size
            else -> ((data as Lazy<*>).value as EnumEntries<*>).size
        }
    }
}
