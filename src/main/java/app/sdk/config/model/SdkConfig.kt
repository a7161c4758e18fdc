package app.sdk.config.model

import android.content.Context

/**
 * What the SDK layer is set up with: the context, the folder it keeps its files in, and whether
 * it runs in debug mode and writes logs.
 */
data class SdkConfig(
    val context: Context,
    val filePath: String,
    val isDebug: Boolean,
    val isLogEnabled: Boolean
)
