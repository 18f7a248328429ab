/*
 * Pages through an article's stories. Each position gets a new StoryFragment for its story with
 * the article's paywall, and getStory looks a position up without throwing.
 */
package com.calnovo.sdk.presentation.reader.view.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.calnovo.sdk.domain.model.external.MeteredPaywallEntity
import com.calnovo.sdk.presentation.reader.model.BaseStoryViewItem
import com.calnovo.sdk.presentation.reader.model.StoryViewItem
import com.calnovo.sdk.presentation.reader.view.fragment.StoryFragment

class HtmlReaderFragmentPagerAdapter(
    fragmentManager: FragmentManager,
    private val stories: ArrayList<BaseStoryViewItem>,
    private val meteredPaywallEntity: MeteredPaywallEntity?
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getCount() = stories.size

    /**
     * Every item is cast to StoryViewItem, so any other BaseStoryViewItem subtype fails here.
     */
    override fun getItem(position: Int): Fragment =
        StoryFragment.newInstance(stories[position] as StoryViewItem, meteredPaywallEntity)

    /**
     * An out-of-range position gives null, for example position 2 when there are two stories.
     */
    fun getStory(position: Int) = stories.getOrNull(position) as? StoryViewItem
}
