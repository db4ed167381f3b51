// Stand-in for the news site, which this machine cannot reach; the app reaches it through http.proxyHost/Port.
// GET /archives/{id}?page={n} pages the data file's items for id; a *.png is one pixel of a colour made from
// its path. Settings: stub.port (0: a free one), stub.data (stubs/news.json), stub.pageSize (3).
package news;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.*;
import javax.imageio.ImageIO;

public class NewsSite {

    public static final List<String> requests = new CopyOnWriteArrayList<>();

    public static HttpServer start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.getInteger("stub.port", 0)), 0);
        server.createContext("/", exchange -> {
            URI uri = exchange.getRequestURI();
            requests.add(uri.toString());
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (uri.getPath().endsWith(".png")) {
                BufferedImage image = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB);
                image.setRGB(0, 0, uri.getPath().hashCode());
                ImageIO.write(image, "png", body);
            } else {
                Matcher id = Pattern.compile("/archives/(\\w+)").matcher(uri.getPath());
                Matcher page = Pattern.compile("page=(\\d+)").matcher(String.valueOf(uri.getQuery()));
                int size = Integer.getInteger("stub.pageSize", 3);
                List<Object> items;
                try (Reader data = Files.newBufferedReader(Paths.get(System.getProperty("stub.data", "stubs/news.json")))) {
                    Map<String, List<Object>> all = new Gson().fromJson(data, new TypeToken<Map<String, List<Object>>>() {}.getType());
                    items = all.getOrDefault(id.find() ? id.group(1) : "", Collections.emptyList());
                }
                int from = Math.min(page.find() ? (Integer.parseInt(page.group(1)) - 1) * size : 0, items.size());
                body.write(new Gson().toJson(Collections.singletonMap("data",
                        items.subList(from, Math.min(from + size, items.size())))).getBytes("UTF-8"));
            }
            exchange.sendResponseHeaders(200, body.size());
            exchange.getResponseBody().write(body.toByteArray());
            exchange.close();
        });
        server.start();
        return server;
    }
}
