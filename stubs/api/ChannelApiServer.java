// Stand-in for the channel API server: serves the channel document in stubs/channels.json on 127.0.0.1.
package api;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

public class ChannelApiServer {

    /** Serves the document on every path of 127.0.0.1 at the given port (0 takes a free one). */
    public static HttpServer start(int port) throws IOException {
        final byte[] document = Files.readAllBytes(Paths.get("stubs/channels.json"));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                exchange.getResponseHeaders().set("Content-Type", "application/json");
                exchange.sendResponseHeaders(200, document.length);
                exchange.getResponseBody().write(document);
                exchange.close();
            }
        });
        server.start();
        return server;
    }
}
