// Stand-in for the host's web helpers; a template is a classpath resource.
package com.fr.web.utils;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Scanner;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Each helper writes UTF-8, and a template is read whole as one Scanner token.
 */
public class WebUtils {
    public static String getHTTPRequestParameter(HttpServletRequest req, String name) {
        return req.getParameter(name);
    }

    public static PrintWriter createPrintWriter(HttpServletResponse res) throws IOException {
        res.setCharacterEncoding("UTF-8");
        return res.getWriter();
    }

    public static void dealWithTemplate(String path, HttpServletResponse res) throws IOException {
        res.setContentType("text/html;charset=UTF-8");
        res.getWriter().print(new Scanner(WebUtils.class.getResourceAsStream(path), "UTF-8").useDelimiter("\\A").next());
    }
}
