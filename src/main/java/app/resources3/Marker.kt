/*
 * An empty interface with no members, for types to implement.
 */
package app.resources3

interface Marker
