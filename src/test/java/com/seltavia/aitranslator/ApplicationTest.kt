/*
 * Robolectric check that app start-up sets the shared context and the default languages, and loads
 * the idioms.
 */
package com.seltavia.aitranslator

import app.learning.IdiomsLoader
import app.text.WordTextFormatter
import com.seltavia.aitranslator.app.TranslatorApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import util.AppUtils

@RunWith(RobolectricTestRunner::class)
class ApplicationTest {
    @Test
    fun onCreateSetsContextPrefsAndLoadsIdioms() {
        val app = RuntimeEnvironment.getApplication() as TranslatorApplication
        assertSame(app, WordTextFormatter.appContext())
        // With fresh preferences, the defaults are an English source and a Vietnamese target.
        assertEquals("en", AppUtils.getSourceLanguage())
        assertEquals("vi", AppUtils.getTargetLanguage())
        val deadline = System.currentTimeMillis() + 5000
        // The idioms load off the test thread, so the test polls every 20 ms for up to 5 s before
        // asserting.
        while (IdiomsLoader.idioms == null && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertNotNull(IdiomsLoader.idioms)
    }
}
