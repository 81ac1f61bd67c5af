/*
 * End-to-end Robolectric tests of the learning screens. Each test seeds the Room database or the
 * preferences, starts an activity, taps through its views, and reads back both what is shown and
 * what was saved. The helpers open activities from intents, idle the main looper, and poll for
 * Room results that arrive on other threads. Started intents are read from the shadow application
 * in the order they were started, and each read consumes one. Because of this, the order of taps
 * and next calls in a test matters.
 */
package com.seltavia.aitranslator

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.dialog2.ExerciseDialogFragment
import app.learning.LearningWord
import app.model.Phrasebook
import app.model.SentenceType
import app.prefs.AppPreferences
import app.quiz.ExerciseState
import app.translation.entity.AnnotationEntity
import app.translation.entity.SentenceEntity
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.PieDataSet
import com.seltavia.aitranslator.app.TranslatorApplication
import com.seltavia.aitranslator.service.ScreenOnService
import com.seltavia.aitranslator.ui.features.home.HomeActivity
import com.seltavia.aitranslator.ui.features.learn.exercise.annotation.AnnotationActivity
import com.seltavia.aitranslator.ui.features.learn.exercise.detail.CollectionDetailActivity
import com.seltavia.aitranslator.ui.features.learn.exercise.main.VocabularyExerciseActivity
import com.seltavia.aitranslator.ui.features.learn.exercise.sentences.SentencesActivity
import com.seltavia.aitranslator.ui.features.learn.exercise.sentences_exercise.SentencesExerciseActivity
import com.seltavia.aitranslator.ui.features.learn.expressions.LanguageExpressionsActivity
import com.seltavia.aitranslator.ui.features.learn.expressions.LanguageExpressionsDetailActivity
import com.seltavia.aitranslator.ui.features.learn.new_word.LearnNewWordActivity
import com.seltavia.aitranslator.ui.features.learn.new_word.NewWordsActivity
import com.seltavia.aitranslator.ui.features.stats.StatsActivity
import com.seltavia.aitranslator.ui.features.word_lock.WordLockActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowTextToSpeech
import java.util.Locale
import java.util.Calendar
import java.util.concurrent.TimeUnit
import util.AppUtils

@RunWith(RobolectricTestRunner::class)
class LearnJobsTest {
    /**
     * A getter, so each use reads the application of the currently running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val db get() = (app as TranslatorApplication).translateDatabase

    private fun open(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        // setup runs create, start and resume; visible attaches the window so views get sizes;
        // then queued main-thread work runs.
        return Robolectric.buildActivity(type, intent).setup().visible().get().also { idle() }
    }

    private fun open(type: Class<*>, vararg extras: Pair<String, Any>): Activity {
        val intent = Intent(app, type)
        // Int extras stay ints. Any other value must be Serializable, or the cast throws.
        extras.forEach { (k, v) -> if (v is Int) intent.putExtra(k, v) else intent.putExtra(k, v as java.io.Serializable) }
        return open(intent)
    }

    /**
     * Runs the main-looper tasks that fall due within the next 2 s of scheduler time.
     */
    private fun idle() = ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)

    /** Room answers on its own threads: idles until [check] holds (or fails after 5 s). */
    private fun until(check: () -> Boolean) {
        // Tries up to 50 times, 100 ms apart, idling the looper between tries. A final check then
        // fails the test if the condition still does not hold.
        repeat(50) { if (check()) return; Thread.sleep(100); idle() }
        assertTrue(check())
    }

    private fun next(expected: Class<*>): Intent {
        // Takes and removes the next started intent, so each call consumes one start. A missing
        // start fails the class check.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(expected.name, intent?.component?.className)
        return intent
    }

    /** A tap at a user's pace: the app drops taps within half a second of the last one. */
    private fun tap(view: View) {
        // 600 ms clears the app's 500 ms window with 100 ms to spare.
        Thread.sleep(600)
        // performClick would reach even a view that is hidden or not laid out. This check catches
        // a tap on such a view.
        assertTrue("no size to tap: $view", view.width > 0 && view.height > 0)
        view.performClick()
        idle()
    }

    /**
     * A view holder exists only for a laid-out row, so an off-screen position fails on !!.
     */
    private fun row(list: RecyclerView, position: Int): View = list.findViewHolderForAdapterPosition(position)!!.itemView

    /** The texts of each row of a list, joined per row. */
    private fun rows(list: RecyclerView): List<String> = (0 until list.childCount).map { texts(list.getChildAt(it)).joinToString(" | ") }

    /**
     * Texts come depth-first in child order, so a row reads in the order its views appear.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Stores the phrasebook's own texts for that pair and index. The at time defaults to now.
     */
    private fun save(collection: Int, index: Int, type: SentenceType, at: Long = System.currentTimeMillis()) = runBlocking {
        val pair = Phrasebook.ALL_PAIRS[collection]
        db.sentenceDao().insert(SentenceEntity(collection, index, pair.sourceSentences[index], pair.targetSentences[index], type, at))
    }

    /**
     * first() reads the current rows once.
     */
    private fun saved(collection: Int) = runBlocking { db.sentenceDao().getSentences(collection).first() }

    private fun annotations(collection: Int) = runBlocking { db.annotationDao().getAnnotations(collection).first() }

    @Test
    fun exerciseHomeOpensFromHomeAndTheNotificationListsCollectionsAndDownloadsOne() {
        // Home's Exercises card opens it; Home also starts the screen-on service once notifications are allowed,
        // and its notification's tools button opens the exercises too.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The tap on Home's Exercises card must start VocabularyExerciseActivity, and Home also
        // starts the service.
        val start = open(Intent(app, HomeActivity::class.java))
        tap(start.findViewById(R.id.cvExercises))
        next(VocabularyExerciseActivity::class.java)
        // The service start that Home made is read here. It is then created by hand, because the
        // shadow only records the start.
        val service = shadowOf(app).nextStartedService
        assertEquals(ScreenOnService::class.java.name, service.component!!.className)
        Robolectric.buildService(ScreenOnService::class.java, service).create()
        // The notification that the service posted on create.
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(669966)
        // The remote views are inflated into a parent, then measured and laid out, so the size
        // check in tap passes.
        val panel = notification.contentView.apply(app, FrameLayout(app)).apply { measure(0, 0); layout(0, 0, measuredWidth, measuredHeight) }
        // Drops the start made by Home's card, so next sees the start made by the notification.
        shadowOf(app).clearNextStartedActivities()
        tap(panel.findViewById(R.id.ivTools))
        // The intent from the panel's tap is opened for real.
        val home = open(next(VocabularyExerciseActivity::class.java)) as VocabularyExerciseActivity

        tap(home.binding.tvSelectCollection)
        // Tapping the selector shows the collection list, with one row per pair.
        assertEquals(View.VISIBLE, home.binding.rcvCollection.visibility)
        assertEquals(Phrasebook.ALL_PAIRS.size, home.binding.rcvCollection.adapter!!.itemCount)
        // A row's text is the pair's label.
        assertEquals("Vietnamese - English", rows(home.binding.rcvCollection)[0])
        tap(row(home.binding.rcvCollection, 0))
        // Row 0 opens the detail screen for collection 0.
        assertEquals(0, next(CollectionDetailActivity::class.java).getIntExtra(CollectionDetailActivity.EXTRA_COLLECTION_ID, -1))

        // The chosen collection is not downloaded yet: Download asks, then saves its 21 sentences and opens it.
        tap(home.binding.tvDownload)
        // The dialog's yes view confirms the download.
        tap((ShadowDialog.getLatestDialog() as AlertDialog).findViewById(R.id.tvYes)!!)
        // Sentences are saved in the background, so the test waits for all 21 rows of collection
        // 0.
        until { saved(0).size == 21 }
        assertTrue(saved(0).all { it.type == SentenceType.Todo })
        // The detail screen opens only after saving finishes, so its start is polled for.
        until { shadowOf(app).peekNextStartedActivity() != null }
        next(CollectionDetailActivity::class.java)
    }

    @Test
    fun collectionDetailCountsEachCategoryOpensItsListAndDeletesAfterConfirming() {
        (app as TranslatorApplication).database.setCurrentCollection(Phrasebook.ALL_PAIRS[1])
        save(1, 0, SentenceType.Todo); save(1, 1, SentenceType.Todo); save(1, 2, SentenceType.Repeat); save(1, 3, SentenceType.Done)
        // Saves one annotation for collection 1, which is counted in the fourth box.
        runBlocking { db.annotationDao().insert(AnnotationEntity(1, "xin", "", 0, 1, 1L)) }
        val detail = open(CollectionDetailActivity::class.java, CollectionDetailActivity.EXTRA_COLLECTION_ID to 1) as CollectionDetailActivity
        val b = detail.binding
        // Counts arrive from Room later. The first box showing 2 means they have loaded.
        until { b.itemTodo.tvCount.text == "2" }
        assertEquals(listOf("2", "1", "1", "1"), listOf(b.itemTodo, b.itemRepeat, b.itemDone, b.itemAnnotations).map { it.tvCount.text.toString() })

        tap(b.itemDone.root)
        val list = next(SentencesActivity::class.java)
        // The category is passed as the enum's ordinal.
        assertEquals(SentenceType.Done.ordinal, list.getIntExtra("EXTRA_SENTENCE_CATEGORY", -1))
        assertEquals(1, list.getIntExtra("EXTRA_COLLECTION_ID", -1))

        tap(b.menu.ivDelete)
        // Confirming deletes the collection's data, and the activity finishes afterwards.
        tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE))
        until { detail.isFinishing }
        assertEquals(0, saved(1).size)
        // Both the sentences and the annotations of the collection are gone.
        assertEquals(0, annotations(1).size)
    }

    @Test
    fun sentenceListFiltersByCategoryAndByTextOnEitherSide() {
        save(1, 0, SentenceType.Done); save(1, 1, SentenceType.Todo); save(1, 2, SentenceType.Done)
        val pair = Phrasebook.ALL_PAIRS[1]
        // The All category lists every saved sentence, giving 3 rows.
        val list = open(SentencesActivity.newIntent(app, 1, SentenceType.All)) as SentencesActivity
        val rcv = list.binding.rcvSentences
        until { rcv.childCount == 3 }

        tap(list.binding.toolbar.ivMore)
        // The menu is opened first, then Mark done filters the list to Done rows.
        tap(list.binding.tvMarkDone)
        until { rcv.childCount == 2 }
        // Each row reads "source | target".
        assertEquals(listOf(0, 2).map { "${pair.sourceSentences[it]} | ${pair.targetSentences[it]}" }, rows(rcv))

        // A word found in one sentence's text only, typed in another case: a target (Vietnamese) word, then a source one.
        fun only(side: List<String>, i: Int) = side[i].split(" ").first { w -> side.indices.none { it != i && side[it].contains(w, true) } }
        // only() picks the first word of sentence i that no other sentence contains, in any case.
        // Uppercasing it checks that the filter ignores case.
        list.binding.edtFilter.setText(only(pair.targetSentences, 2).uppercase())
        until { rcv.childCount == 1 }
        // The remaining row shows sentence 2's source text first.
        assertEquals(pair.sourceSentences[2], texts(rcv.getChildAt(0))[0])
        list.binding.edtFilter.setText(only(pair.sourceSentences, 0).lowercase())
        // The count was already 1 from the previous filter, so the text is checked too, to wait
        // for the new result.
        until { rcv.childCount == 1 && texts(rcv.getChildAt(0))[0] == pair.sourceSentences[0] }
    }

    @Test
    fun sentenceQuizGradesTapsShowsTheResultAndNextSavesTheSentenceAsDone() {
        val pair = Phrasebook.ALL_PAIRS[1]
        // Opens collection 1 at sentence 3.
        val quiz = open(SentencesExerciseActivity::class.java, "EXTRA_COLLECTION_ID" to 1, "EXTRA_START_POSITION" to 3) as SentencesExerciseActivity
        val b = quiz.binding
        // The state is read once. Its shuffle gives the right chip order.
        val state = quiz.viewModel.sentence.value as ExerciseState
        val words = pair.targetSentences[3].split(" ")
        assertEquals(pair.sourceSentences[3], b.sentenceText.text.toString())
        // There is one chip per word plus half as many distractors, so 6 words give 9 chips.
        assertEquals(words.size + words.size / 2, b.rcvWords.childCount)
        // The chips hold the sentence's words plus distractors.
        assertTrue(rows(b.rcvWords).containsAll(words))

        val order = state.shuffledSentences.correctIndexes
        // Tapping a chip other than the first expected one counts as one wrong tap.
        tap(row(b.rcvWords, (0 until b.rcvWords.childCount).first { it != order[0] }))
        assertEquals("1", b.incorrectCountText.text.toString())
        // Tapping the right chips in order fills the correct count. The last tap brings up the
        // success sheet.
        order.forEach { tap(row(b.rcvWords, it)) }
        assertEquals(words.size.toString(), b.correctCountText.text.toString())

        // The success sheet is found by its fragment tag.
        val sheet = (quiz as FragmentActivity).supportFragmentManager.findFragmentByTag("SuccessExerciseDialog") as ExerciseDialogFragment
        val shown = texts(sheet.requireView())
        assertTrue(shown.contains(pair.targetSentences[3]))
        assertTrue(shown.contains(app.getString(R.string.grade_great)))
        // The shadow speaks only in a language registered as available.
        ShadowTextToSpeech.addLanguageAvailability(Locale(pair.targetLanguage))
        tap(sheet.binding!!.ivVolume)
        val speech = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        assertEquals(pair.targetSentences[3], speech.lastSpokenText)
        // Speech was started and not stopped right afterwards.
        assertFalse("still speaking", speech.isStopped)
        tap(sheet.binding!!.tvNext)
        // Next saves sentence 3 as Done in the background and moves on to sentence 4.
        until { saved(1).any { it.sentenceIndex == 3 && it.type == SentenceType.Done } }
        assertEquals(pair.sourceSentences[4], b.sentenceText.text.toString())
    }

    @Test
    fun quizSheetSavesThePickedWordsOfTheSentenceAsAnnotations() {
        // Sentence 0's words, split on spaces.
        val words = Phrasebook.ALL_PAIRS[1].targetSentences[0].split(" ")
        val quiz = open(SentencesExerciseActivity::class.java, "EXTRA_COLLECTION_ID" to 1, "EXTRA_START_POSITION" to 0) as SentencesExerciseActivity
        (quiz.viewModel.sentence.value as ExerciseState).shuffledSentences.correctIndexes.forEach { tap(row(quiz.binding.rcvWords, it)) }
        val sheet = (quiz as FragmentActivity).supportFragmentManager.findFragmentByTag("SuccessExerciseDialog") as ExerciseDialogFragment
        // Tapping Annotation opens a dialog of options.
        tap(sheet.binding!!.tvAnnotation)
        // The dialog lists each word and then the whole sentence; the picked rows are translated and saved.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val list = dialog.findViewById<RecyclerView>(R.id.optionsList)!!
        // The dialog has one row per word, then a row for the whole sentence.
        assertEquals(words + words.joinToString(" "), rows(list))
        // Row 1 is picked once. Row 2 is picked and then unpicked.
        tap(row(list, 1)); tap(row(list, 2)); tap(row(list, 2))
        // Tapping the label saves the picks.
        tap(dialog.findViewById(R.id.optionsLabel)!!)
        until { annotations(1).isNotEmpty() }
        // Only the second word is saved, with its position 1.
        assertEquals(listOf(words[1] to 1), annotations(1).map { it.text to it.index })
    }

    @Test
    fun annotationsOfTheCollectionAreListedAndKeptUntilRemoved() {
        // The fifth argument is the collection: two annotations go to collection 1 and one to
        // collection 2, as the counts below show.
        runBlocking {
            db.annotationDao().insert(AnnotationEntity(1, "xin", "", 0, 1, 1L))
            db.annotationDao().insert(AnnotationEntity(2, "chào", "", 0, 1, 2L))
            db.annotationDao().insert(AnnotationEntity(3, "other", "", 0, 2, 3L))
        }
        val screen = open(AnnotationActivity::class.java, "EXTRA_COLLECTION_ID" to 1) as AnnotationActivity
        until { screen.binding.recyclerView.childCount == 2 }
        // The row inserted second is listed first.
        assertEquals(listOf("chào", "xin"), rows(screen.binding.recyclerView))
        assertEquals(2, annotations(1).size)

        tap(screen.binding.toolbar.ivMore)
        // Remove is chosen from the menu and then confirmed.
        tap(screen.binding.tvRemove)
        tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE))
        until { annotations(1).isEmpty() }
        // Only collection 1's annotations are removed.
        assertEquals(1, annotations(2).size)
    }

    @Test
    fun statsCountDoneSentencesPerPairAndPerDayOfTheChosenMonth() {
        val now = Calendar.getInstance()
        // Calendar months start at 0. This picks March (2), or February when the current month is
        // March, so it is never the current month and the sentence saved now falls outside it.
        val month = if (now.get(Calendar.MONTH) == 2) 1 else 2
        // Noon on day d of that month in the current year.
        fun day(d: Int) = Calendar.getInstance().apply { set(now.get(Calendar.YEAR), month, d, 12, 0, 0) }.timeInMillis
        save(1, 0, SentenceType.Done, day(3)); save(1, 1, SentenceType.Done, day(3)); save(1, 2, SentenceType.Done, day(5))
        save(0, 0, SentenceType.Done, day(3)); save(1, 3, SentenceType.Done); save(1, 4, SentenceType.Todo, day(3))
        val stats = open(StatsActivity::class.java) as StatsActivity
        val b = stats.binding
        until { b.pieChart.data != null && b.rvPractice.childCount == 2 }
        val slices = (b.pieChart.data.dataSets[0] as PieDataSet).entries.associate { it.label to it.y.toInt() }
        // The pie counts all Done rows, whatever their date.
        assertEquals(mapOf("EN - VI" to 4, "VI - EN" to 1), slices)
        // The practice list has one row per pair that has Done rows.
        assertEquals(listOf("English - Vietnamese", "Vietnamese - English"), rows(b.rvPractice))

        val picker = b.dropdownLanguage.editText as AutoCompleteTextView
        // Picks list position month. The position equals the month index.
        picker.onItemClickListener.onItemClick(null, picker, month, month.toLong())
        val year = now.get(Calendar.YEAR)
        val perDay = { (b.lineChart.data?.getDataSetByIndex(0) as LineDataSet?)?.entries?.map { it.y.toInt() } }
        until { perDay()?.sorted() == listOf(1, 3) }
        val labels = (b.lineChart.xAxis.valueFormatter as app.stats.DateAxisFormatter).labels
        // Labels use a 1-based, two-digit month, so index 2 gives "03".
        val m = "%02d".format(month + 1)
        assertEquals(mapOf("$year-$m-03" to 3, "$year-$m-05" to 1), labels.zip(perDay()!!).toMap())
    }

    @Test
    fun expressionsOpenATopicsWordsAndAWordsCard() {
        // commit writes synchronously, so the learning languages are set before Home opens.
        AppUtils.prefs.edit().putString("learning_source_language", "en").putString("learning_target_language", "vi").commit()
        tap(open(Intent(app, HomeActivity::class.java)).findViewById(R.id.cvExpressions))
        val topics = open(next(LanguageExpressionsActivity::class.java)) as LanguageExpressionsActivity
        // Four topics load.
        until { topics.binding.rcvTopics.childCount == 4 }
        assertEquals("Greetings", rows(topics.binding.rcvTopics)[0])
        tap(row(topics.binding.rcvTopics, 0))
        val detail = open(next(LanguageExpressionsDetailActivity::class.java)) as LanguageExpressionsDetailActivity
        // The first topic has five words.
        until { detail.wordAdapter.itemCount == 5 }
        assertEquals("Hello | Xin chào", rows(detail.binding.rcvOriginalWords)[0])

        // Tapping the second word opens its card.
        tap(row(detail.binding.rcvOriginalWords, 1))
        val card = open(next(NewWordsActivity::class.java)) as NewWordsActivity
        assertEquals(listOf("Good morning", "Chào buổi sáng"), listOf(card.binding.tvSourceWord.text, card.binding.tvTargetWord.text).map { it.toString() })
    }

    @Test
    fun newWordTopicsLeadToFlashcardsThatStepAndWrap() {
        AppUtils.prefs.edit().putString("learning_source_language", "en").putString("learning_target_language", "vi").commit()
        tap(open(Intent(app, HomeActivity::class.java)).findViewById(R.id.cvNewWords))
        val grid = open(next(LearnNewWordActivity::class.java)) as LearnNewWordActivity
        // Five topics are shown.
        assertEquals(5, grid.binding.rvWords.adapter!!.itemCount)
        tap(row(grid.binding.rvWords, 0))
        val detail = open(next(LanguageExpressionsDetailActivity::class.java)) as LanguageExpressionsDetailActivity
        until { detail.binding.rcvOriginalWords.childCount > 1 }
        // The list's own data fixes the expected word order.
        val words = (detail.wordAdapter.data as List<*>).map { it as LearningWord }.map { "${it.source} | ${it.target}" }
        tap(row(detail.binding.rcvOriginalWords, 0))
        val card = open(next(NewWordsActivity::class.java)) as NewWordsActivity
        val shown = { "${card.binding.tvSourceWord.text} | ${card.binding.tvTargetWord.text}" }
        assertEquals(words[0], shown())
        // Next steps to the second word.
        tap(card.binding.tvNext)
        assertEquals(words[1], shown())
        // From the second word, two taps back go to the first word and then wrap to the last.
        tap(card.binding.tvPrev); tap(card.binding.tvPrev)
        assertEquals(words.last(), shown())
    }

    @Test
    fun wordLockPagesThroughThirtyWordsAndOpensOnScreenOnOnlyWhenEnabled() {
        val lock = open(WordLockActivity::class.java) as WordLockActivity
        val pager = lock.binding.viewPager
        // The pager's only child is its RecyclerView. The word is the first text on the current
        // page.
        val word = { idle(); texts(row(pager.getChildAt(0) as RecyclerView, pager.currentItem))[0] }
        val first = word()
        // The page index wraps modulo 30 into the order of the definitions' keys.
        assertEquals(WordLockActivity.wordDefinitions.keys.elementAt(pager.currentItem % 30), first)
        // Moving 30 pages on, without animation, shows the same word.
        pager.setCurrentItem(pager.currentItem + 30, false)
        assertEquals(first, word())

        // The screen-on broadcasts below are handled only once the service has been created.
        Robolectric.buildService(ScreenOnService::class.java).create()
        // Clears earlier starts, so the next checks see only the starts caused by the broadcasts.
        shadowOf(app).clearNextStartedActivities()
        AppPreferences.setWordLockScreen(false)
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_ON))
        idle()
        // With the word lock screen off, screen-on starts nothing.
        assertNull(shadowOf(app).nextStartedActivity)
        AppPreferences.setWordLockScreen(true)
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_ON))
        idle()
        // With the word lock screen on, screen-on starts the word lock activity.
        next(WordLockActivity::class.java)
    }
}
