// Out of the build: the original multi-kind IntroPagerLambda with its SDK kinds (17-locale text tables of a bundled SDK, Refresher, Firebase executor thread checks); the app's intro kinds 0-2 stay in src/main/java.
package app.intro

import app.firebase.FirebaseThreadHolder
import app.lazy.LocalePair
import app.learning.LanguageStrings
import app.refresh.Refresher
import app.util.MapBuilder
import app.view.ViewUtils
import android.os.Looper
import com.seltavia.aitranslator.ui.features.intro.IntroActivity
import kotlin.jvm.internal.j
import text.regex.StringUtils

// One function reference class shared by several call sites; [kind] picks the target.
public class IntroPagerLambdaSdk(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, val kind: Int) : j(arity, receiver, owner, name, signature, flags), () -> Any?
{
    /**
     * Builds the label table for kind 21. It uses the same 17 locale codes as the numbered text
     * tables, so a code added to one table needs adding to every table.
     */
    private fun getLanguageLabels(): Any?
    {
        // The receiver must be a LanguageStrings; any other type throws here.
        val strings = receiver as LanguageStrings
        // Each LocalePair joins a two-letter code to the LanguageStrings field for the same
        // language, so the "ja" entry carries strings.languageLabelJa and the "id" entry carries
        // strings.languageLabelId. All seventeen fields are read again on every call, so a value
        // changed on the receiver shows up the next time this method runs. Nothing here checks a
        // field for null or emptiness before it goes into the table.
        return MapBuilder.mapOf(LocalePair("en", strings.languageLabelEn), LocalePair("es", strings.languageLabelEs), LocalePair("fr", strings.languageLabelFr), LocalePair("de", strings.languageLabelDe), LocalePair("ko", strings.languageLabelKo), LocalePair("zh", strings.languageLabelZh), LocalePair("ru", strings.languageLabelRu), LocalePair("pt", strings.languageLabelPt), LocalePair("ja", strings.languageLabelJa), LocalePair("ar", strings.languageLabelAr), LocalePair("vi", strings.languageLabelVi), LocalePair("hi", strings.languageLabelHi), LocalePair("ms", strings.languageLabelMs), LocalePair("th", strings.languageLabelTh), LocalePair("fa", strings.languageLabelFa), LocalePair("pl", strings.languageLabelPl), LocalePair("id", strings.languageLabelId))
    }

    /**
     * The result type depends on kind. The page callbacks and refreshes return Unit, the text
     * tables return a map from locale code to string, and the thread checks return a Boolean.
     */
    @Override
    public override operator fun invoke(): Any?
    {
        // Kinds 0 to 25 are matched explicitly, and any other value, negative or above 25, falls
        // to the main-looper check at the end. Each branch casts receiver to its own type, so a
        // receiver that does not match its kind throws ClassCastException.
        when(kind)
        {
            // kind 0: an app role, in the class of the same name in src/main/java
            // kind 1: an app role, in the class of the same name in src/main/java
            // kind 2: an app role, in the class of the same name in src/main/java
            3 -> {
                // The cast runs before any field is read, so a receiver of the wrong type fails
                // before any table is started. Kind 3 reads only the text3 fields: the "en" entry
                // carries strings.text3En, the "ar" entry carries strings.text3Ar, and so on for
                // all seventeen codes.
                val strings = receiver as LanguageStrings
                // Kinds 3 to 20 each return one numbered text group, text3 through text20, and the
                // number always equals the kind. A new group needs its own kind and a matching
                // field set in LanguageStrings.
                return MapBuilder.mapOf(LocalePair("en", strings.text3En), LocalePair("es", strings.text3Es), LocalePair("fr", strings.text3Fr), LocalePair("de", strings.text3De), LocalePair("ko", strings.text3Ko), LocalePair("zh", strings.text3Zh), LocalePair("ru", strings.text3Ru), LocalePair("pt", strings.text3Pt), LocalePair("ja", strings.text3Ja), LocalePair("ar", strings.text3Ar), LocalePair("vi", strings.text3Vi), LocalePair("hi", strings.text3Hi), LocalePair("ms", strings.text3Ms), LocalePair("th", strings.text3Th), LocalePair("fa", strings.text3Fa), LocalePair("pl", strings.text3Pl), LocalePair("id", strings.text3Id))
            }
            // Every branch returns directly, so kind 4 never falls through to kind 5 or to the
            // fallback thread check at the end.
            4 -> {
                val strings = receiver as LanguageStrings
                // For kind 4, the "de" entry of the result is strings.text4De. A code outside the
                // seventeen listed has no entry in this table or in any of the others.
                return MapBuilder.mapOf(LocalePair("en", strings.text4En), LocalePair("es", strings.text4Es), LocalePair("fr", strings.text4Fr), LocalePair("de", strings.text4De), LocalePair("ko", strings.text4Ko), LocalePair("zh", strings.text4Zh), LocalePair("ru", strings.text4Ru), LocalePair("pt", strings.text4Pt), LocalePair("ja", strings.text4Ja), LocalePair("ar", strings.text4Ar), LocalePair("vi", strings.text4Vi), LocalePair("hi", strings.text4Hi), LocalePair("ms", strings.text4Ms), LocalePair("th", strings.text4Th), LocalePair("fa", strings.text4Fa), LocalePair("pl", strings.text4Pl), LocalePair("id", strings.text4Id))
            }
            // Kind 5 follows the same pattern: the kind number both selects the branch and appears
            // in every field name it reads, so text5Ko fills the "ko" entry.
            5 -> {
                val strings = receiver as LanguageStrings
                return MapBuilder.mapOf(LocalePair("en", strings.text5En), LocalePair("es", strings.text5Es), LocalePair("fr", strings.text5Fr), LocalePair("de", strings.text5De), LocalePair("ko", strings.text5Ko), LocalePair("zh", strings.text5Zh), LocalePair("ru", strings.text5Ru), LocalePair("pt", strings.text5Pt), LocalePair("ja", strings.text5Ja), LocalePair("ar", strings.text5Ar), LocalePair("vi", strings.text5Vi), LocalePair("hi", strings.text5Hi), LocalePair("ms", strings.text5Ms), LocalePair("th", strings.text5Th), LocalePair("fa", strings.text5Fa), LocalePair("pl", strings.text5Pl), LocalePair("id", strings.text5Id))
            }
            // Kind 6 reads only text6 fields. Its listing order does not change which field each
            // code is paired with, so "en" still carries strings.text6En.
            6 -> {
                val strings = receiver as LanguageStrings
                // Unlike the other tables, this one lists es before en. The set of 17 codes is the
                // same.
                return MapBuilder.mapOf(LocalePair("es", strings.text6Es), LocalePair("en", strings.text6En), LocalePair("fr", strings.text6Fr), LocalePair("de", strings.text6De), LocalePair("ko", strings.text6Ko), LocalePair("zh", strings.text6Zh), LocalePair("ru", strings.text6Ru), LocalePair("pt", strings.text6Pt), LocalePair("ja", strings.text6Ja), LocalePair("ar", strings.text6Ar), LocalePair("vi", strings.text6Vi), LocalePair("hi", strings.text6Hi), LocalePair("ms", strings.text6Ms), LocalePair("th", strings.text6Th), LocalePair("fa", strings.text6Fa), LocalePair("pl", strings.text6Pl), LocalePair("id", strings.text6Id))
            }
            // Kind 7 reads the text7 fields; for example, "th" is paired with strings.text7Th and
            // "fa" with strings.text7Fa.
            7 -> {
                val strings = receiver as LanguageStrings
                return MapBuilder.mapOf(LocalePair("en", strings.text7En), LocalePair("es", strings.text7Es), LocalePair("fr", strings.text7Fr), LocalePair("de", strings.text7De), LocalePair("ko", strings.text7Ko), LocalePair("zh", strings.text7Zh), LocalePair("ru", strings.text7Ru), LocalePair("pt", strings.text7Pt), LocalePair("ja", strings.text7Ja), LocalePair("ar", strings.text7Ar), LocalePair("vi", strings.text7Vi), LocalePair("hi", strings.text7Hi), LocalePair("ms", strings.text7Ms), LocalePair("th", strings.text7Th), LocalePair("fa", strings.text7Fa), LocalePair("pl", strings.text7Pl), LocalePair("id", strings.text7Id))
            }
            // Kind 8: a text8 field that is empty or null on the receiver goes into the table as
            // it is, because no branch inspects the values it reads.
            8 -> {
                val strings = receiver as LanguageStrings
                return MapBuilder.mapOf(LocalePair("en", strings.text8En), LocalePair("es", strings.text8Es), LocalePair("fr", strings.text8Fr), LocalePair("de", strings.text8De), LocalePair("ko", strings.text8Ko), LocalePair("zh", strings.text8Zh), LocalePair("ru", strings.text8Ru), LocalePair("pt", strings.text8Pt), LocalePair("ja", strings.text8Ja), LocalePair("ar", strings.text8Ar), LocalePair("vi", strings.text8Vi), LocalePair("hi", strings.text8Hi), LocalePair("ms", strings.text8Ms), LocalePair("th", strings.text8Th), LocalePair("fa", strings.text8Fa), LocalePair("pl", strings.text8Pl), LocalePair("id", strings.text8Id))
            }
            // Kind 9: the seventeen entries follow the order en, es, fr, de, ko, zh, ru, pt, ja,
            // ar, vi, hi, ms, th, fa, pl, id. Every table uses this order except kind 6.
            9 -> {
                val strings = receiver as LanguageStrings
                return MapBuilder.mapOf(LocalePair("en", strings.text9En), LocalePair("es", strings.text9Es), LocalePair("fr", strings.text9Fr), LocalePair("de", strings.text9De), LocalePair("ko", strings.text9Ko), LocalePair("zh", strings.text9Zh), LocalePair("ru", strings.text9Ru), LocalePair("pt", strings.text9Pt), LocalePair("ja", strings.text9Ja), LocalePair("ar", strings.text9Ar), LocalePair("vi", strings.text9Vi), LocalePair("hi", strings.text9Hi), LocalePair("ms", strings.text9Ms), LocalePair("th", strings.text9Th), LocalePair("fa", strings.text9Fa), LocalePair("pl", strings.text9Pl), LocalePair("id", strings.text9Id))
            }
            // Kind 10 is the first two-digit group; its field names carry the full number, as in
            // text10En and text10Id.
            10 -> {
                val strings = receiver as LanguageStrings
                return MapBuilder.mapOf(LocalePair("en", strings.text10En), LocalePair("es", strings.text10Es), LocalePair("fr", strings.text10Fr), LocalePair("de", strings.text10De), LocalePair("ko", strings.text10Ko), LocalePair("zh", strings.text10Zh), LocalePair("ru", strings.text10Ru), LocalePair("pt", strings.text10Pt), LocalePair("ja", strings.text10Ja), LocalePair("ar", strings.text10Ar), LocalePair("vi", strings.text10Vi), LocalePair("hi", strings.text10Hi), LocalePair("ms", strings.text10Ms), LocalePair("th", strings.text10Th), LocalePair("fa", strings.text10Fa), LocalePair("pl", strings.text10Pl), LocalePair("id", strings.text10Id))
            }
            // Kind 11 reads the text11 fields; "vi" is paired with strings.text11Vi and "hi" with
            // strings.text11Hi.
            11 -> {
                val strings = receiver as LanguageStrings
                return MapBuilder.mapOf(LocalePair("en", strings.text11En), LocalePair("es", strings.text11Es), LocalePair("fr", strings.text11Fr), LocalePair("de", strings.text11De), LocalePair("ko", strings.text11Ko), LocalePair("zh", strings.text11Zh), LocalePair("ru", strings.text11Ru), LocalePair("pt", strings.text11Pt), LocalePair("ja", strings.text11Ja), LocalePair("ar", strings.text11Ar), LocalePair("vi", strings.text11Vi), LocalePair("hi", strings.text11Hi), LocalePair("ms", strings.text11Ms), LocalePair("th", strings.text11Th), LocalePair("fa", strings.text11Fa), LocalePair("pl", strings.text11Pl), LocalePair("id", strings.text11Id))
            }
            // Kind 12: the fields are read on every invoke. Calling the same instance twice, with
            // a change to strings.text12Pt in between, passes a different "pt" value into each
            // table.
            12 -> {
                val strings = receiver as LanguageStrings
                return MapBuilder.mapOf(LocalePair("en", strings.text12En), LocalePair("es", strings.text12Es), LocalePair("fr", strings.text12Fr), LocalePair("de", strings.text12De), LocalePair("ko", strings.text12Ko), LocalePair("zh", strings.text12Zh), LocalePair("ru", strings.text12Ru), LocalePair("pt", strings.text12Pt), LocalePair("ja", strings.text12Ja), LocalePair("ar", strings.text12Ar), LocalePair("vi", strings.text12Vi), LocalePair("hi", strings.text12Hi), LocalePair("ms", strings.text12Ms), LocalePair("th", strings.text12Th), LocalePair("fa", strings.text12Fa), LocalePair("pl", strings.text12Pl), LocalePair("id", strings.text12Id))
            }
            // Kind 13 reads the text13 fields; the "ms" entry carries strings.text13Ms and the
            // "pl" entry carries strings.text13Pl.
            13 -> {
                val strings = receiver as LanguageStrings
                return MapBuilder.mapOf(LocalePair("en", strings.text13En), LocalePair("es", strings.text13Es), LocalePair("fr", strings.text13Fr), LocalePair("de", strings.text13De), LocalePair("ko", strings.text13Ko), LocalePair("zh", strings.text13Zh), LocalePair("ru", strings.text13Ru), LocalePair("pt", strings.text13Pt), LocalePair("ja", strings.text13Ja), LocalePair("ar", strings.text13Ar), LocalePair("vi", strings.text13Vi), LocalePair("hi", strings.text13Hi), LocalePair("ms", strings.text13Ms), LocalePair("th", strings.text13Th), LocalePair("fa", strings.text13Fa), LocalePair("pl", strings.text13Pl), LocalePair("id", strings.text13Id))
            }
            // Kind 14: each of these seventeen text14 fields is referenced by name, so renaming or
            // removing any one of them in LanguageStrings breaks this branch at compile time.
            14 -> {
                val strings = receiver as LanguageStrings
                return MapBuilder.mapOf(LocalePair("en", strings.text14En), LocalePair("es", strings.text14Es), LocalePair("fr", strings.text14Fr), LocalePair("de", strings.text14De), LocalePair("ko", strings.text14Ko), LocalePair("zh", strings.text14Zh), LocalePair("ru", strings.text14Ru), LocalePair("pt", strings.text14Pt), LocalePair("ja", strings.text14Ja), LocalePair("ar", strings.text14Ar), LocalePair("vi", strings.text14Vi), LocalePair("hi", strings.text14Hi), LocalePair("ms", strings.text14Ms), LocalePair("th", strings.text14Th), LocalePair("fa", strings.text14Fa), LocalePair("pl", strings.text14Pl), LocalePair("id", strings.text14Id))
            }
            // Kind 15 reads the text15 fields; for example, "ru" is paired with strings.text15Ru
            // and "zh" with strings.text15Zh.
            15 -> {
                val strings = receiver as LanguageStrings
                return MapBuilder.mapOf(LocalePair("en", strings.text15En), LocalePair("es", strings.text15Es), LocalePair("fr", strings.text15Fr), LocalePair("de", strings.text15De), LocalePair("ko", strings.text15Ko), LocalePair("zh", strings.text15Zh), LocalePair("ru", strings.text15Ru), LocalePair("pt", strings.text15Pt), LocalePair("ja", strings.text15Ja), LocalePair("ar", strings.text15Ar), LocalePair("vi", strings.text15Vi), LocalePair("hi", strings.text15Hi), LocalePair("ms", strings.text15Ms), LocalePair("th", strings.text15Th), LocalePair("fa", strings.text15Fa), LocalePair("pl", strings.text15Pl), LocalePair("id", strings.text15Id))
            }
            // Kind 16: a receiver of any type other than LanguageStrings throws here, just as in
            // the other table branches, even though only the text16 fields are used.
            16 -> {
                val strings = receiver as LanguageStrings
                return MapBuilder.mapOf(LocalePair("en", strings.text16En), LocalePair("es", strings.text16Es), LocalePair("fr", strings.text16Fr), LocalePair("de", strings.text16De), LocalePair("ko", strings.text16Ko), LocalePair("zh", strings.text16Zh), LocalePair("ru", strings.text16Ru), LocalePair("pt", strings.text16Pt), LocalePair("ja", strings.text16Ja), LocalePair("ar", strings.text16Ar), LocalePair("vi", strings.text16Vi), LocalePair("hi", strings.text16Hi), LocalePair("ms", strings.text16Ms), LocalePair("th", strings.text16Th), LocalePair("fa", strings.text16Fa), LocalePair("pl", strings.text16Pl), LocalePair("id", strings.text16Id))
            }
            // Kind 17 reads the text17 fields; "es" maps to strings.text17Es and "fr" maps to
            // strings.text17Fr.
            17 -> {
                val strings = receiver as LanguageStrings
                return MapBuilder.mapOf(LocalePair("en", strings.text17En), LocalePair("es", strings.text17Es), LocalePair("fr", strings.text17Fr), LocalePair("de", strings.text17De), LocalePair("ko", strings.text17Ko), LocalePair("zh", strings.text17Zh), LocalePair("ru", strings.text17Ru), LocalePair("pt", strings.text17Pt), LocalePair("ja", strings.text17Ja), LocalePair("ar", strings.text17Ar), LocalePair("vi", strings.text17Vi), LocalePair("hi", strings.text17Hi), LocalePair("ms", strings.text17Ms), LocalePair("th", strings.text17Th), LocalePair("fa", strings.text17Fa), LocalePair("pl", strings.text17Pl), LocalePair("id", strings.text17Id))
            }
            // Kind 18 reads the text18 fields; "ja" carries strings.text18Ja and "ko" carries
            // strings.text18Ko.
            18 -> {
                val strings = receiver as LanguageStrings
                return MapBuilder.mapOf(LocalePair("en", strings.text18En), LocalePair("es", strings.text18Es), LocalePair("fr", strings.text18Fr), LocalePair("de", strings.text18De), LocalePair("ko", strings.text18Ko), LocalePair("zh", strings.text18Zh), LocalePair("ru", strings.text18Ru), LocalePair("pt", strings.text18Pt), LocalePair("ja", strings.text18Ja), LocalePair("ar", strings.text18Ar), LocalePair("vi", strings.text18Vi), LocalePair("hi", strings.text18Hi), LocalePair("ms", strings.text18Ms), LocalePair("th", strings.text18Th), LocalePair("fa", strings.text18Fa), LocalePair("pl", strings.text18Pl), LocalePair("id", strings.text18Id))
            }
            // Kind 19 reads the text19 fields; "ar" carries strings.text19Ar and "th" carries
            // strings.text19Th.
            19 -> {
                val strings = receiver as LanguageStrings
                return MapBuilder.mapOf(LocalePair("en", strings.text19En), LocalePair("es", strings.text19Es), LocalePair("fr", strings.text19Fr), LocalePair("de", strings.text19De), LocalePair("ko", strings.text19Ko), LocalePair("zh", strings.text19Zh), LocalePair("ru", strings.text19Ru), LocalePair("pt", strings.text19Pt), LocalePair("ja", strings.text19Ja), LocalePair("ar", strings.text19Ar), LocalePair("vi", strings.text19Vi), LocalePair("hi", strings.text19Hi), LocalePair("ms", strings.text19Ms), LocalePair("th", strings.text19Th), LocalePair("fa", strings.text19Fa), LocalePair("pl", strings.text19Pl), LocalePair("id", strings.text19Id))
            }
            // Kind 20 is the last numbered group. Kind 21, the next one, reads the languageLabel
            // fields through getLanguageLabels instead of a text21 group.
            20 -> {
                val strings = receiver as LanguageStrings
                return MapBuilder.mapOf(LocalePair("en", strings.text20En), LocalePair("es", strings.text20Es), LocalePair("fr", strings.text20Fr), LocalePair("de", strings.text20De), LocalePair("ko", strings.text20Ko), LocalePair("zh", strings.text20Zh), LocalePair("ru", strings.text20Ru), LocalePair("pt", strings.text20Pt), LocalePair("ja", strings.text20Ja), LocalePair("ar", strings.text20Ar), LocalePair("vi", strings.text20Vi), LocalePair("hi", strings.text20Hi), LocalePair("ms", strings.text20Ms), LocalePair("th", strings.text20Th), LocalePair("fa", strings.text20Fa), LocalePair("pl", strings.text20Pl), LocalePair("id", strings.text20Id))
            }
            // Kind 21 shares the helper rather than building its table inline. The result is the
            // same shape of map as kinds 3 to 20.
            21 -> return getLanguageLabels()
            // Kinds 22 and 23 run the same refresh and both return Unit, so call sites using
            // either kind behave identically.
            22 -> {
                (receiver as Refresher).refresh()
                // Unit is returned only after refresh completes. If refresh throws, the exception
                // leaves invoke and no value is returned.
                return Unit
            }
            // Kind 23 casts the receiver to Refresher just as kind 22 does, so a receiver of
            // another type throws ClassCastException before refresh is called.
            23 -> {
                (receiver as Refresher).refresh()
                // Both refresh kinds return the non-null Unit, whereas the table kinds return
                // whatever MapBuilder.mapOf produces.
                return Unit
            }
            // The result of the cast below is discarded, but the cast still runs. A receiver that
            // is not a FirebaseThreadHolder therefore throws ClassCastException before the thread
            // name is read.
            24 -> {
                // The result depends only on the calling thread's name, not on the receiver.
                receiver as FirebaseThreadHolder
                // True only when the current thread's name starts with this exact prefix. Renaming
                // the threads elsewhere would make this return false.
                return StringUtils.startsWith(Thread.currentThread().name, "Firebase Background Thread #", false)
            }
            // On a thread named "Firebase Blocking Thread #2", this branch returns true and kind
            // 24 returns false. On one named "Firebase Background Thread #2", the results are
            // reversed.
            25 -> {
                receiver as FirebaseThreadHolder
                // Same check as kind 24, but against the blocking-thread prefix. The two prefixes
                // differ, so a single thread name satisfies at most one of them.
                return StringUtils.startsWith(Thread.currentThread().name, "Firebase Blocking Thread #", false)
            }
            else -> {
                // Called from the main thread, this returns false; from a worker thread, it
                // returns true. As in kinds 24 and 25, the receiver is cast only to check its
                // type, and its value is never used.
                receiver as FirebaseThreadHolder
                // True on any thread except the main one. Because this is the fallback, every
                // unlisted kind gets this check as well.
                return !Looper.getMainLooper().isCurrentThread()
            }
        }
    }
}
