/*
 * Enumerates the three states a loaded resource can report.
 */
package app.offline.resource

enum class ResourceStatus {
    SUCCESS,
    ERROR,
    LOADING
}
