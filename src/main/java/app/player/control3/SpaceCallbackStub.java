/*
 * Acts as the owning PlayController's RecordCallbacks.SpaceListener while defining no methods of
 * its own.
 */
package app.player.control3;

import app.stream.saver.RecordCallbacks;

class SpaceCallbackStub implements RecordCallbacks.SpaceListener {
    final PlayController owner;

    SpaceCallbackStub(PlayController owner) {
        this.owner = owner;
    }
}
