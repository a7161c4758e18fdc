/*
 * The three states that Resource and DataResource report.
 */
package app.res

enum class ResourceStatus {
    SUCCESS,ERROR,LOADING
}
