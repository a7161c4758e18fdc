/*
 * Process-wide switches that other classes read directly, with fileEnabled gating all FileLogger
 * work, plus a two-value DecodeMode enum that carries ints.
 */
package app.log;

public class LogConfig {

    public static boolean fileEnabled;
    public static boolean consoleEnabled;

    public enum DecodeMode {
        SOFT(0), HARD(1);

        private int value = 0;

        private DecodeMode(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }
    }

}
