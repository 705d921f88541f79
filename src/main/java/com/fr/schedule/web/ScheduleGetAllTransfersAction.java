/*
 * Handles get_all_transfers by replying with a JSON array of the transfer names SAPTransferManager
 * reports, in the order it gives them.
 */
package com.fr.schedule.web;

import com.fr.json.JSONArray;
import com.fr.sap.SAPTransferManager;

import javax.servlet.http.HttpServletRequest;

public class ScheduleGetAllTransfersAction extends ScheduleSAPAction {

    public String getCMD() {
        return "get_all_transfers";
    }

    protected Object reply(HttpServletRequest req, String name) {
        return new JSONArray(SAPTransferManager.getTransferNames());
    }
}
