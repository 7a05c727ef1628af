// Logger server stand-in: POST /projects/logger?type=T appends the body to T.log in a folder.
package logger;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;

public class LoggerServer {

    public static HttpServer start(int port, File dir) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/projects/logger", exchange -> {
            String type = exchange.getRequestURI().getQuery().substring("type=".length());
            try (InputStream in = exchange.getRequestBody();
                 OutputStream out = new FileOutputStream(new File(dir, type + ".log"), true)) {
                in.transferTo(out);
            }
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), new File(args[1]));
    }
}
