/*
 * Dagger components. ApplicationComponent exposes StoryRepository, and
 * PreviewArticleReaderComponent depends on it to inject the preview reader activity with what
 * PreviewArticleReaderModule provides.
 */
package com.calnovo.sdk.presentation.dagger.component

import com.calnovo.sdk.data.repository.StoryRepository
import com.calnovo.sdk.presentation.dagger.module.PreviewArticleReaderModule
import com.calnovo.sdk.presentation.reader.view.activity.PreviewArticleReaderActivity
import dagger.Component

@Component
interface ApplicationComponent {
    fun storyRepository(): StoryRepository
}

@Component(dependencies = [ApplicationComponent::class], modules = [PreviewArticleReaderModule::class])
interface PreviewArticleReaderComponent {
    fun inject(activity: PreviewArticleReaderActivity)
}
