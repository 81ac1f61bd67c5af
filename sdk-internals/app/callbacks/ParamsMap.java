/*
 * A raw HashMap subclass with no added members or behaviour.
 */
package app.callbacks;

import java.util.HashMap;

public final class ParamsMap extends HashMap {
}
