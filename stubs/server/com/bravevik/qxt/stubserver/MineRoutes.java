// Part of the backend stand-in (stubs/server): the routes for profile, banners, version, certification.
package com.bravevik.qxt.stubserver;

import com.google.gson.JsonObject;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class MineRoutes {
    /** The version code the stand-in offers as the newest (a test may lower it). */
    public static int latestVersionCode = 100004;
    private final Map<Integer, JsonObject> certifications = new HashMap<>();

    MineRoutes(StubServer server) {
        List<String> banners = new ArrayList<>();
        Color[] colors = {new Color(0x1E6FD9), new Color(0x2EAD5B), new Color(0xE08A1E)};
        for (int i = 0; i < colors.length; i++) {
            BufferedImage image = new BufferedImage(720, 300, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            g.setColor(colors[i]);
            g.fillRect(0, 0, 720, 300);
            g.setColor(Color.WHITE);
            g.fillOval(300 + i * 40, 90, 120, 120);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(image, "png", out);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            server.files.put("banner" + (i + 1) + ".png", out.toByteArray());
            banners.add("/files/banner" + (i + 1) + ".png");
        }
        server.files.put("qxt-newest.apk", apk());

        server.route("GET /mine/banners", r -> banners);
        server.route("GET /mine/profile", r -> server.profile(r.me()));
        server.route("POST /mine/profile", r -> {
            StubServer.Account a = r.me();
            String nick = r.param("nickName"), sex = r.param("sex"), description = r.param("description"), header = r.param("headerUrl");
            if (nick != null && nick.trim().isEmpty()) throw new StubServer.ApiError(400, "昵称不能为空");
            if (sex != null && !sex.equals("男") && !sex.equals("女")) throw new StubServer.ApiError(400, "性别不正确");
            if (header != null) stored(server, header);
            if (nick != null) a.nickName = nick.trim();
            if (sex != null) a.sex = sex;
            if (description != null) a.description = description;
            if (header != null) a.headerUrl = header;
            return server.profile(a);
        });
        server.route("GET /mine/version", r -> {
            JsonObject v = new JsonObject();
            v.addProperty("versionCode", latestVersionCode);
            v.addProperty("versionName", "1.0." + (latestVersionCode % 100));
            v.addProperty("url", "/files/qxt-newest.apk");
            return v;
        });
        server.route("GET /mine/certification", r -> certification(r.me().id));
        server.route("POST /mine/certification", r -> {
            JsonObject c = certification(r.me().id);
            for (String side : new String[]{"frontUrl", "reverseUrl"}) c.addProperty(side, stored(server, r.required(side)));
            c.addProperty("state", "submitted");
            return c;
        });
    }

    private JsonObject certification(int accountId) {
        return certifications.computeIfAbsent(accountId, id -> {
            JsonObject c = new JsonObject();
            c.addProperty("state", "none");
            return c;
        });
    }

    /** The path, when it names a file the stand-in holds. */
    private static String stored(StubServer server, String path) {
        if (!path.startsWith("/files/") || !server.files.containsKey(path.substring(7))) throw new StubServer.ApiError(400, "文件不存在");
        return path;
    }

    /** A small zip standing in for the newest installer. */
    private static byte[] apk() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.write("<manifest package=\"com.bravevik.qxt\"/>".getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
