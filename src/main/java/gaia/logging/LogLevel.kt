/*
 * Severity levels whose int value is passed to GLog's setLogLevel.
 */
package gaia.logging

/**
 * 日志级别定义
 */
enum class LogLevel(val value: Int) {
    INFO(2), DEBUG(1), WARN(3), ERROR(4);
}
