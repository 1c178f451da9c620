/*
 * Shows or hides the soft keyboard for an EditText through InputMethodManager, and does nothing
 * when the context is null. closeKeyboard simply delegates to hideKeyboard.
 */
package unnamed

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

class InputMethodHelper {
    companion object Companion {

        fun closeKeyboard(context: Context?, editText: EditText?) {
            hideKeyboard(context, editText)
        }

        fun hideKeyboard(context: Context?, editText: EditText?) {
            val content = context ?: return
            val imm = content.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            if (imm != null && imm.isActive && null != editText) {
                // Hiding uses the field's window token and runs only while an input method is
                // active and a field is given.
                imm.hideSoftInputFromWindow(editText.windowToken, 0)
            }
        }

        fun showKeyboard(context: Context?, openEditText: EditText?) {
            if (null != context) {
                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                if (openEditText != null && imm != null) {
                    imm.showSoftInput(openEditText, InputMethodManager.SHOW_FORCED)
                }
                // The toggle runs whenever the manager exists, even with a null field, after any
                // direct show request.
                imm?.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
    }
}
