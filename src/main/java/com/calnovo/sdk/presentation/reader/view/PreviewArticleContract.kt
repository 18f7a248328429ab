/*
 * The contract between the preview reader's view and presenter. The presenter loads stories and
 * handles user events. The view shows stories, the title and the share item, and it supplies
 * strings and the analytics source the presenter needs.
 */
package com.calnovo.sdk.presentation.reader.view

import com.calnovo.sdk.domain.model.external.PreviewArticleInformation
import com.calnovo.sdk.presentation.reader.model.BaseStoryViewItem

interface PreviewArticleContract {
    interface View {
        fun loadStories(stories: ArrayList<BaseStoryViewItem>)
        fun setTitle(publicationName: String, issueName: String)
        fun setShowMenuShare(show: Boolean)
        fun showTextTools()
        fun trackOnTextToolsClicked()
        /**
         * Sent as the "source" parameter of the paywall event.
         */
        fun getSource(): String
        /**
         * Lets the presenter read string resources without holding a Context.
         */
        fun getString(resId: Int): String
    }

    interface Presenter {
        fun loadStories()
        fun trackEventPaywall(previewArticleInformation: PreviewArticleInformation)
        fun onTextToolsClicked()
        fun saveScreenBrightnessValue(brightness: Int)
        fun closeArticle()
    }
}
