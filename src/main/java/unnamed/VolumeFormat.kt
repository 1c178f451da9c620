package unnamed

class VolumeFormat {
    companion object {
        /** The music volume step as the panel shows it. */
        fun format(volume: Int): String = volume.toString()
    }
}
