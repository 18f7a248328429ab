/*
 * Only the listener that a reader implements for its bottom bar's four actions.
 */
package com.calnovo.sdk.presentation.reader.view.custom

class ReaderBottomBar {
    interface BottomBarListeners {
        fun onBookmarkClicked()
        fun onReaderModeChanged(oldMode: ReadMode, newMode: ReadMode)
        fun onTextToolsClicked()
        fun onTableOfContentsClicked()
    }
}
