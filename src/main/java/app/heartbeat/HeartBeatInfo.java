/*
 * Declares the query for a heartbeat code and the codes it returns, each carrying a fixed integer
 * value from 0 to 3.
 */
package app.heartbeat;

public interface HeartBeatInfo {

    HeartBeatCode getHeartBeatCode(String tag);

    public static enum HeartBeatCode {
        NONE(0),
        SDK(1),
        GLOBAL(2),
        COMBINED(3);

        private final int value;

        private HeartBeatCode(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }
    }

}
