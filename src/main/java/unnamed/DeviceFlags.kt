package unnamed

object DeviceFlags {
    /** Devices beyond the two listed models whose LoudnessEnhancer must follow the player's session: none known. */
    @JvmStatic
    fun isAffectedDevice(): Boolean = false
}
