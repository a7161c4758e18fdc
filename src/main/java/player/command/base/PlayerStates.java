/*
 * Groups the enums commands test and set: playback stage, stream, decoder, surface and zoom
 * states, the pause/resume status, and speed rates that each carry a text label.
 */
package player.command.base;

/**
 * State enums shared by the player commands
 */
public interface PlayerStates {
	enum PlaybackState{
		IDLE,
		REQUEST_STAR,
		STARTING,
		START_FAIL,
		PLAYING,
		REQUEST_STOP,
		STOPING,
		PLAY_EXCEPTION,
		SWITCH_STREAM,
		PLAY_END
	}

	enum StreamState{
		OPEN,
		CLOSE
	}

	enum DecoderState{
		OPEN,
		CLOSE
	}

	enum SpeedRate{
		SIXTEENTH("1/16X"),
		OKTA(	"1/8X"),
		QUARTER("1/4X"),
		HALF("1/2X"),
		ONE("1X"),
		DOUBLE("2X"),
		FOURFOLD("4X"),
		EIGHTFOLD("8X"),
		SIXTEENFOLD("16X");

		/**
		 * label holds the rate's text, for example HALF holds 1/2X.
		 */
		SpeedRate(String label){
			this.label = label;
		}
		public String label;
	}

	enum ResumeState{
		RESUME,
		PAUSE
	}

	enum ZoomState{
		OPEN,
		ZOOMING,
		CLOSE
	}

	enum SurfaceState{
		OPEN,
		CLOSE
	}
}
