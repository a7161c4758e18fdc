/*
 * Declares an empty marker interface that CaptureBusiness implements.
 */
package app.capture.file

internal interface CaptureWriter
