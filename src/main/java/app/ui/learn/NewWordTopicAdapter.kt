/*
 * Shows the topics from TopicListSupplier.TOPIC_LIST in item_topic rows, each with an icon and a
 * title. Every row click is bound through ViewUtils.attach, so repeated taps within 500 ms are
 * dropped.
 */
package app.ui.learn

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.ViewActionDispatcher
import app.learning.CustomTopic
import app.quiz.ui.TopicListSupplier
import app.view.ViewUtils
import com.seltavia.aitranslator.R

/**
 * The new-word topics grid (TopicListSupplier.TOPIC_LIST). A tap goes through ViewActionDispatcher
 * kind 4, which calls [items], the screen's listener, with the topic.
 */
class NewWordTopicAdapter(context: Context, listener: (Any) -> Unit) : RecyclerView.Adapter<NewWordTopicAdapter.TopicHolder>() {
    val items: (Any) -> Unit = listener

    @Suppress("UNCHECKED_CAST")
    private val topics = TopicListSupplier.TOPIC_LIST.invoke() as List<CustomTopic>

    class TopicHolder(view: ViewGroup) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.iv_topic_icon)
        val title: TextView = view.findViewById(R.id.tv_topic_title)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TopicHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_topic, parent, false) as ViewGroup)

    override fun onBindViewHolder(holder: TopicHolder, position: Int) {
        val topic = topics[position]
        holder.icon.setImageResource(topic.icon)
        holder.title.setText(topic.title)
        // Each bind replaces the row's earlier listener, so a recycled row opens the topic it now
        // shows.
        ViewUtils.attach(ViewActionDispatcher(4, this, topic), holder.itemView)
    }

    override fun getItemCount(): Int = topics.size
}
