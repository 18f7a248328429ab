/*
 * Shows a URL in a WebView under the toolbar, reading the URL and title from the saved state if
 * there is one, or from the intent extras otherwise. If the WebView restores its saved history
 * nothing is reloaded; otherwise the URL, when present, is loaded.
 */
package com.calnovo.sdk.presentation.reader.view.activity

import android.app.Activity
import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.calnovo.sdk.R

/** A web page in a WebView, under a toolbar with the page's title. */
open class ReaderWebViewActivity : AppCompatActivity() {
    private lateinit var readerWebViewActivity: ViewHolder
    private var articleUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.zsdk_activity_reader_webview)
        // This must follow setContentView, because the holder finds the WebView in the inflated
        // layout.
        readerWebViewActivity = ViewHolder(this)
        // The toolbar is set as the action bar first, so assigning the title below shows on it.
        setSupportActionBar(findViewById(R.id.toolbar))
        checkRestoringState(savedInstanceState)
    }

    open fun checkRestoringState(savedInstanceState: Bundle?) {
        val state = savedInstanceState ?: intent.extras
        articleUrl = state?.getString("EXTRA_URL")
        title = state?.getString("EXTRA_TITLE")
        // restoreState gives null both when there is no saved state and when nothing was restored;
        // in either case the URL is loaded.
        if (savedInstanceState?.let { readerWebViewActivity.webview.restoreState(it) } == null) {
            articleUrl?.let { readerWebViewActivity.webview.loadUrl(it) }
        }
    }

    fun getUrl() = articleUrl

    fun getReaderWebViewActivity() = readerWebViewActivity

    class ViewHolder(activity: Activity) {
        val webview: WebView = activity.findViewById(R.id.webview)
    }
}
