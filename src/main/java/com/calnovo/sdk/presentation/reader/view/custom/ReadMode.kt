/*
 * The reading modes; the preview's text tools event reports TEXT.
 */
package com.calnovo.sdk.presentation.reader.view.custom

enum class ReadMode { TEXT, PDF }
