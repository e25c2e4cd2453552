/*
 * Stand-in for the novel API server, which can't be had here. It answers every path of the app's
 * api/ApiService on loopback (JDK com.sun.net.httpserver + Gson, no Android classes), with the
 * JSON shapes of the app's beans: {"code":200,"msg":"ok","data":...}; anything unknown gets a
 * non-OK code in the JSON (HTTP status stays 200). The made-up books come from the class-path file
 * /novelapi/books.json; chapter texts are built from its sentences. Merchants, tokens and
 * bookcases live in memory. Covers and banner images are solid-colour PNGs made here.
 * Run: java -cp ... com.drabefen.xxxsh.stub.NovelApiServer PORT
 */
package com.drabefen.xxxsh.stub;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public class NovelApiServer {

    public static final int OK = 200;
    private static final int PAGE_SIZE = 10;
    /** chapter links: http://{source}.novel.example/{siteId}/{n}.html, source "a" (default) or "b" */
    private static final Pattern LINK = Pattern.compile("http://([ab])\\.novel\\.example/(\\w+)/(\\d+)\\.html");

    /** books.json as read by Gson */
    static class Data {
        List<String> hotWords, chapterNames, sentences;
        List<Category> categories;
        List<Book> books;
        Map<String, List<String>> rotation, rank;
        Map<String, List<Channel>> channels;
    }

    static class Category {
        int id;
        String type, category;
        List<Category> childs;
    }

    static class Book {
        String siteId, title, author, hero, date, intro;
        int minor, status, chapters;
    }

    static class Channel {
        String title;
        int showType;
        List<String> books;
    }

    private final Gson gson = new Gson();
    private final Data data;
    private final Map<String, Book> books = new LinkedHashMap<>();
    private final Map<Integer, Category> majors = new HashMap<>();
    private final Map<Integer, Category> minors = new HashMap<>();
    private final Map<Integer, Category> majorOfMinor = new HashMap<>();
    private final Map<String, Integer> merchants = new HashMap<>();
    private final Set<String> tokens = new HashSet<>();
    /** merchantId -> (siteId -> lastReadChapter), oldest first */
    private final Map<Integer, LinkedHashMap<String, String>> bookcases = new HashMap<>();
    private HttpServer server;

    private NovelApiServer() throws IOException {
        try (Reader r = new InputStreamReader(NovelApiServer.class.getResourceAsStream("/novelapi/books.json"),
                StandardCharsets.UTF_8)) {
            data = gson.fromJson(r, Data.class);
        }
        for (Book b : data.books) books.put(b.siteId, b);
        for (Category c : data.categories) {
            majors.put(c.id, c);
            for (Category child : c.childs) {
                minors.put(child.id, child);
                majorOfMinor.put(child.id, c);
            }
        }
    }

    public static NovelApiServer start(int port) throws IOException {
        NovelApiServer s = new NovelApiServer();
        s.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.server.createContext("/", s::handle);
        s.server.start();
        return s;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        System.out.println("novel API stand-in at " + start(Integer.parseInt(args[0])).baseUrl());
    }

    // ------------------------------------------------------------------ HTTP

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body;
        int status = 200;
        if (path.startsWith("/cover/") || path.startsWith("/rotation/")) {
            Book b = books.get(path.substring(path.lastIndexOf('/') + 1).replace(".png", ""));
            body = b == null ? new byte[0] : path.startsWith("/cover/")
                    ? png(90, 120, 0x404040 + (b.siteId.hashCode() * 0x2F1B37 & 0x9F9F9F))
                    : png(375, 168, 0x606060 + (b.siteId.hashCode() * 0x1D3B51 & 0x7F7F7F));
            status = b == null ? 404 : 200;
            ex.getResponseHeaders().set("Content-Type", "image/png");
        } else {
            Object answer;
            try {
                answer = answer(path, query(ex.getRequestURI().getRawQuery()));
            } catch (RuntimeException e) {
                answer = fail(400, "bad request: " + e);
            }
            body = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> query(String raw) throws UnsupportedEncodingException {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) q.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
        return q;
    }

    // ------------------------------------------------------------------ endpoints

    /** path: as sent, matched case by case like a real server's routes; q: query parameters */
    private synchronized Object answer(String path, Map<String, String> q) {
        if (path.startsWith("/novel/article/serach/")) return search(path.substring("/novel/article/serach/".length()));
        if (path.startsWith("/novel/category/getCategory/")) return category(path.substring("/novel/category/getCategory/".length()));
        switch (path) {
            case "/novel/token/getToken": {
                String token = UUID.randomUUID().toString().replace("-", "");
                tokens.add(token);
                return ok(token);
            }
            case "/novel/merchant/insertMerchant": {
                String device = q.get("serialNo") + "|" + q.get("uuid");
                if (!merchants.containsKey(device)) {
                    merchants.put(device, merchants.size() + 1);
                    bookcases.put(merchants.size(), new LinkedHashMap<>());
                }
                return ok(merchants.get(device));
            }
            case "/novel/bookcase/getBookCaseByMid": {
                LinkedHashMap<String, String> bc = bookcases.get(Integer.valueOf(q.get("merchantId")));
                if (bc == null) return fail(404, "no such merchant");
                List<Object> items = new ArrayList<>();
                for (Map.Entry<String, String> e : bc.entrySet()) items.add(0, bookcaseItem(books.get(e.getKey()), e.getValue()));
                return ok(page(items, Integer.parseInt(q.get("pageIndex")), "articles"));
            }
            case "/novel/bookcase/isexistBookCase": {
                LinkedHashMap<String, String> bc = bookcases.get(Integer.valueOf(q.get("merchantId")));
                return bc == null ? fail(404, "no such merchant") : ok(bc.containsKey(q.get("novelSiteId")));
            }
            case "/novel/bookcase/insertBookCase":
            case "/novel/bookcase/removeBookCase": {
                LinkedHashMap<String, String> bc = bookcases.get(Integer.valueOf(q.get("merchantId")));
                String siteId = q.get("novelSiteId");
                if (bc == null) return fail(404, "no such merchant");
                if (!tokens.contains(q.get("token"))) return fail(401, "invalid token");
                if (!books.containsKey(siteId)) return fail(404, "no such book");
                if (path.endsWith("removeBookCase")) return bc.remove(siteId) != null ? ok(null) : fail(404, "not in bookcase");
                bc.remove(siteId); // re-inserting moves it to the top
                bc.put(siteId, q.get("lastReadChapter"));
                return ok(null);
            }
            case "/novel/article/getArticleMasters": {
                Category major = majors.get(Integer.valueOf(q.get("major")));
                if (major == null) return fail(404, "no such category");
                String minor = q.get("minor");
                int status = Integer.parseInt(q.get("novelStatus"));
                List<Object> items = new ArrayList<>();
                for (Book b : books.values()) {
                    if (majorOfMinor.get(b.minor) == major && ("0".equals(minor) || String.valueOf(b.minor).equals(minor))
                            && (status == 0 || b.status == status)) items.add(articleMaster(b));
                }
                return ok(page(items, Integer.parseInt(q.get("pageIndex")), "articleMasters"));
            }
            case "/novel/article/getBooksBySiteId": {
                Book b = books.get(q.get("siteId"));
                return b == null ? fail(404, "no such book") : ok(map("title", b.title, "author", b.author, "cover", cover(b),
                        "longIntro", b.intro, "minor", minors.get(b.minor).category, "bookStatus", statusText(b),
                        "wordCount", wordCount(b), "lastUpdateDate", b.date));
            }
            case "/novel/article/getNovelByAuthorName": {
                List<Object> items = new ArrayList<>();
                for (Book b : books.values()) {
                    if (b.author.equals(q.get("author")) && !b.siteId.equals(q.get("siteId"))) items.add(bookItem(b));
                }
                return ok(items);
            }
            case "/novel/article/getRecommend": {
                Book book = books.get(q.get("siteId"));
                if (book == null) return fail(404, "no such book");
                // same category first, then the rest of the same gender
                List<Object> items = new ArrayList<>(), more = new ArrayList<>();
                for (Book b : books.values()) {
                    if (b == book || !gender(b).equals(gender(book))) continue;
                    (majorOfMinor.get(b.minor) == majorOfMinor.get(book.minor) ? items : more).add(bookItem(b));
                }
                items.addAll(more);
                return ok(items);
            }
            case "/novel/article/getDefaultChapters":
                return chapters(q.get("siteId") + "-a");
            case "/novel/article/getChaptersBySourceId":
                return chapters(q.get("sourceSiteId"));
            case "/novel/article/getBookSources": {
                Book b = books.get(q.get("siteId"));
                if (b == null) return fail(404, "no such book");
                List<Object> items = new ArrayList<>();
                for (String src : new String[]{"a", "b"}) {
                    items.add(map("_id", b.siteId + "-" + src, "link", "http://" + src + ".novel.example/" + b.siteId + "/",
                            "lastChapter", chapterTitle(b, chapterCount(b, src))));
                }
                return ok(items);
            }
            case "/novel/article/getContentByLink": {
                List<Object> items = new ArrayList<>();
                for (String link : gson.fromJson(q.get("links"), String[].class)) {
                    Matcher m = LINK.matcher(link);
                    Book b = m.matches() ? books.get(m.group(2)) : null;
                    int n = b == null ? 0 : Integer.parseInt(m.group(3));
                    if (n < 1 || n > chapterCount(b, m.group(1))) return fail(404, "no such chapter: " + link);
                    items.add(map("body", body(b, m.group(1), n), "title", chapterTitle(b, n), "link", link));
                }
                return ok(items);
            }
            case "/novel/article/getHotWord":
                return ok(data.hotWords);
            case "/novel/article/autoSuggest": {
                String key = q.get("query");
                List<Object> items = new ArrayList<>();
                Set<String> authors = new HashSet<>();
                for (Book b : books.values()) {
                    if (b.title.contains(key)) items.add(map("text", b.title, "tag", "bookname", "id", b.siteId));
                }
                for (Book b : books.values()) {
                    if (b.author.contains(key) && authors.add(b.author)) items.add(map("text", b.author, "tag", "author"));
                }
                return ok(items);
            }
            case "/novel/channel/getChannelMaster": {
                List<Channel> channels = data.channels.get(q.get("gender"));
                if (channels == null) return fail(404, "no such gender");
                List<Object> rotation = new ArrayList<>(), items = new ArrayList<>();
                for (String siteId : data.rotation.get(q.get("gender"))) {
                    rotation.add(map("rotationPath", baseUrl() + "rotation/" + siteId + ".png", "link", siteId));
                }
                for (Channel c : channels) {
                    List<Object> list = new ArrayList<>();
                    for (String siteId : c.books) list.add(channelBook(books.get(siteId)));
                    items.add(map("channel", map("title", c.title, "showType", c.showType), "books", list));
                }
                return ok(map("rotation", rotation, "channels", items));
            }
            case "/novel/channel/getChoicesBySiteId": {
                // the other books of the channels this book is shown in
                Book book = books.get(q.get("siteId"));
                if (book == null) return fail(404, "no such book");
                Set<String> seen = new HashSet<>(Collections.singleton(book.siteId));
                List<Object> items = new ArrayList<>();
                for (List<Channel> channels : data.channels.values()) {
                    for (Channel c : channels) {
                        if (!c.books.contains(book.siteId)) continue;
                        for (String siteId : c.books) if (seen.add(siteId)) items.add(channelBook(books.get(siteId)));
                    }
                }
                return ok(items);
            }
            case "/novel/rank/rank": {
                List<String> rank = data.rank.get(q.get("gender"));
                if (rank == null) return fail(404, "no such gender");
                List<Object> items = new ArrayList<>();
                for (String siteId : rank) {
                    Book b = books.get(siteId);
                    items.add(map("siteId", b.siteId, "cover", cover(b), "title", b.title, "shortIntro", shortIntro(b),
                            "author", b.author, "minor", minors.get(b.minor).category));
                }
                return ok(items);
            }
            default:
                return fail(404, "unknown path " + path);
        }
    }

    private Object search(String key) {
        List<Object> items = new ArrayList<>();
        for (Book b : books.values()) {
            if (!key.isEmpty() && (b.title.contains(key) || b.author.contains(key))) items.add(bookItem(b));
        }
        return ok(items);
    }

    private Object category(String type) {
        List<Object> items = new ArrayList<>();
        for (Category c : data.categories) {
            if (!c.type.equals(type)) continue;
            List<String> covers = new ArrayList<>();
            int count = 0;
            for (Book b : books.values()) {
                if (majorOfMinor.get(b.minor) != c) continue;
                if (covers.size() < 3) covers.add(cover(b));
                count++;
            }
            List<Object> childs = new ArrayList<>();
            for (Category child : c.childs) childs.add(map("id", child.id, "category", child.category));
            items.add(map("id", c.id, "category", c.category, "bookCount", count, "covers", covers, "childs", childs));
        }
        return items.isEmpty() ? fail(404, "no such type") : ok(items);
    }

    /** sourceId: siteId + "-a" (the default source) or siteId + "-b" */
    private Object chapters(String sourceId) {
        int dash = sourceId == null ? -1 : sourceId.lastIndexOf('-');
        Book b = dash < 0 ? null : books.get(sourceId.substring(0, dash));
        String src = dash < 0 ? "" : sourceId.substring(dash + 1);
        if (b == null || !(src.equals("a") || src.equals("b"))) return fail(404, "no such source");
        List<Object> items = new ArrayList<>();
        for (int n = 1; n <= chapterCount(b, src); n++) {
            items.add(map("title", chapterTitle(b, n), "link", "http://" + src + ".novel.example/" + b.siteId + "/" + n + ".html"));
        }
        return ok(items);
    }

    // ------------------------------------------------------------------ books

    private String cover(Book b) {
        return baseUrl() + "cover/" + b.siteId + ".png";
    }

    private String gender(Book b) {
        return majorOfMinor.get(b.minor).type;
    }

    private static String statusText(Book b) {
        return b.status == 1 ? "连载中" : "已完结";
    }

    private static String shortIntro(Book b) {
        return b.intro.substring(0, b.intro.indexOf('。') + 1);
    }

    /** source "b" of a book still being serialised lags one chapter behind */
    private static int chapterCount(Book b, String src) {
        return "b".equals(src) && b.status == 1 ? b.chapters - 1 : b.chapters;
    }

    private String chapterTitle(Book b, int n) {
        return "第" + "一二三四五六七八九十".charAt(n - 1) + "章 "
                + data.chapterNames.get(Math.floorMod(b.siteId.hashCode() + n, data.chapterNames.size()));
    }

    /** 1500-2800 characters or a little more, in paragraphs; each source words it differently */
    private String body(Book b, String src, int n) {
        Random random = new Random((b.siteId + src + n).hashCode());
        int length = 1500 + random.nextInt(1300);
        StringBuilder sb = new StringBuilder();
        while (sb.length() < length) {
            if (sb.length() > 0) sb.append('\n');
            for (int i = 3 + random.nextInt(3); i > 0; i--) {
                sb.append(data.sentences.get(random.nextInt(data.sentences.size())).replace("{h}", b.hero));
            }
        }
        return sb.toString();
    }

    private int wordCount(Book b) {
        int count = 0;
        for (int n = 1; n <= b.chapters; n++) count += body(b, "a", n).length();
        return count;
    }

    private Map<String, Object> bookItem(Book b) {
        return map("siteId", b.siteId, "cover", cover(b), "title", b.title, "author", b.author, "longIntro", b.intro,
                "minor", minors.get(b.minor).category, "novelStatus", statusText(b));
    }

    private Map<String, Object> channelBook(Book b) {
        return map("siteId", b.siteId, "cover", cover(b), "title", b.title, "author", b.author,
                "shortIntro", shortIntro(b), "isSerial", b.status == 1);
    }

    private Map<String, Object> articleMaster(Book b) {
        Category major = majorOfMinor.get(b.minor);
        return map("id", Integer.valueOf(b.siteId), "siteId", b.siteId, "authorName", b.author, "novelCover", cover(b),
                "wordCount", wordCount(b), "novelStatus", b.status, "gender", Integer.valueOf(major.type),
                "categoryMajor", major.id, "categoryMinor", b.minor, "novelIntro", b.intro, "novelName", b.title,
                "categoryName", minors.get(b.minor).category);
    }

    private Map<String, Object> bookcaseItem(Book b, String lastReadChapter) {
        Map<String, Object> item = articleMaster(b);
        item.put("lastUpdateChapter", chapterTitle(b, b.chapters));
        item.put("lastReadChapter", lastReadChapter);
        return item;
    }

    // ------------------------------------------------------------------ JSON helpers

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }

    private static Object ok(Object data) {
        return map("code", OK, "msg", "ok", "data", data);
    }

    private static Object fail(int code, String msg) {
        return map("code", code, "msg", msg);
    }

    /** pageIndex from 1; total is the page count */
    private static Map<String, Object> page(List<Object> items, int pageIndex, String key) {
        int from = Math.min(items.size(), Math.max(0, (pageIndex - 1) * PAGE_SIZE));
        return map("total", (items.size() + PAGE_SIZE - 1) / PAGE_SIZE,
                key, new ArrayList<>(items.subList(from, Math.min(items.size(), from + PAGE_SIZE))));
    }

    // ------------------------------------------------------------------ images

    /** a solid-colour RGB PNG */
    private static byte[] png(int width, int height, int rgb) throws IOException {
        byte[] row = new byte[1 + 3 * width]; // filter byte 0, then the pixels
        for (int x = 0; x < width; x++) {
            row[1 + 3 * x] = (byte) (rgb >> 16);
            row[2 + 3 * x] = (byte) (rgb >> 8);
            row[3 + 3 * x] = (byte) rgb;
        }
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
            for (int y = 0; y < height; y++) z.write(row);
        }
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        DataOutputStream h = new DataOutputStream(header);
        h.writeInt(width);
        h.writeInt(height);
        h.write(new byte[]{8, 2, 0, 0, 0}); // 8 bits per channel, RGB
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        chunk(out, "IHDR", header.toByteArray());
        chunk(out, "IDAT", pixels.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] bytes) throws IOException {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(bytes);
        DataOutputStream d = new DataOutputStream(out);
        d.writeInt(bytes.length);
        d.write(name);
        d.write(bytes);
        d.writeInt((int) crc.getValue());
    }
}
