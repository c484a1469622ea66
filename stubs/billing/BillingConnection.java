// Stand-in for Play Billing's client connection: its connection state and a log of reported results.
package billing;

import java.util.ArrayList;
import java.util.List;

public class BillingConnection {
    /** 0 = disconnected, 1 = connecting, 2 = connected, 3 = closed. */
    public int connectionState;
    public final List<String> log = new ArrayList<>();

    public synchronized void setConnectionState(int state) {
        connectionState = state;
    }

    /** Records a result with the reason and operation codes it came from. */
    public synchronized void logResult(int reason, int operation, BillingStatus status) {
        log.add("reason " + reason + ", operation " + operation + ": " + status);
    }
}
