/*
 * RecyclerView holders that pair a row's binding with its adapter; itemView is always the
 * binding's root.
 */
package app.quiz.ui

import androidx.recyclerview.widget.RecyclerView
import app.binding.ChipBinding
import app.binding.CollectionItemBinding
import app.binding.ItemTextBinding
import app.binding.SingleTextBinding
import app.binding.TextPairBinding

/** Rows of ContentAdapter and ChipAdapter; owner is the adapter the row's clicks go to. */
class ExerciseViewHolder(val owner: ContentAdapter, val binding: ItemTextBinding) : RecyclerView.ViewHolder(binding.root)

/**
 * CollectionViewHolder, LearningWordViewHolder and TopicViewHolder are ContentAdapter's other
 * rows, each with its own binding layout.
 */
class CollectionViewHolder(val owner: ContentAdapter, val binding: CollectionItemBinding) : RecyclerView.ViewHolder(binding.root)

class LearningWordViewHolder(val owner: ContentAdapter, val binding: TextPairBinding) : RecyclerView.ViewHolder(binding.root)

class TopicViewHolder(val owner: ContentAdapter, val binding: SingleTextBinding) : RecyclerView.ViewHolder(binding.root)

/**
 * The only holder owned by ChipAdapter.
 */
class ChipViewHolder(val owner: ChipAdapter, val binding: ChipBinding) : RecyclerView.ViewHolder(binding.root)

/**
 * Same binding type as ExerciseViewHolder, but owned by AnnotationAdapter.
 */
class AnnotationViewHolder(val owner: AnnotationAdapter, val binding: ItemTextBinding) : RecyclerView.ViewHolder(binding.root)
