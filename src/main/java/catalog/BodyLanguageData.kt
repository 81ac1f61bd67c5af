/*
 * Fixed result lists for the cat and the dog; each entry pairs a string resource, an int from 0 to
 * 2 and a raw sound resource.
 */
package catalog

import app.model.SoundItem
import com.seltavia.aitranslator.R

/** What the pet result can say, with the sound played for it. */
object BodyLanguageData {
    val languageCatList = listOf(
        SoundItem(R.string.pet_cat_hungry, 0, R.raw.cat_meow),
        SoundItem(R.string.pet_cat_play, 1, R.raw.cat_purr),
        SoundItem(R.string.pet_cat_leave, 2, R.raw.cat_hiss),
    )
    val languageDogList = listOf(
        SoundItem(R.string.pet_dog_walk, 0, R.raw.dog_bark),
        SoundItem(R.string.pet_dog_happy, 1, R.raw.dog_howl),
        SoundItem(R.string.pet_dog_warning, 2, R.raw.dog_growl),
    )
}
