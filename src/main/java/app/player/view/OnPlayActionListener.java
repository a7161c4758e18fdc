/*
 * Callback that receives a PlayAction together with the View it concerns.
 */
package app.player.view;

import android.view.View;

import app.player.types.PlayAction;

public interface OnPlayActionListener {
    void onPlayAction(PlayAction playAction, View view);
}
