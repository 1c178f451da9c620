package unnamed

import android.content.Context
import android.widget.ImageButton
import android.widget.ImageView

/**
 * The title bar: the menu button opens the side menu.
 */
class MenuPresenter(
    private val context: Context,
    private val menuButton: ImageButton?,
    private val themeImage: ImageView?,
    private val listener: TitleBarController.TitleBarListener
) : TitleBarController() {
    override fun apply() {
        // A null menu button leaves the title bar with no way to open the menu.
        menuButton?.setOnClickListener { listener.openMenu() }
    }
}
