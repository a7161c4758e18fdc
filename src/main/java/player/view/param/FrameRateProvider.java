package player.view.param;

public class FrameRateProvider {

    /**
     * Every call throws NullPointerException.
     */
    public float getFrameRate() {
        // always ends in a NullPointerException
        throw null;
    }
}
