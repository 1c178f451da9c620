/*
 * Holds the band label tables for ten-band and five-band layouts and picks between them by the
 * `isTenBand` flag read from SettingsManager on each call.
 */
package unnamed

class EqBands {
    companion object {
        val tenBandLabels: Array<String> = arrayOf("31HZ", "62HZ", "125HZ", "250HZ", "500HZ", "1KHZ", "2KHZ", "4KHZ", "8KHZ", "16KHZ")

        val fiveBandLabels: Array<String> = arrayOf("60HZ", "230HZ", "910HZ", "3.6KHZ", "14KHZ")

        @JvmStatic
        fun getBandCount(): Int {
            // `!!` throws NullPointerException when `isTenBand()` returns null.
            return if (SettingsManager.getInstance().isTenBand()!!) {
                tenBandLabels.size
            } else {
                fiveBandLabels.size
            }
        }

        @JvmStatic
        fun getBandLabel(i: Int): String {
            return if (SettingsManager.getInstance().isTenBand()!!) {
                tenBandLabels.get(i)
            } else if (i < fiveBandLabels.size) {
                fiveBandLabels.get(i)
            } else {
                tenBandLabels.get(i)
            }
        }
    }
}
