/*
 * Plays a host app from start to finish under Robolectric. It serves one article from a local stub
 * and sets the SDK preferences. It then opens the preview reader, waits for its stories, prints
 * what the reader shows and taps unlock. Last it opens an external web article and taps share.
 * Nothing is asserted; the listeners and the test body print to standard output.
 */
package com.calnovo.sdk

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import com.calnovo.sdk.databinding.ZsdkActivityHtmlReaderPreviewBinding
import com.calnovo.sdk.domain.model.external.MeteredPaywallEntity
import com.calnovo.sdk.domain.model.external.PreviewArticleInformation
import com.calnovo.sdk.presentation.reader.view.activity.ExternalArticleActivity
import com.calnovo.sdk.presentation.reader.view.activity.PreviewArticleReaderActivity
import com.calnovo.sdk.stub.ContentApiServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A host app in short, run by the README's start command. */
@RunWith(RobolectricTestRunner::class)
class HostExample {
    @Test
    fun run() {
        val server = ContentApiServer()
        // Article 42 has one story, so the pager gets a single page holding "<h1>Storm
        // ahead</h1>".
        server.put("/articles/42", """{"stories":[{"id":1,"title":"Storm","html":"<h1>Storm ahead</h1>"}]}""")
        CalnovoPro.sdk().preferences.apply {
            // This must be set before the reader opens, because StoryRepository reads it on each
            // request.
            contentApiUrl = server.url
            // When the external article is shared, data.url is the web URL. The eight-field
            // constructor used for SDK articles leaves url null.
            shareActionListener = CalnovoPro.ShareActionListener { _, data -> println("shared: ${data.title} ${data.url}") }
            unlockListener = CalnovoPro.UnlockListener { _, info -> println("unlock asked for article ${info.id}") }
        }
        // MeteredPaywallEntity(3) adds the free-articles-left line under the story.
        val info = PreviewArticleInformation(42, 4, 2, "Storm", "Issue 4", "Coast Herald", "news", "storm.png", MeteredPaywallEntity(3))
        val preview = buildActivity(PreviewArticleReaderActivity::class.java, Intent().putExtra("EXTRA_PREVIEW_ARTICLE_INFORMATION", info))
            .setup().get()
        // The content root's tag is cast to the preview layout's binding, as the activity test
        // does.
        val binding = preview.findViewById<ViewGroup>(android.R.id.content).getChildAt(0).tag as ZsdkActivityHtmlReaderPreviewBinding
        // Advances the main looper 10 ms at a time until the loader thread's posted result has set
        // the pager adapter.
        while (binding.viewpager.adapter == null) shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
        // The toolbar title is the publication name, the unlock text includes it, and getStory
        // gives the story on the current page.
        println("preview: ${binding.toolbar.title} | ${binding.articlePreviewUnlock.previewAccessText.text} | ${preview.getStory()?.html}")
        // Runs the unlock listener's println and closes the preview.
        binding.articlePreviewUnlock.unlockFullAccessButton.performClick()

        val web = Intent().putExtra("EXTRA_URL", "${server.url}/web/storm").putExtra("EXTRA_TITLE", "Storm, on the web")
        // ReaderWebViewActivity reads EXTRA_URL and EXTRA_TITLE; a non-empty EXTRA_AUTHOR is what
        // lets share show.
        val external = buildActivity(ExternalArticleActivity::class.java, web.putExtra("EXTRA_AUTHOR", "Kim")).setup().get()
        println("external: ${external.title} | ${shadowOf(external.getReaderWebViewActivity().webview).lastLoadedUrl}")
        // Calls the share listener, which prints the title and the web URL.
        shadowOf(external).clickMenuItem(R.id.item_menu_share)
        // Stopped last, after both readers are done with it.
        server.stop()
    }
}
