/*
 * Declares a package-private empty interface; implementing it adds no methods.
 */
package player.status;

interface PlayerFlag {
}
