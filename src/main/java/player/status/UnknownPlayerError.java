/*
 * Holds a fixed ErrorInfo named UnknownError with code -1 and implements both empty interfaces.
 */
package player.status;

import gaia.error.ErrorInfo;

public class UnknownPlayerError implements PlayerMarker, PlayerFlag {
    private ErrorInfo error = new ErrorInfo("UnknownError", -1);
}
