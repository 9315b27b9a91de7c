/*
 * Stand-in for the three source web sites (stubs/): a small HTTP server on this machine that
 * serves stubs/web/<source>/<page>.html as /<source>/<page>, and 404 for any other page. A test
 * points ConstVariable's base addresses at url(source).
 */
package standin;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class WebStandIn {
    private final HttpServer server;

    public WebStandIn(File pages) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            File page = new File(pages, exchange.getRequestURI().getPath() + ".html");
            byte[] body = page.isFile() ? Files.readAllBytes(page.toPath()) : "not found".getBytes("UTF-8");
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            exchange.sendResponseHeaders(page.isFile() ? 200 : 404, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    /** The base address of a source's pages, to which a position's page name is appended. */
    public String url(String source) {
        return "http://localhost:" + server.getAddress().getPort() + "/" + source + "/pos-";
    }

    public void stop() {
        server.stop(0);
    }
}
