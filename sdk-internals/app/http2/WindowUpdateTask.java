/*
 * Queued task that writes one window update, of the stored increment for the stored stream id,
 * through the connection's writer.
 */
package app.http2;

import java.io.IOException;

import app.taskqueue.Task;

public final class WindowUpdateTask extends Task {
    public final Http2Connection connection;
    public final long increment;
    public final int streamId;

    public WindowUpdateTask(String str, Http2Connection connection, int streamId, long increment) {
        super(str, true);
        this.connection = connection;
        this.streamId = streamId;
        this.increment = increment;
    }

    @Override
    public final long runOnce() {
        try {
            // Returns -1 whether or not the write succeeds; an IOException is passed to
            // failConnection for the whole connection.
            this.connection.writer.windowUpdate(this.streamId, this.increment);
            return -1L;
        } catch (IOException e) {
            this.connection.failConnection(e);
            return -1L;
        }
    }
}
