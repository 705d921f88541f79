package com.fr.schedule.util;

import com.fr.json.JSONArray;
import com.fr.json.JSONObject;

/**
 * A task's settings as the add/update command sends them: ItriggerTask's fields and "transfers".
 */
public class TaskConfig extends JSONObject {
    public TaskConfig(String json) {
        super(json);
    }

    public String getTransfer() {
        return optJSONArray("transfers", new JSONArray()).toString();
    }
}
