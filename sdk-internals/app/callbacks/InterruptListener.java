/*
 * Contract for reporting an InterruptedException; AnrInterruptLogger implements it by logging a
 * warning.
 */
package app.callbacks;

public interface InterruptListener {
    void onInterrupted(InterruptedException e);
}
