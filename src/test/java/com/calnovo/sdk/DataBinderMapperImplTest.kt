/*
 * Checks DataBinderMapperImpl with a single untagged View: a layout it has no binding for, a known
 * layout with no tag or a bad tag, and the layout id for a null tag.
 */
package com.calnovo.sdk

import android.view.View
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DataBinderMapperImplTest {
    @Test
    fun rejectsWrongOrMissingTagsOnKnownLayoutsAndIgnoresUnknownOnes() {
        val mapper = DataBinderMapperImpl()
        val view = View(RuntimeEnvironment.getApplication())
        // A layout without a binding gives null, not an error.
        assertNull(mapper.getDataBinder(null, view, R.layout.zsdk_dialog_text_tools))
        val noTag = assertThrows(RuntimeException::class.java) {
            mapper.getDataBinder(null, view, R.layout.zsdk_article_preview_unlock_view)
        }
        assertEquals("view must have a tag", noTag.message)
        // A tag naming the right layout but with a suffix the mapper does not accept gives
        // IllegalArgumentException.
        view.tag = "layout/zsdk_article_preview_unlock_view_1"
        assertThrows(IllegalArgumentException::class.java) {
            mapper.getDataBinder(null, view, R.layout.zsdk_article_preview_unlock_view)
        }
        // A null tag maps to layout id 0.
        assertEquals(0, mapper.getLayoutId(null))
    }
}
