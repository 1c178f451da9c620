/*
 * Passes each bass, midrange, treble, preamp and reverb value straight to the shared
 * EqualizerStore as soon as its setter is called, and returns the builder so calls can be chained;
 * build does nothing, so the values take effect without it.
 */
package unnamed

class EqualizerSettingsBuilder {

    fun setBass(bass: Int): EqualizerSettingsBuilder {
        EqualizerStore.setBass(bass)
        return this
    }

    fun setMidrange(midrange: Int): EqualizerSettingsBuilder {
        EqualizerStore.setMidrange(midrange)
        return this
    }

    fun setTreble(treble: Int): EqualizerSettingsBuilder {
        EqualizerStore.setTreble(treble)
        return this
    }

    fun setPreamp(preamp: Int): EqualizerSettingsBuilder {
        EqualizerStore.setPreamp(preamp)
        return this
    }

    fun setReverb(reverb: Int): EqualizerSettingsBuilder {
        EqualizerStore.setReverb(reverb)
        return this
    }

    fun build() {}

}
