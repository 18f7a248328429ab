/*
 * Provides the preview reader's presenter. The module is built with the view and the article, and
 * Dagger adds the StoryRepository from the application component.
 */
package com.calnovo.sdk.presentation.dagger.module

import com.calnovo.sdk.data.repository.StoryRepository
import com.calnovo.sdk.domain.model.external.PreviewArticleInformation
import com.calnovo.sdk.presentation.reader.presenter.PreviewArticlePresenter
import com.calnovo.sdk.presentation.reader.view.PreviewArticleContract
import dagger.Module
import dagger.Provides

@Module
class PreviewArticleReaderModule(
    private val view: PreviewArticleContract.View,
    private val information: PreviewArticleInformation
) {
    /**
     * The method is not scoped, so each injection builds a new presenter.
     */
    @Provides
    fun providePresenter(repository: StoryRepository): PreviewArticleContract.Presenter =
        PreviewArticlePresenter(view, information, repository)
}
