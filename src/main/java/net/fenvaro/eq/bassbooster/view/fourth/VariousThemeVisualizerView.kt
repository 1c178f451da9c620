/*
 * Draws a bar spectrum from Visualizer FFT data, with each bar drawn as a column of small rounded
 * cells stacked up from the bottom. onSizeChanged derives the bar count, the row count, the
 * horizontal centering and the magnitude per row from the view size. setVisualizer registers the
 * view for FFT capture. onFftDataCapture turns each capture into per-bar levels: a bar rises at
 * once but falls one row per capture. onDraw paints the stored levels, and the levels array is
 * shared between capture and drawing.
 */
package net.fenvaro.eq.bassbooster.view.fourth

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.media.audiofx.Visualizer
import android.util.AttributeSet
import android.util.TypedValue
import unnamed.BaseVisualizerView

class VariousThemeVisualizerView(context: Context?, attrs: AttributeSet) : BaseVisualizerView(context, attrs) , Visualizer.OnDataCaptureListener {

    // 柱状条的数量
    private var barCount = 10
    // 最大的高度层次
    private var maxLevel = 15
    // 相邻柱状条之间的间距
    private var barGap = 0
    // 柱状条的宽度
    private var barWidth = 0
    // 列想要显示的总数
    private var levels = ByteArray(barCount)
    // X轴圆角
    private var cornerX = 0f
    // Y轴圆角
    private var cornerY = 0f

    private var offsetX = 0f
    private var rowGap = 0 // 行间距
    private var cellHeight = 0 // 行高
    private var scale = 0 // 每层级中包含的最大数值

    private lateinit var paint: Paint

    private var enabled = true //开启状态
    private var useFft = true // 采样来源方式

    init {
        initPaint()
    }

    fun dpToPx(dp: Float): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            context.resources.displayMetrics
        ).toInt()
    }

    fun initPaint() {
        paint = Paint()
        paint.color = Color.parseColor("#90f9ff")
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
        // The cell height is also used as both the bar gap and the row gap. The corner radius is
        // far larger than any cell, so each cell draws fully rounded.
        barWidth = dpToPx(8f)
        cellHeight = dpToPx(2f)
        barGap = cellHeight
        rowGap = cellHeight
        cornerX = dpToPx(100f).toFloat()
        cornerY = cornerX
    }

    fun resetLevels() {
        // With fewer than two bars the levels are left untouched, but the view still redraws.
        if (levels.size >= 2){
            levels[0] = 0
            levels[1] = 0
            for (i in levels.indices) {
                levels[i] = 0
            }
        }
        postInvalidate()
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!enabled) return
        if (canvas != null) {
            for (level in 0 until barCount) {
                for (row in 0 until levels[level]) {
                    // Rows run from 0 to level minus 1, and the row at level minus 2 is skipped. A
                    // level of 5 draws rows 0, 1, 2 and 4, leaving a gap below the top cell.
                    if (row != levels[level].toInt() - 2) {
                        // Bar n starts after n bars and n+1 gaps. With 8dp bars and 2dp gaps, bar
                        // 2 starts at offsetX plus 22dp.
                        val left = level * barWidth.toFloat() + (level + 1) * barGap.toFloat() + offsetX
                        val right = left + barWidth.toFloat()
                        // Each row sits one cell height plus one row gap above the row below it,
                        // and row 0 rests on the bottom edge.
                        val bottom = height.toFloat() - (row * cellHeight.toFloat() + row * rowGap.toFloat())
                        val top = bottom - cellHeight.toFloat()
                        val rect = RectF(left, top, right, bottom)
                        canvas.drawRoundRect(rect, cornerX, cornerY, paint)
                    }
                }
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onSizeChanged(w: Int, h: Int, oldW: Int, oldH: Int) {
        super.onSizeChanged(w, h, oldW, oldH)
        // Example in dp: width 120 with 8dp bars and 2dp gaps gives (120-2)/10 = 11 bars. offsetX
        // is then (120-110-2)/2 = 4, which centers the leftover space.
        barCount = (width - barGap) / (barWidth + barGap)
        maxLevel = height / (cellHeight + rowGap)
        // A height of 60 with 2dp cells and 2dp gaps gives 15 rows, and scale = 128/15 = 8, so a
        // magnitude of 127 maps to level 15. Both coercions keep the divisor and the scale at
        // least 1 in tiny views.
        scale = (128 / maxLevel.coerceAtLeast(1)).coerceAtLeast(1)
        offsetX = ((width - (barWidth + barGap) * barCount - barGap) / 2F)
        // Reallocating to the new bar count drops every level currently shown.
        levels = ByteArray(barCount)
    }

    override fun onWaveFormDataCapture(visualizer: Visualizer?, waveform: ByteArray?, samplingRate: Int) {
    }

    override fun onFftDataCapture(visualizer: Visualizer?, data: ByteArray?, samplingRate: Int) {
        try {
            data?.let {
                // 获取FFT采样的频率采样点
                val yData = ByteArray(data.size / 2 + 1)
                if (useFft) {
                    // 第 1 个数据为 离散傅立叶变换 直流分量，即第一个采样频率值
                    yData[0] = Math.abs(data[1].toInt()).toByte()
                    var i = 2 // 这个 i 代表 傅立叶变换的数据
                    var j = 1 // 这个 j 代表 采样的实际频率值 的下标

                    // 实质上第 2 位与第 3 位的数据是第 2 个采样频率值，以此类推
                    while (i < data.size) {
                        // Each pair (i, i+1) gives one bin's magnitude as hypot; for example, (3,
                        // 4) gives 5.
                        if (i + 1 < data.size && j < yData.size) {
                            // The magnitude is capped at 127, the largest value a byte holds.
                            yData[j] = Math.hypot(data[i].toDouble(), data[i + 1].toDouble()).toInt().coerceAtMost(127).toByte()
                        }
                        i += 2
                        j++
                    }
                } else {
                    // 重置采样频率
                    for (index in 0 until barCount) {
                        // With useFft off, every bin reads as zero, so each bar falls one row per
                        // capture.
                        yData[index] = 0
                    }
                }

                // 开始将值转换成层级
                for (index in 0 until barCount) {
                    // Bar index reads bin barCount - index, so bar 0 shows the highest bin used.
                    // scale is assigned in setVisualizer and onSizeChanged.
                    val cur = (Math.abs(yData[barCount - index].toInt()) / scale).toByte()
                    // With a stored level of 9, an input of 3 shows 8, then 7, and so on; an input
                    // of 12 would jump straight to 12.
                    if (cur > levels[index]) {
                        levels[index] = cur
                    } else if (levels[index] > 0) {
                        levels[index]--
                    }
                }
                // 刷新界面
                postInvalidate()
            }
        } catch (e: ArrayIndexOutOfBoundsException) {
            // An out-of-range index ends this capture's processing without a redraw.
            e.printStackTrace()
        }
    }

    fun setVisualizer(visualizer: Visualizer?) {
        visualizer?.apply {
            // When the view is disabled, the capture size drops to the smallest supported value.
            if (!enabled) captureSize = Visualizer.getCaptureSizeRange()[0]
            scale = (128 / maxLevel.coerceAtLeast(1)).coerceAtLeast(1)
            // Registers for FFT data only (waveform false, fft true), at half the maximum capture
            // rate.
            setDataCaptureListener(this@VariousThemeVisualizerView, Visualizer.getMaxCaptureRate() / 2, false, true)
        }
    }

    fun setVisualizerEnable(enable: Boolean) {
        // Disabling only stops onDraw; captures keep updating the levels.
        enabled = enable
    }
}
