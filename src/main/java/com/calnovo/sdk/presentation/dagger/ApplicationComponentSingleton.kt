/*
 * Holds one ApplicationComponent for the whole process, built by Dagger on first access and reused
 * afterwards.
 */
package com.calnovo.sdk.presentation.dagger

import com.calnovo.sdk.presentation.dagger.component.ApplicationComponent
import com.calnovo.sdk.presentation.dagger.component.DaggerApplicationComponent

object ApplicationComponentSingleton {
    val applicationComponent: ApplicationComponent by lazy { DaggerApplicationComponent.create() }
}
