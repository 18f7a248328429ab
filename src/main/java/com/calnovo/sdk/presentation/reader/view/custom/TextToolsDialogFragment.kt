/*
 * A dialog that shows the theme, font size, brightness and read-aloud controls from its arguments
 * and reports each change to a listener. It keeps no settings of its own: the listener stores
 * them, and the next dialog gets the stored values through newInstance. The listener is a plain
 * field, not an argument, so a fragment recreated by the system starts with none and reports
 * nothing until it is set again.
 */
package com.calnovo.sdk.presentation.reader.view.custom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.calnovo.sdk.R

/** The reader's text tools: theme, font size, brightness and, where TTS is enabled, reading the story aloud. */
class TextToolsDialogFragment : DialogFragment() {
    interface TextToolsDialogListener {
        fun onThemeChanged(theme: Int)
        fun onFontSizeChanged(fontSize: Int)
        fun onBrightnessChanged(brightness: Int)
        fun onReadAloudClicked()
    }

    /**
     * While this is null, every change is silently dropped.
     */
    private var listener: TextToolsDialogListener? = null

    /**
     * Must be set before the user touches a control for the change to be reported.
     */
    fun setTextToolsDialogListener(listener: TextToolsDialogListener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.zsdk_dialog_text_tools, container, false)
        // Throws if the fragment was created without the Bundle from newInstance.
        val args = requireArguments()
        // A local copy that the buttons update, so each click steps from the value last shown.
        var fontSize = args.getInt("fontSize")
        val fontSizeText = view.findViewById<TextView>(R.id.tt_font_size)
        fontSizeText.text = "$fontSize%"
        for ((id, step) in listOf(R.id.tt_font_smaller to -10, R.id.tt_font_larger to 10)) {
            view.findViewById<View>(id).setOnClickListener {
                // Steps of 10 within 50 to 200: from 100, one larger-click gives 110. At 200
                // further clicks stay at 200 but still notify the listener.
                fontSize = (fontSize + step).coerceIn(50, 200)
                fontSizeText.text = "$fontSize%"
                listener?.onFontSizeChanged(fontSize)
            }
        }
        view.findViewById<RadioGroup>(R.id.tt_theme).apply {
            // The initial check happens before the listener is attached, so opening the dialog
            // reports no theme change. Any theme other than 1 shows as light.
            check(if (args.getInt("theme") == 1) R.id.tt_theme_dark else R.id.tt_theme_light)
            // Dark maps to 1 and anything else to 0, the same values StoryFragment uses to index
            // its themes.
            setOnCheckedChangeListener { _, id -> listener?.onThemeChanged(if (id == R.id.tt_theme_dark) 1 else 0) }
        }
        view.findViewById<SeekBar>(R.id.tt_brightness).apply {
            // This is also set before the listener, so opening reports nothing. SeekBar clamps a
            // negative value, such as the -1 default, to 0.
            progress = args.getInt("brightness")
            setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    // fromUser is ignored, so setting progress in code, as the tests do, is
                    // reported too.
                    listener?.onBrightnessChanged(progress)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {}

                override fun onStopTrackingTouch(seekBar: SeekBar) {}
            })
        }
        view.findViewById<View>(R.id.tt_read_aloud).apply {
            // Hidden unless newInstance got isTTSEnabled true.
            visibility = if (args.getBoolean("tts")) View.VISIBLE else View.GONE
            setOnClickListener { listener?.onReadAloudClicked() }
        }
        return view
    }

    companion object {
        /**
         * The tag callers use to find the dialog that is showing.
         */
        const val TAG = "TextToolsDialogFragment"

        /** The read mode and its switch change nothing: the dialog has text settings only. */
        fun newInstance(
            theme: Int, fontSize: Int, readMode: ReadMode, brightness: Int, showReadModeSwitch: Boolean, isTTSEnabled: Boolean
        ) = TextToolsDialogFragment().apply {
            // Only these four values reach onCreateView.
            arguments = Bundle().apply {
                putInt("theme", theme)
                putInt("fontSize", fontSize)
                putInt("brightness", brightness)
                putBoolean("tts", isTTSEnabled)
            }
        }
    }
}
