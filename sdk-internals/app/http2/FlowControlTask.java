/*
 * Periodic ping check for an Http2Connection. Each run, under the connection's lock, compares
 * pongs received with pings sent. If a ping is still unanswered the connection is failed;
 * otherwise the sent count goes up and a new ping is written. The run returns increment after a
 * ping attempt and -1 after a timeout.
 */
package app.http2;

import java.io.IOException;

import app.taskqueue.Task;

public final class FlowControlTask extends Task {
    public final Http2Connection connection;
    public final long increment;

    public FlowControlTask(String str, Http2Connection connection, long increment) {
        super(str, true);
        this.connection = connection;
        this.increment = increment;
    }

    @Override
    public final long runOnce() {
        boolean timedOut;
        synchronized (this.connection) {
            Http2Connection connection = this.connection;
            long received = connection.pongsReceived;
            long sent = connection.pingsSent;
            // For example, 3 sent and 2 received means a ping is unanswered, so the check times
            // out; 3 sent and 3 received moves the count to 4 and pings. The count changes inside
            // the lock, while the write happens outside it.
            if (received < sent) {
                timedOut = true;
            } else {
                connection.pingsSent = sent + 1;
                timedOut = false;
            }
        }
        Http2Connection connection2 = this.connection;
        if (timedOut) {
            connection2.failConnection(null);
            return -1L;
        }
        try {
            connection2.writer.ping(false, 1, 0);
        } catch (IOException e) {
            // A failed write fails the connection, yet the method still returns increment.
            connection2.failConnection(e);
        }
        return increment;
    }
}
