/*
 * Gives a button row touch feedback by swapping its label color and icon on press and on release.
 */
package unnamed

import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import bassbooster.equalizer.bass.R

class TouchColorListener(
    private val textView: TextView,
    private val imageView: ImageView
) :
    View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.action) {
            // 0 and 1 are MotionEvent.ACTION_DOWN and ACTION_UP; other actions leave the look
            // unchanged.
            0 -> {
                textView.setTextColor(Color.parseColor("#FFFFFF"))
                imageView.setImageResource(R.drawable.ic_other_on)
            }
            1 -> {
                textView.setTextColor(Color.parseColor("#4d4d4d"))
                imageView.setImageResource(R.drawable.ic_other)
            }
        }
        // Returning false leaves the event unconsumed, so the view's own click handling still
        // runs.
        return false
    }
}
