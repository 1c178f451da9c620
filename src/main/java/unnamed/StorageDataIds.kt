package unnamed

/**
 * The storage format code handed to SettingsManager.
 */
data class StorageDataIds(val value: Int)
