package app.collectiondetail

import android.view.LayoutInflater
import com.seltavia.aitranslator.databinding.ActivityCollectionDetailBinding

/** Inflates the collection detail layout; a missing required view throws a NullPointerException. */
val collectionDetailBindingInflater: (LayoutInflater) -> ActivityCollectionDetailBinding =
    ActivityCollectionDetailBinding::inflate
