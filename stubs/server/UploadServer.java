// Stand-in for the game's upload server: stores each PUT body under the folder given at start,
// named by the last part of the request path, and answers {code, result} with ResponseKeys' names.
// Start: java -cp target/classes server.UploadServer <port> <folder>
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import core.platform.sdk.config.ResponseKeys;
import modules.upload.client.core.UploadClient;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class UploadServer {
    public static HttpServer start(int port, File folder) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> store(exchange, folder));
        server.start();
        return server;
    }

    private static void store(HttpExchange exchange, File folder) throws IOException {
        String name = new File(exchange.getRequestURI().getPath()).getName();
        try (InputStream body = exchange.getRequestBody()) {
            Files.copy(body, new File(folder, name).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        System.out.println("stored " + name + " for session "
                + exchange.getRequestHeaders().getFirst(UploadClient.SESSION_HEADER));
        String answer = "{\"" + ResponseKeys.KEY_CODE + "\":\"" + ResponseKeys.CODE_SUCCESS + "\",\""
                + ResponseKeys.KEY_RESULT + "\":\"" + name + "\"}";
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        File folder = new File(args[1]);
        folder.mkdirs();
        start(Integer.parseInt(args[0]), folder);
        System.out.println("upload server on http://127.0.0.1:" + args[0] + ", storing in " + folder);
    }
}
