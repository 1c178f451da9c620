/*
 * Lists three sync modes that have no fields or behavior of their own.
 */
package unnamed

enum class SyncMode {
    SYNCHRONIZED,
    PUBLICATION,
    NONE
}
