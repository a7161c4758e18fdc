/*
 * Extends Throwable directly, so handlers that catch only Exception do not catch it.
 */
package app.offline.album

class ThumbnailNotFoundException(s: String) : Throwable(s)
