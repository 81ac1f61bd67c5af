/*
 * A JSONObject subclass that adds no members; it behaves as a plain JSONObject.
 */
package app.callbacks;

import org.json.JSONObject;

public final class JsonPayload extends JSONObject {
}
