/*
 * PcAgentStub: a stand-in for the family's PC agent, the server that PcEventMonitorService polls and
 * that can't be had here. It serves GET /api/summary on this machine's loopback address:
 * - only with the right X-CalnoVia-Token header, else HTTP 401;
 * - the events of a JSON file (an array, oldest first, as the agent appends them), reread on every
 *   request and sent newest first as {"ok":true,"events":[...]};
 * - given a key (base64url, as the app's pc_e2ee_key), the same summary as an encryptedSnapshot
 *   envelope: alg MCW-HMAC-SHA256-STREAM-v1, a random nonce, the payload XORed with the keystream
 *   HMAC-SHA256(key, nonce || big-endian 32-bit counter), tag = HMAC-SHA256(key, "mac" || nonce || ciphertext).
 *
 * Run with plain java, no build: java stubs/PcAgentStub.java <port, 0 for any> <events.json> <token> [key]
 */
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class PcAgentStub {
    static final String ALG = "MCW-HMAC-SHA256-STREAM-v1";

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args[0]);
        String eventsFile = args[1];
        String token = args[2];
        byte[] key = args.length > 3 ? Base64.getUrlDecoder().decode(args[3]) : null;

        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/summary", exchange -> {
            int code = 200;
            String body;
            try {
                if (!"GET".equals(exchange.getRequestMethod())) {
                    code = 405;
                    body = "{\"ok\":false,\"error\":\"GET only\"}";
                } else if (!token.equals(exchange.getRequestHeaders().getFirst("X-CalnoVia-Token"))) {
                    code = 401;
                    body = "{\"ok\":false,\"error\":\"bad token\"}";
                } else {
                    String events = new String(Files.readAllBytes(Paths.get(eventsFile)), StandardCharsets.UTF_8);
                    String summary = "{\"ok\":true,\"events\":" + newestFirst(events) + "}";
                    body = key == null ? summary : envelope(key, summary);
                }
            } catch (Exception e) {
                code = 500;
                body = "{\"ok\":false,\"error\":\"" + e.getClass().getSimpleName() + "\"}";
            }
            byte[] out = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(code, out.length);
            try (OutputStream stream = exchange.getResponseBody()) {
                stream.write(out);
            }
        });
        server.start();
        System.out.println("PC agent stub listening on http://127.0.0.1:" + server.getAddress().getPort());
    }

    /** Splits a JSON array into its top-level items and joins them again in reverse order. */
    static String newestFirst(String json) {
        List<String> items = new ArrayList<>();
        int depth = 0;
        int start = -1;
        boolean inString = false;
        for (int i = 0; i < json.length(); i++) {
            char c = json.charAt(i);
            if (inString) {
                if (c == '\\') i++;
                else if (c == '"') inString = false;
                continue;
            }
            if (depth == 1 && start < 0 && c != ',' && c != ']' && !Character.isWhitespace(c)) start = i;
            if (c == '"') inString = true;
            else if (c == '[' || c == '{') depth++;
            else if (c == ']' || c == '}') depth--;
            if (start >= 0 && (depth == 0 || depth == 1 && c == ',')) {
                items.add(json.substring(start, i).trim());
                start = -1;
            }
        }
        Collections.reverse(items);
        return "[" + String.join(",", items) + "]";
    }

    static String envelope(byte[] key, String summary) throws Exception {
        byte[] nonce = new byte[16];
        new SecureRandom().nextBytes(nonce);
        byte[] plain = summary.getBytes(StandardCharsets.UTF_8);
        byte[] ciphertext = new byte[plain.length];
        for (int offset = 0, counter = 0; offset < plain.length; counter++) {
            byte[] stream = hmac(key, ByteBuffer.allocate(nonce.length + 4).put(nonce).putInt(counter).array());
            for (int j = 0; j < stream.length && offset < plain.length; j++, offset++) {
                ciphertext[offset] = (byte) (plain[offset] ^ stream[j]);
            }
        }
        byte[] mac = "mac".getBytes(StandardCharsets.UTF_8);
        byte[] tag = hmac(key, ByteBuffer.allocate(mac.length + nonce.length + ciphertext.length)
                .put(mac).put(nonce).put(ciphertext).array());
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        return "{\"encryptedSnapshot\":{\"alg\":\"" + ALG + "\",\"nonce\":\"" + b64.encodeToString(nonce)
                + "\",\"ciphertext\":\"" + b64.encodeToString(ciphertext) + "\",\"tag\":\"" + b64.encodeToString(tag) + "\"}}";
    }

    static byte[] hmac(byte[] key, byte[] body) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key, "HmacSHA256"));
        return mac.doFinal(body);
    }
}
