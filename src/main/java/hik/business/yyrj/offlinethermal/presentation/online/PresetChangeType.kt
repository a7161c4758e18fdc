/*
 * Kind of preset change a request carries: add, modify or delete.
 */
package hik.business.yyrj.offlinethermal.presentation.online

enum class PresetChangeType  {
    ADD, MODIFY, DELETE
}
