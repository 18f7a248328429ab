/*
 * Checks ExternalArticleActivity against a stub server. It loads the URL from its extras under the
 * given title and keeps both across a recreate. It shares the title, author and URL through the
 * host listener, and it hides share when the author is empty or no listener is set.
 */
package com.calnovo.sdk.presentation.reader.view.activity

import android.content.Intent
import androidx.appcompat.widget.Toolbar
import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.R
import com.calnovo.sdk.stub.ContentApiServer
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ExternalArticleActivityTest {
    private val server = ContentApiServer()
    private val url = "${server.url}/web/rain.html"
    /**
     * Holds the last share data the listener received.
     */
    private var shared: f.k.l.e.a? = null

    /**
     * Runs for each test's new instance, so every test starts with a recording listener in the
     * process-wide preferences.
     */
    init {
        CalnovoPro.sdk().preferences.shareActionListener = CalnovoPro.ShareActionListener { _, data -> shared = data }
    }

    @After
    fun tearDown() = server.stop()

    private fun open(author: String) = Robolectric.buildActivity(
        ExternalArticleActivity::class.java,
        Intent().putExtra("EXTRA_URL", url).putExtra("EXTRA_TITLE", "Rain all week").putExtra("EXTRA_AUTHOR", author)
    ).setup()

    /**
     * The activity's options menu appears on this toolbar's menu.
     */
    private val ExternalArticleActivity.shareItem
        get() = findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.item_menu_share)

    @Test
    fun loadsTheUrlUnderItsTitleAndSharesTitleAuthorAndUrlAcrossARecreate() {
        val controller = open("Ann Lee")
        // Covers the first instance and one recreated from saved state; both must show the same
        // URL and title.
        for (activity in listOf(controller.get(), controller.recreate().get())) {
            assertEquals(url, shadowOf(activity.getReaderWebViewActivity().webview).lastLoadedUrl)
            assertEquals("Rain all week", activity.findViewById<Toolbar>(R.id.toolbar).title)
        }
        val activity = controller.get()
        assertTrue(activity.shareItem.isVisible)
        shadowOf(activity).clickMenuItem(R.id.item_menu_share)
        assertEquals(listOf("Rain all week", "Ann Lee", url), listOf(shared!!.title, shared!!.author, shared!!.url))
    }

    @Test
    fun shareIsHiddenWithoutAnAuthorOrAListener() {
        // An empty author hides share even though a listener is set.
        assertFalse(open("").get().shareItem.isVisible)
        // Clearing the listener hides share even when there is an author.
        CalnovoPro.sdk().preferences.shareActionListener = null
        assertFalse(open("Ann Lee").get().shareItem.isVisible)
    }
}
