package lib.core.common.base.util

import app.log.Logger

/** Logs msg at error level with this string as the tag. */
fun String.loge(msg: String) = Logger.error(this, msg)

/** Logs msg at info level with this string as the tag. */
fun String.logi(msg: String) = Logger.info(this, msg)

/** Logs msg at warn level with this string as the tag. */
fun String.logw(msg: String) = Logger.warn(this, msg)
