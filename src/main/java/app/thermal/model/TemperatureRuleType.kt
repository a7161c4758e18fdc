/*
 * Lists four temperature rule kinds with no numeric code, so only their ordinals tell them apart.
 */
package app.thermal.model

enum class TemperatureRuleType {
    HIGH,
    LOW,
    RANGE,
    INSULATION
}
