/*
 * Shows an external article in the reader web view and lets the user share it from the options
 * menu. The author name comes from the launch extras on a first start and from the saved bundle on
 * recreation. onSaveInstanceState writes the title, author and URL, then the web view's own state,
 * into the same bundle.
 */
package com.calnovo.sdk.presentation.reader.view.activity

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.calnovo.sdk.R
import com.calnovo.sdk.CalnovoPro
import f.k.l.e.a

class ExternalArticleActivity : ReaderWebViewActivity() {
    private var authorName: String = ""

    override fun checkRestoringState(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            if (intent.extras != null && intent.extras!!.containsKey("EXTRA_AUTHOR")) {
                this.authorName = intent.extras?.getString("EXTRA_AUTHOR") ?: ""
            }
        } else {
            // The !! throws if the bundle has no EXTRA_AUTHOR, but onSaveInstanceState always
            // writes a non-null authorName under that key.
            this.authorName = savedInstanceState.getString("EXTRA_AUTHOR")!!
        }
        super.checkRestoringState(savedInstanceState)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.zsdk_webview_reader, menu)
        // Visibility is decided only when the menu is inflated, so later changes to the author or
        // URL show up only after the menu is rebuilt.
        menu?.findItem(R.id.item_menu_share)?.isVisible = getShowMenuShare()
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        with(item) {
            return when (itemId) {
                R.id.item_menu_share -> {
                    onClickMenuShare()
                    true
                }
                else -> super.onOptionsItemSelected(this)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.apply {
            putString("EXTRA_TITLE", title?.toString())
            putString("EXTRA_AUTHOR", authorName)
            putString("EXTRA_URL", getUrl())
        }
        this.getReaderWebViewActivity().webview.saveState(outState)
    }

    /**
     * All three conditions must hold, so with a listener set and a URL present but an author of
     * "", the share item stays hidden.
     */
    private fun getShowMenuShare(): Boolean {
        return (CalnovoPro.sdk().preferences.shareActionListener != null && authorName.isNotEmpty() && !getUrl().isNullOrEmpty())
    }

    private fun onClickMenuShare() {
        // Only the title, author and URL carry real values; the other positions get empty strings
        // and zeros.
        val shareData = a(title?.toString(), "", "", 0, 0, 0, "", authorName, getUrl())
        CalnovoPro.sdk().preferences.shareActionListener?.a(this, shareData)
    }
}
