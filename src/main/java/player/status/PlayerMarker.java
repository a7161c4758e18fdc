/*
 * Declares a public empty interface that types implement only as a mark.
 */
package player.status;

public interface PlayerMarker {
}
