/*
 * Starts a server on a free port with an in-memory H2 database, user 1 as root, user 2 holding
 * module 16, and transfers a and b, then drives the SAP commands over HTTP. Each query is added to
 * a base URL that ends in user=, so the query begins with the user ID. The tests share one server,
 * database and scheduler.
 */
package com.fr.schedule.web;

import com.fr.start.ServerStart;
import org.junit.BeforeClass;
import org.junit.Test;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import static org.junit.Assert.*;

public class ScheduleForSAPServiceTest {
    private static String base;

    @BeforeClass
    public static void start() throws Exception {
        System.setProperty("server.db", "jdbc:h2:mem:sap");
        System.setProperty("server.root", "1");
        System.setProperty("server.module.16", "2");
        System.setProperty("sap.transfers", "a,b");
        base = ServerStart.start(0, SAPTransferTimerService.class.getName(), ScheduleForSAPService.class.getName())
                .getURI() + "?user=";
    }

    private static String get(String query) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(base + query).openConnection();
        if (c.getResponseCode() != 200) {
            return "HTTP " + c.getResponseCode();
        }
        // With the \\A delimiter, next() returns the whole body; an empty body has no token and
        // gives "".
        Scanner s = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A");
        return s.hasNext() ? s.next() : "";
    }

    private static String sap(String cmd) throws Exception {
        return get("2&op=schedule_sap&cmd=" + cmd);
    }

    @Test
    public void accessAndLicenceRules() throws Exception {
        assertEquals("{\"exists\":false}", sap("check_sapsyn_task_exists&name=x"));
        assertEquals("HTTP 403", get("3&op=schedule_sap"));
        // User 1 is root but lacks module 16, and being root alone does not pass the command's
        // privilege check.
        assertEquals("HTTP 403", get("1&op=schedule_sap&cmd=get_all_transfers"));
        assertEquals("", get("1&op=sapsyn"));
        assertNotNull(getClass().getResource("/com/fr/schedule/web/html/schedule_saptransfer.html"));
    }

    @Test
    public void tasksAreStoredListedPausedAndDeleted() throws Exception {
        // A start date far ahead keeps these tasks from firing during the test, and %20 encodes
        // the space in the date.
        String later = ",itrigger:'2099-01-01%2000:00:00'}";
        sap("aou_sapsyn_task&task={name:'k1',transfers:['a']" + later);
        sap("aou_sapsyn_task&task={name:'k2',transfers:['a','b']" + later);
        sap("aou_sapsyn_task&task={name:'k1',transfers:['b']" + later);
        // repeatTimes 1 with no repeatTime gives a zero interval, which trigger validation
        // rejects. The server answers 500, and the k1 with transfers ['b'] survives, as the next
        // assertion checks.
        assertEquals("HTTP 500", sap("aou_sapsyn_task&task={name:'k1',repeatTimes:1}"));
        // The upper-case keyword K is expected to match both k1 and k2, so total is 2.
        String page = sap("se_getall_st_task&keyword=K&start=1&count=5");
        assertTrue(page.contains("\"total\":2") && page.contains("\"transfers\":[\"b\"]") && !page.contains("k2"));
        assertTrue(sap("get_all_saptran_task_names").contains("{\"text\":\"k2\",\"value\":\"k2\"}"));
        assertEquals("{\"exists\":true}", sap("check_sapsyn_task_exists&name=k2"));
        sap("sapsyn_state&name=k2&pause=true");
        assertTrue(sap("se_getall_st_task&keyword=k2&count=1").contains("\"state\":1"));
        sap("sapsyn_state&name=k2&pause=false");
        assertTrue(sap("se_getall_st_task&keyword=k2&count=1").contains("\"state\":0"));
        sap("del_sapsyn_task&name=k1");
        assertEquals("{\"success\":false}", sap("del_sapsyn_task&name=k1"));
    }

    @Test
    public void eachFiringRunsTheTransfersCountsAndRecords() throws Exception {
        assertEquals("[\"a\",\"b\"]", sap("get_all_transfers"));
        // With no itrigger the task starts at once. Repeat count 2 at 200 ms gives three runs
        // within about 400 ms, well inside the 1.5 s sleep.
        sap("aou_sapsyn_task&task={name:'run',transfers:['a','b'],repeatTimes:2,repeatTime:200}");
        // zz is not a known transfer, so a runs and then zz throws, and the run fails.
        sap("aou_sapsyn_task&task={name:'bad',transfers:['a','zz']}");
        Thread.sleep(1500);
        // Three successful records split the text into four pieces, since "}]" follows the last
        // match.
        assertEquals(4, sap("get_task_records&name=run").split("\"success\":true").length);
        assertTrue(sap("get_task_records&name=bad").contains("\"success\":false"));
        assertTrue(sap("se_getall_st_task&keyword=run&count=1").contains("\"counts\":3"));
    }
}
