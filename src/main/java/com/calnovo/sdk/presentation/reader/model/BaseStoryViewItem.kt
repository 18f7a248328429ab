/*
 * Stories are Serializable so that StoryFragment can keep one in its arguments.
 */
package com.calnovo.sdk.presentation.reader.model

import java.io.Serializable

abstract class BaseStoryViewItem(val id: Int) : Serializable

class StoryViewItem(id: Int, val title: String, val html: String) : BaseStoryViewItem(id)
