/*
 * Stand-in for the SDK's offer server, which can't be had here: a small JDK HttpServer that serves
 * GET /task/list from tasks.json beside this file and takes POST /event, printing and keeping each
 * body. Start it with: java stubs/OfferServer.java 8090
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class OfferServer {
    /** The bodies of the events received. */
    public final List<String> events = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    public OfferServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/task/list", x -> {
            answer(x, Files.readAllBytes(Paths.get("stubs/tasks.json")));
        });
        server.createContext("/event", x -> {
            String body = new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            System.out.println("event: " + body);
            events.add(body);
            answer(x, "{}".getBytes());
        });
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private static void answer(HttpExchange x, byte[] body) throws IOException {
        x.sendResponseHeaders(200, body.length);
        x.getResponseBody().write(body);
        x.close();
    }

    public static void main(String[] args) throws IOException {
        System.out.println("offer server on port " + new OfferServer(Integer.parseInt(args[0])).port());
    }
}
