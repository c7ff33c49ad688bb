// Plain stand-in for the Umeng push SDK's com.umeng.message.entity.UMessage. The message JSON
// this stand-in reads is
//   {"display_type": "notification" | "custom",
//    "body": {"title": "...", "text": "...", "ticker": "..."}}
// Missing members read as "". raw is the whole JSON object.
package com.umeng.message.entity;

import org.json.JSONObject;

public class UMessage {

    public String display_type;
    public String title;
    public String text;
    public String ticker;
    public JSONObject raw;

    public UMessage(JSONObject json) {
        raw = json;
        display_type = json.optString("display_type");
        JSONObject body = json.optJSONObject("body");
        if (body == null) {
            body = new JSONObject();
        }
        title = body.optString("title");
        text = body.optString("text");
        ticker = body.optString("ticker");
    }
}
