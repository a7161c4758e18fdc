/*
 * Marks an entry as picture or video; this picks its MIME type and its delete-record flag.
 */
package hik.service.thermalalbum.presentation

enum class MediaType2 {
    PICTURE, VIDEO
}
