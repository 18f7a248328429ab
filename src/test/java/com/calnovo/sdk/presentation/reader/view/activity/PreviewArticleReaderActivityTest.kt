/*
 * Drives PreviewArticleReaderActivity under Robolectric against a stub server holding article 7
 * with two stories. The helpers open the activity with an article extra and read its binding from
 * the content root's tag. They wait for the background load to reach the pager, collect the HTML
 * each StoryFragment loaded, and check the last Analytics log line. The tests cover the opened
 * article, an unknown article, back during a pending load, unlock with and without a listener,
 * text tools, read-aloud and share.
 */
package com.calnovo.sdk.presentation.reader.view.activity

import android.content.Intent
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.RadioGroup
import android.widget.SeekBar
import android.widget.TextView
import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.R
import com.calnovo.sdk.databinding.ZsdkActivityHtmlReaderPreviewBinding
import com.calnovo.sdk.domain.model.external.MeteredPaywallEntity
import com.calnovo.sdk.domain.model.external.PreviewArticleInformation
import com.calnovo.sdk.presentation.reader.view.custom.TextToolsDialogFragment
import com.calnovo.sdk.presentation.reader.view.fragment.StoryFragment
import com.calnovo.sdk.stub.ContentApiServer
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowTextToSpeech
import java.net.InetAddress
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class PreviewArticleReaderActivityTest {
    private val server = ContentApiServer()
    private val preferences = CalnovoPro.sdk().preferences
    /**
     * Ids 7, 3 and 5 for article, issue and publication, with two free articles left.
     */
    private val information =
        PreviewArticleInformation(7, 3, 5, "Rain", "Issue 12", "Daily News", "list-1", "rain.png", MeteredPaywallEntity(2))

    /**
     * JUnit builds a new instance for each test, so this resets the process-wide preferences every
     * time; otherwise a theme, listener or brightness from one test would carry into the next.
     */
    init {
        server.put("/articles/7", """{"stories":[{"id":1,"title":"One","html":"<p>First story</p>"},
            {"id":2,"title":"Two","html":"<p>Second story</p>"}]}""")
        preferences.apply {
            contentApiUrl = server.url; shareActionListener = null; unlockListener = null; isTTSEnabled = false
            readerTheme = 0; readerFontSize = 100; screenBrightness = -1
        }
    }

    @After
    fun tearDown() = server.stop()

    /**
     * setup() creates, starts, resumes and shows the activity, so the story load has already begun
     * when it returns.
     */
    private fun open(info: PreviewArticleInformation = information) = Robolectric.buildActivity(
        PreviewArticleReaderActivity::class.java, Intent().putExtra("EXTRA_PREVIEW_ARTICLE_INFORMATION", info)
    ).setup()

    private val PreviewArticleReaderActivity.binding
        get() = findViewById<ViewGroup>(android.R.id.content).getChildAt(0).tag as ZsdkActivityHtmlReaderPreviewBinding

    /**
     * Up to 500 rounds: each round runs whatever the loader thread has posted to the main looper,
     * stops once the adapter is set, and otherwise sleeps 10 ms to give the network thread time.
     */
    private fun PreviewArticleReaderActivity.loaded() = apply {
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (binding.viewpager.adapter != null) break
            Thread.sleep(10)
        }
    }

    /**
     * Sorting makes the order independent of the fragment list. Both pages start with the same
     * body tag, so "<p>First" sorts before "<p>Second".
     */
    private fun PreviewArticleReaderActivity.pages() = supportFragmentManager.fragments.filterIsInstance<StoryFragment>()
        .map { shadowOf(it.view as WebView).lastLoadDataWithBaseURL.data }.sorted()

    private fun assertLastEvent(event: String, vararg params: String) {
        // Only the latest line under the Analytics tag is read, so each check must follow the
        // event it is meant for.
        val logged = ShadowLog.getLogsForTag("Analytics").last().msg
        // The line must start with the event name and a brace and contain each key=value in any
        // order; the message is shown if the check fails.
        assertTrue(logged, logged.startsWith("$event {") && params.all { logged.contains(it) })
    }

    @Test
    fun opensTheArticleWithItsStoriesUnlockTextAndPaywallEvent() {
        val activity = open().get().loaded()
        val binding = activity.binding
        // The binding's pager is the activity's own view.
        assertSame(activity.findViewById(R.id.viewpager), binding.viewpager)
        assertEquals("Daily News", binding.toolbar.title)
        assertTrue(binding.articlePreviewUnlock.previewAccessText.text.contains("Daily News"))
        val pages = activity.pages()
        assertEquals(2, pages.size)
        // Page one carries the paywall line for MeteredPaywallEntity(2).
        assertTrue(pages[0], pages[0].contains("<p>First story</p><p>Free articles left: 2</p>"))
        assertTrue(pages[1], pages[1].contains("<p>Second story</p>"))
        // Once the stories are in, the last event is the paywall one, with the article's ids and
        // the view's source.
        assertLastEvent("paywall", "article_id=7", "issue_id=3", "publication_id=5", "source=paywall")
        // Moving the pager changes which story getStory returns.
        binding.viewpager.currentItem = 1
        assertEquals("Two", activity.getStory()!!.title)
    }

    @Test
    fun anArticleTheServerDoesNotKnowLeavesThePagerEmpty() {
        // Nothing is put on the stub for id 8, and the article has no paywall. The test expects
        // the load to end with an adapter of zero pages, which is what the presenter's catch
        // branch produces.
        val activity = open(PreviewArticleInformation(8, 3, 5, "", "", "Daily News", "", "", null)).get().loaded()
        assertEquals(0, activity.binding.viewpager.adapter!!.count)
    }

    @Test
    fun backSavesSystemBrightnessAndALoadUnderWayNeverReachesTheDestroyedView() {
        // Starts at 40, so the check after back can see the value go back to -1.
        preferences.screenBrightness = 40
        // A loopback socket with backlog 1 that nothing ever accepts, so no response arrives while
        // the activity is opened, backed out and destroyed.
        val controller = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use {
            preferences.contentApiUrl = "http://${it.inetAddress.hostAddress}:${it.localPort}"
            open().apply { get().onBackPressed(); pause().stop().destroy() }
        }
        // Back stored -1 in the shared preferences.
        assertEquals(-1, preferences.screenBrightness)
        // Sleeps while the main looper has nothing queued, for about 5 s at most, so the loader's
        // late post, if any, has time to arrive.
        for (i in 0 until 500) if (shadowOf(Looper.getMainLooper()).isIdle) Thread.sleep(10)
        // Runs that post; the presenter's closed flag keeps it away from the view.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(controller.get().binding.viewpager.adapter)
    }

    @Test
    fun unlockHandsTheArticleToTheHostAndClosesThePreviewWithOrWithoutAListener() {
        var unlocked: PreviewArticleInformation? = null
        // The first round records the article. The end of that round clears the listener, so the
        // second round expects null.
        preferences.unlockListener = CalnovoPro.UnlockListener { _, info -> unlocked = info }
        for (expected in listOf(information, null)) {
            val activity = open().get()
            // Reset on each round, so the second round cannot see the first round's value.
            unlocked = null
            activity.binding.articlePreviewUnlock.unlockFullAccessButton.performClick()
            assertSame(expected, unlocked)
            // The preview closes in both rounds, with or without a listener.
            assertTrue(activity.isFinishing)
            preferences.unlockListener = null
        }
    }

    /**
     * Dismisses any dialog left from a previous call, so the tag lookup finds the new one; idle()
     * runs the pending transaction that shows it.
     */
    private fun PreviewArticleReaderActivity.textTools(): View {
        (supportFragmentManager.findFragmentByTag(TextToolsDialogFragment.TAG) as TextToolsDialogFragment?)?.dismissNow()
        onTextToolsClicked()
        shadowOf(Looper.getMainLooper()).idle()
        return supportFragmentManager.findFragmentByTag(TextToolsDialogFragment.TAG)!!.requireView()
    }

    @Test
    fun textToolsChangeTheOpenStoriesAndTheWindowAndReopenWithTheNewValues() {
        val activity = open().get().loaded()
        with(activity.textTools()) {
            // Opening the dialog logged click_text_tools with the article ids and
            // reading_mode=TEXT.
            assertLastEvent("click_text_tools", "article_id=7", "issue_id=3", "publication_id=5", "reading_mode=TEXT")
            assertEquals("100%", findViewById<TextView>(R.id.tt_font_size).text)
            // Hidden because init left isTTSEnabled false.
            assertEquals(View.GONE, findViewById<View>(R.id.tt_read_aloud).visibility)
            // 100 becomes 110 and the dark button gives theme 1. Setting progress to 80 reports
            // brightness 80 because the listener ignores fromUser.
            findViewById<View>(R.id.tt_font_larger).performClick()
            findViewById<View>(R.id.tt_theme_dark).performClick()
            findViewById<SeekBar>(R.id.tt_brightness).progress = 80
        }
        // Each open page was rebuilt with the stored font size and theme.
        activity.pages().forEach { assertTrue(it, it.contains("font-size:110%;background:#212121")) }
        // 80 / 100f.
        assertEquals(0.8f, activity.window.attributes.screenBrightness)
        // A new dialog opens with the stored values: 110%, dark and 80.
        with(activity.textTools()) {
            assertEquals("110%", findViewById<TextView>(R.id.tt_font_size).text)
            assertEquals(R.id.tt_theme_dark, findViewById<RadioGroup>(R.id.tt_theme).checkedRadioButtonId)
            assertEquals(80, findViewById<SeekBar>(R.id.tt_brightness).progress)
        }
    }

    @Test
    fun withTtsEnabledTheDialogReadsTheCurrentStoryAloud() {
        // Set before opening, so the dialog shows the read-aloud control.
        preferences.isTTSEnabled = true
        open().get().loaded().textTools().findViewById<View>(R.id.tt_read_aloud).performClick()
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        // The init listener is called by hand with SUCCESS, the only status on which the activity
        // speaks.
        tts.onInitListener.onInit(TextToSpeech.SUCCESS)
        // The first page's "<p>First story</p>" as plain text; trim drops the line breaks that
        // fromHtml adds.
        assertEquals("First story", tts.lastSpokenText.trim())
    }

    @Test
    fun shareHandsTheArticleToTheHostListenerAndHidesWithoutOne() {
        var shared: f.k.l.e.a? = null
        // No listener after init, so share is hidden.
        assertFalse(open().get().binding.toolbar.menu.findItem(R.id.item_menu_share).isVisible)
        preferences.shareActionListener = CalnovoPro.ShareActionListener { _, data -> shared = data }
        val activity = open().get()
        // With a listener set before opening, share shows.
        assertTrue(activity.binding.toolbar.menu.findItem(R.id.item_menu_share).isVisible)
        shadowOf(activity).clickMenuItem(R.id.item_menu_share)
        with(shared!!) {
            // The values match the article passed to open: title, issue, publication, then 5, 3
            // and 7 as publication, issue and article ids, then list and image.
            assertEquals(listOf("Rain", "Issue 12", "Daily News", 5, 3, 7, "list-1", "rain.png"),
                listOf(title, issueName, publicationName, publicationId, issueId, articleId, listId, image))
        }
    }
}
