/*
 * Names the add, modify and delete actions a preset entry can carry; the entries have no code.
 */
package app.thermal.model

enum class PresetActionType {
    ADD,
    MODIFY,
    DELETE
}
