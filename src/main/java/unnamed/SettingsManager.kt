package unnamed

/**
 * The preset database's layout: file, tables, columns, and whether the ten-band table is in use. The setters
 * stage a value; build() puts the staged layout in use.
 */
object SettingsManager {
    private val staged = HashMap<String, Any>()
    private var active: Map<String, Any> = emptyMap()

    @JvmStatic
    fun getInstance(): SettingsManager = this

    fun setDatabaseName(name: String) = stage("database", name)
    fun setVersion(version: Int) = stage("version", version)
    /**
     * The preset table is the ten-band one; setTableName stages the five-band table.
     */
    fun setPresetTableName(name: String) = stage("tenBandTable", name)
    fun setTableName(name: String) = stage("fiveBandTable", name)
    fun setTablePrimaryKey(key: String) = stage("key", key)
    fun setNameId(id: String) = stage("name", id)
    fun setFiveBandDataIds(ids: Array<String>) = stage("fiveBandData", ids)
    fun setTenBandDataIds(ids: Array<String>) = stage("tenBandData", ids)
    fun setFiveBandToggleIds(ids: Array<String>) = stage("fiveBandToggles", ids)
    fun setTenBandToggleIds(ids: Array<String>) = stage("tenBandToggles", ids)
    fun setSortId(id: String) = stage("sort", id)
    fun setFlagId(id: String) = stage("flag", id)
    fun setStorageDataIds(ids: StorageDataIds) = stage("storage", ids)
    fun setSupportPresets(tenBand: Boolean) = stage("tenBand", tenBand)

    fun build() {
        // This makes a fresh copy, so setters that run after build() change nothing in use until
        // the next build(). The arrays themselves are shared, not copied.
        active = HashMap(staged)
    }

    /**
     * Returns the object so setters can chain; a repeated key replaces the earlier value.
     */
    private fun stage(key: String, value: Any): SettingsManager {
        staged[key] = value
        return this
    }

    /** Null until build() has run. */
    fun isTenBand(): Boolean? = active["tenBand"] as Boolean?

    fun column(key: String): String = active[key] as String

    /** The table, gain columns and switch columns of the band layout in use. */
    fun table(): String = column(if (isTenBand() == true) "tenBandTable" else "fiveBandTable")

    /**
     * Defaults to the layout in use, which is five-band when isTenBand() is null or false. Throws
     * if that array was never built.
     */
    @Suppress("UNCHECKED_CAST")
    fun dataColumns(tenBand: Boolean = isTenBand() == true): Array<String> =
        active[if (tenBand) "tenBandData" else "fiveBandData"] as Array<String>

    /**
     * Same default as dataColumns.
     */
    @Suppress("UNCHECKED_CAST")
    fun toggleColumns(tenBand: Boolean = isTenBand() == true): Array<String> =
        active[if (tenBand) "tenBandToggles" else "fiveBandToggles"] as Array<String>
}
