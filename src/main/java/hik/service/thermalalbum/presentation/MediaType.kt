package hik.service.thermalalbum.presentation

/**
 * The value string is not kept as a property, so only the names are usable.
 */
enum class MediaType(value: String) {
    Picture("image"),

    Video("video"),

    /**
     * hybrid use of pictures and video
     */
    PictureAndVideo("mixed")
}
