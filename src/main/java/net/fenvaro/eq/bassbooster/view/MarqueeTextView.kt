/*
 * Reports itself as always focused, so its marquee text keeps scrolling even without real focus.
 */
package net.fenvaro.eq.bassbooster.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class MarqueeTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    override fun isFocused(): Boolean {
        return true
    }
}
