// Stand-in for the report server's start: serves each request to the service of its "op".
package com.fr.start;

import com.fr.fs.web.NoPrivilegeException;
import com.fr.stable.fun.impl.NoSessionIDService;
import org.eclipse.jetty.server.Request;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.handler.AbstractHandler;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Keys each service class named in args by its actionOP, then serves each Jetty request by op;
 * refusals give 403, other failures 500.
 */
public class ServerStart extends AbstractHandler {
    private final Map<String, NoSessionIDService> services = new HashMap<>();

    public static void main(String[] args) throws Exception {
        start(Integer.getInteger("server.port", 8075), args).join();
    }

    public static Server start(int port, String... services) throws Exception {
        ServerStart handler = new ServerStart();
        for (String name : services) {
            NoSessionIDService service = (NoSessionIDService) Class.forName(name).newInstance();
            handler.services.put(service.actionOP(), service);
        }
        Server server = new Server(port);
        server.setHandler(handler);
        server.start();
        return server;
    }

    public void handle(String target, Request base, HttpServletRequest req, HttpServletResponse res) throws IOException {
        base.setHandled(true);
        try {
            services.get(req.getParameter("op")).process(req, res, req.getParameter("op"));
        } catch (Exception e) {
            res.sendError(e instanceof NoPrivilegeException ? 403 : 500, e.toString());
        }
    }
}
