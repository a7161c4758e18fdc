/*
 * Marker interface with no methods, implemented by DefaultErrorHolder.
 */
package app.player.error;

public interface ErrorObserver {
}
