/*
 * Parses JSON text and copies its top-level keys and values into a new map.
 */
package com.allen.libraries.tools;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * JSON helpers of the parsers.
 */
public class JsonUtils {

    /** The top-level members of a JSON object. */
    public static Map<String, Object> getJsonToMap(String json) throws JSONException {
        // Throws JSONException when the text is not a JSON object. Nested objects and arrays stay
        // as JSONObject and JSONArray values in the map and are not turned into maps.
        JSONObject object = new JSONObject(json);
        Map<String, Object> map = new HashMap<>();
        for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, object.get(key));
        }
        return map;
    }
}
