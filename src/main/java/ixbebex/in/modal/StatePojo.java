/*
 * Maps the JSON array sheet2 to State entries, each a state code and a name. getSheet2 returns the
 * parsed array itself, which is null if the key is absent.
 */
package ixbebex.in.modal;

/**
 * The bundled state.json: state codes and names.
 */
public class StatePojo {
    private State[] sheet2;

    public State[] getSheet2() {
        return sheet2;
    }

    public static class State {
        private String stateCode, state;

        public String getStateCode() {
            return stateCode;
        }

        public String getState() {
            return state;
        }
    }
}
