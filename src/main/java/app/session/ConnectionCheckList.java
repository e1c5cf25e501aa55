package app.session;

import java.util.List;

public final class ConnectionCheckList {
    public final List<ConnectionCheck> checks;

    public ConnectionCheckList(List<ConnectionCheck> checks) {
        this.checks = checks;
    }

    /**
     * Stops at the first failing check. An empty list passes.
     */
    public boolean passes() {
        for (ConnectionCheck check : checks) {
            if (!check.passes()) {
                return false;
            }
        }
        return true;
    }
}
