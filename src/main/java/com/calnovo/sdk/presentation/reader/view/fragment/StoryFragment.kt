/*
 * One page of the reader: a WebView that shows a story inside a body styled from the current
 * preferences, followed by the free-articles line when a paywall was passed. render reads the
 * story, paywall and preferences on every call, so the activity can call it again after a text
 * tools change.
 */
package com.calnovo.sdk.presentation.reader.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.Fragment
import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.R
import com.calnovo.sdk.domain.model.external.MeteredPaywallEntity
import com.calnovo.sdk.presentation.reader.model.StoryViewItem

/** One story page: the story's HTML, then the free articles left, at the reader's font size and theme. */
class StoryFragment : Fragment() {
    /**
     * The whole view is one WebView built in code, and render relies on that.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(requireContext())

    /**
     * The first render happens here. render does nothing while the fragment has no view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = render()

    fun render() {
        val story = requireArguments().getSerializable(ARG_STORY) as StoryViewItem
        // Null when the article has no paywall, in which case no free-articles paragraph is added.
        val paywall = requireArguments().getSerializable(ARG_PAYWALL) as MeteredPaywallEntity?
        val preferences = CalnovoPro.sdk().preferences
        val freeArticlesLeft = paywall?.let { "<p>${getString(R.string.zsdk_free_articles_left, it.freeArticlesLeft)}</p>" }
        // readerTheme indexes THEMES, so only 0 and 1 are valid. Font size 110 with theme 1 gives
        // "font-size:110%;background:#212121;color:#eeeeee".
        val html = "<html><body style=\"font-size:${preferences.readerFontSize}%;${THEMES[preferences.readerTheme]}\">" +
            "${story.html}${freeArticlesLeft ?: ""}</body></html>"
        (view as WebView?)?.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
    }

    companion object {
        private const val ARG_STORY = "story"
        private const val ARG_PAYWALL = "meteredPaywall"
        private val THEMES = arrayOf("background:#ffffff;color:#212121", "background:#212121;color:#eeeeee")

        fun newInstance(story: StoryViewItem, meteredPaywallEntity: MeteredPaywallEntity?) = StoryFragment().apply {
            arguments = Bundle().apply {
                putSerializable(ARG_STORY, story)
                putSerializable(ARG_PAYWALL, meteredPaywallEntity)
            }
        }
    }
}
