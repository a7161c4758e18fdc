/*
 * Adds nothing to PlayerController; it only marks playback players by type.
 */
package app.player.view;

public interface PlaybackPlayer extends PlayerController {
}
