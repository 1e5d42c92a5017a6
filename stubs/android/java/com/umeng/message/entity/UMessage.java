// Stand-in for Umeng's UMessage: the Umeng SDK is not served by the registry; a push message read from its JSON.
package com.umeng.message.entity;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class UMessage {
    public final JSONObject raw;
    public final String title;
    public final String text;
    public final String activity;
    public final Map<String, String> extra = new HashMap<>();

    public UMessage(JSONObject raw) {
        this.raw = raw;
        title = raw.optString("title");
        text = raw.optString("text");
        activity = raw.optString("activity");
        JSONObject ex = raw.optJSONObject("extra");
        if (ex != null) {
            for (Iterator<String> it = ex.keys(); it.hasNext(); ) {
                String k = it.next();
                extra.put(k, ex.optString(k));
            }
        }
    }

    @Override
    public String toString() {
        return raw.toString();
    }
}
