/*
 * Queued task that writes one ping with the true flag and the two stored payload values to a
 * connection's writer, and fails the connection if the write throws.
 */
package app.http2;

import java.io.IOException;

import app.taskqueue.Task;

public final class PingTask extends Task {
    public final Http2Connection connection;
    public final int payload1;
    public final int payload2;

    public PingTask(String str, Http2Connection connection, int i, int i2) {
        super(str, true);
        this.connection = connection;
        this.payload1 = i;
        this.payload2 = i2;
    }

    @Override
    public final long runOnce() {
        try {
            this.connection.writer.ping(true, this.payload1, this.payload2);
            // Returns -1 on both paths, unlike FlowControlTask, which returns its increment.
            return -1L;
        } catch (IOException e) {
            this.connection.failConnection(e);
            return -1L;
        }
    }
}
