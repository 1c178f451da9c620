/*
 * Builds the controllers for each screen section by looking up views in rootView by resource id
 * and handing them, with the context and the caller's callback, to concrete controller classes.
 * Each create method is independent and does fresh lookups on every call. The layout behind
 * rootView must contain every id used, since findViewById returns null for a missing one. The
 * visualizer is left out here, and because the class is open, a subclass can supply one.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import bassbooster.equalizer.bass.R

import com.fenvaro.eqlibrary.view.EqHorizontalLinearLayoutCompat
import com.google.android.material.tabs.TabLayout

import net.fenvaro.eq.bassbooster.view.ArcProgressView
import net.fenvaro.eq.bassbooster.view.MarqueeTextView
import net.fenvaro.eq.bassbooster.view.SwitchButton
import net.fenvaro.eq.bassbooster.view.third.VolumeSeekBarView

/**
 * 默认 View 组件工厂
 */
internal open class ViewComponentFactory(
    private val context: Context,
    private val rootView: View
) : ThemeView() {

    /**
     * The result is typed as EqViewHost though built as EqualizerBandController, so callers see
     * only that type.
     */
    override fun createEqPresenter(callBack: EqViewHost.EqualizerListener): EqViewHost {
        val eqContainer = rootView.findViewById<ViewGroup>(R.id.eqHorizontalScrollView3)
        val testLinView =
            rootView.findViewById<EqHorizontalLinearLayoutCompat>(R.id.testLinLayout)
        return EqualizerBandController(context, eqContainer, testLinView, callBack)
    }

    override fun createTitleBarPresenter(callBack: TitleBarController.TitleBarListener): TitleBarController {
        val imgMenu = rootView.findViewById<ImageButton>(R.id.img_menuBtn)
        val mainImg = rootView.findViewById<ImageView>(R.id.theme_main_img)
        return MenuPresenter(context, imgMenu, mainImg, callBack)
    }

    /**
     * Unlike the other factories, this one passes no callback; the controller gets seven views in
     * this fixed positional order, which must match its constructor.
     */
    override fun createPlayerPresenter(): PlaybackController {
        val playerTitle = rootView.findViewById<TextView>(R.id.track_name)
        val playerSinger = rootView.findViewById<TextView>(R.id.track_artist)
        val imgPlay = rootView.findViewById<ImageView>(R.id.playbtn)
        val imgNext = rootView.findViewById<ImageView>(R.id.next)
        val tvOpen = rootView.findViewById<MarqueeTextView>(R.id.tv_open)
        val contentPlayerContainer = rootView.findViewById<ConstraintLayout>(R.id.cl_content_player_container)
        val imgPlayerBg = rootView.findViewById<ImageView>(R.id.img_player_bg)
        return PlayerControlsController(
            context,
            playerTitle,
            playerSinger,
            imgPlay,
            imgNext,
            tvOpen,
            contentPlayerContainer,
            imgPlayerBg
        )
    }

    /**
     * Bass boost and virtualizer each get their own arc view, passed in that order.
     */
    override fun createDialPresenter(callBack: BandController.BandListener): BandController {
        val ab_bassBoost = rootView.findViewById<ArcProgressView>(R.id.bassBooster)
        val ab_virtualizer = rootView.findViewById<ArcProgressView>(R.id.virtualizer)
        return BandPresenter(context, ab_bassBoost, ab_virtualizer, callBack)
    }

    override fun createTabPresenter(callBack: BaseTabController.TabActionCallback): BaseTabController {
        val tabContent = rootView.findViewById<TabLayout>(R.id.tab_layout_content)
        val viTabMask = rootView.findViewById<View>(R.id.vi_tab_mask)
        return PresetTabController(context, tabContent, viTabMask, callBack)
    }

    /**
     * The volume boost slider and the switch button are handed to one controller together with
     * callBack.
     */
    override fun createLoudnessPresenter(callBack: SliderController.SliderListener): SliderController {
        val vbSoundBoost = rootView.findViewById<VolumeSeekBarView>(R.id.volumeSb_boost)
        val virtualButton = rootView.findViewById<SwitchButton>(R.id.switchBtn)
        return VolumePresenter(context, vbSoundBoost, virtualButton, callBack)
    }

    /**
     * The return type is nullable, so callers must handle the absence of a visualizer controller
     * unless a subclass overrides this.
     */
    override fun createVisualizerPresenter(): VisualizerController? {
        // 默认工厂不创建特效
        return null
    }
}
