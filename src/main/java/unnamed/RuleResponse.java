package unnamed;

/**
 * The ad display rules the server sends.
 */
public class RuleResponse {

    /**
     * A rule: the keys it is for and how long it lasts (seconds).
     */
    public static class Rule {

        public int seconds;

        private String[] keys;

        public String[] getKeys() {
            return keys;
        }

        public void setKeys(String[] keys) {
            this.keys = keys;
        }
    }
}
