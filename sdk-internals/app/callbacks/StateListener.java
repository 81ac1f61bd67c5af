/*
 * Two-event contract: implementers are told when something is prepared and when it is released.
 */
package app.callbacks;

public interface StateListener {

    void onReleased();

    void onPrepared();
}
