package app.callbacks;

import android.text.TextUtils;

import com.ironsource.a4_2;
import com.ironsource.mediationsdk.utils.IronSourceUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class EventPayloadBuilder {

    public String endpoint;
    /**
     * Base parameters copied into every request
     */
    public JSONObject baseJson;
    /**
     * Ad unit type; 2 selects the interstitial events key
     */
    public int adUnitType;

    public abstract String getRequestType();

    public abstract String getEndpoint();

    /**
     * @param list       list of events to be attached to the request
     * @param timeParams additional parameters for the request
     * @return a {@link String} representation of the request, ready for communication
     */
    public abstract String buildRequest(ArrayList<a4_2> list, JSONObject timeParams);

    /**
     * A helper method to build an event's {@link JSONObject}; null if it cannot be built
     */
    public static JSONObject createEventJson(a4_2 event) {
        JSONObject eventJson = null;
        try {
            // The event's own JSON is the base; eventId and timestamp then overwrite any
            // same-named keys.
            if (!TextUtils.isEmpty(event.a())) {
                eventJson = new JSONObject(event.a());
            } else {
                eventJson = new JSONObject();
            }
            eventJson.put("eventId", event.c());
            eventJson.put("timestamp", event.d());
        } catch (JSONException e) {
            e.printStackTrace();
            eventJson = null;
        }
        return eventJson;
    }

    /**
     * Copies the base json and adds a timestamp and the given events; empty without base json
     * or on failure
     */
    public final String buildRequestJson(JSONArray eventsJson) {
        try {
            // Reparsing a string copy keeps baseJson unmodified across requests.
            return baseJson != null
                    ? new JSONObject(baseJson.toString())
                    .put("timestamp", IronSourceUtils.getTimestamp())
                    .put(adUnitType != 2 ? "events" : "InterstitialEvents", eventsJson)
                    .toString()
                    : "";
        } catch (Exception e) {
            return "";
        }
    }
}
