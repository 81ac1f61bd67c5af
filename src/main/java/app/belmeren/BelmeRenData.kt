/*
 * Fixed pet content for the sound board and body-language pages: two plain sound lists, and two
 * body-language lists that add a picture to each entry.
 */
package app.belmeren

import app.model.BelmeRenItem
import app.model.SoundItem
import com.seltavia.aitranslator.R

object BelmeRenData {
    /**
     * The second argument runs 0, 1, 2 within each list, so the same values repeat across lists.
     */
    val catSounds = listOf(
        SoundItem(R.string.pet_sound_meow, 0, R.raw.cat_meow),
        SoundItem(R.string.pet_sound_purr, 1, R.raw.cat_purr),
        SoundItem(R.string.pet_sound_hiss, 2, R.raw.cat_hiss),
    )
    val dogSounds = listOf(
        SoundItem(R.string.pet_sound_bark, 0, R.raw.dog_bark),
        SoundItem(R.string.pet_sound_growl, 1, R.raw.dog_growl),
        SoundItem(R.string.pet_sound_howl, 2, R.raw.dog_howl),
    )
    /**
     * Body-language entries reuse the same raw sounds as the plain lists, and each animal shares
     * one drawable across all its entries.
     */
    val catBodyLanguage = listOf(
        BelmeRenItem(R.string.pet_body_tail_up, 0, R.raw.cat_purr, R.drawable.pet_cat_body),
        BelmeRenItem(R.string.pet_body_slow_blink, 1, R.raw.cat_meow, R.drawable.pet_cat_body),
        BelmeRenItem(R.string.pet_body_ears_back, 2, R.raw.cat_hiss, R.drawable.pet_cat_body),
    )
    val dogBodyLanguage = listOf(
        BelmeRenItem(R.string.pet_body_tail_wag, 0, R.raw.dog_bark, R.drawable.pet_dog_body),
        BelmeRenItem(R.string.pet_body_play_bow, 1, R.raw.dog_bark, R.drawable.pet_dog_body),
        BelmeRenItem(R.string.pet_body_belly_up, 2, R.raw.dog_howl, R.drawable.pet_dog_body),
    )
}
