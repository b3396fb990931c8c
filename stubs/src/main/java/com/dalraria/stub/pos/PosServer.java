// Stand-in POS server for tests (see stubs/README.md): the POS WebSocket at ws://127.0.0.1:PORT/ws
// that the KDS app's SocketManager talks to. Answers the app's requests (ca 1, 51-56, 8, 90) from
// PosState and pushes 57 to the other sessions after a change. A till's changes on the POS side:
// edit(lineId, qty), delete(lineId), or command("edit 9006 3"), which main reads from standard
// input. Run alone: main(port), or in-process: PosServer.start(0).
package com.dalraria.stub.pos;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.java_websocket.WebSocket;
import org.java_websocket.drafts.Draft;
import org.java_websocket.exceptions.InvalidDataException;
import org.java_websocket.framing.CloseFrame;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.handshake.ServerHandshakeBuilder;
import org.java_websocket.server.WebSocketServer;

public final class PosServer {
    public static final String DATA = "/com/dalraria/stub/pos/pos-data.json";

    /** A print request (ca 56), recorded once per msgId. */
    public record PrintJob(String msgId, int kotId, int sid, LocalDateTime at) {}

    private record Session(int sid, int userId, String userName, String imei, String device) {}

    private final PosState state;
    private final Map<WebSocket, Session> sessions = new LinkedHashMap<>();
    private final Map<WebSocket, Long> seen = new LinkedHashMap<>();   // state version at each session's last 51 reply
    private final Map<String, PrintJob> prints = new LinkedHashMap<>();
    private int nextSid = 101;
    private final CountDownLatch started = new CountDownLatch(1);
    private volatile Exception startError;
    private final WebSocketServer ws;

    private PosServer(int port) {
        state = new PosState(DATA, LocalDateTime.now().withNano(0));
        ws = new WebSocketServer(new InetSocketAddress("127.0.0.1", port)) {
            @Override
            public ServerHandshakeBuilder onWebsocketHandshakeReceivedAsServer(WebSocket c, Draft d, ClientHandshake h)
                    throws InvalidDataException {
                if (!"/ws".equals(h.getResourceDescriptor())) throw new InvalidDataException(CloseFrame.POLICY_VALIDATION, "path must be /ws");
                return super.onWebsocketHandshakeReceivedAsServer(c, d, h);
            }
            @Override public void onStart() { started.countDown(); }
            @Override public void onOpen(WebSocket c, ClientHandshake h) {}
            @Override public void onClose(WebSocket c, int code, String reason, boolean remote) { closed(c); }
            @Override public void onMessage(WebSocket c, String text) { handle(c, text); }
            @Override public void onError(WebSocket c, Exception e) {
                if (c == null) { startError = e; started.countDown(); } else System.err.println("POS stub: " + e);
            }
        };
        ws.setReuseAddr(true);
    }

    /** Starts a server on 127.0.0.1:port (0 = a free port) and waits until it listens. */
    public static PosServer start(int port) {
        PosServer s = new PosServer(port);
        s.ws.start();
        try {
            if (!s.started.await(10, TimeUnit.SECONDS)) throw new IllegalStateException("POS stub did not start");
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
        if (s.startError != null) throw new IllegalStateException("POS stub cannot listen on port " + port, s.startError);
        return s;
    }

    public int port() { return ws.getPort(); }

    public void stop() {
        try {
            ws.stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Recorded print jobs by msgId, in arrival order. */
    public synchronized Map<String, PrintJob> printJobs() { return new LinkedHashMap<>(prints); }

    /** "pending", "delivered" or "deleted" for a line id (the kot_id of the item strings), or null. */
    public synchronized String lineStatus(int lineId) {
        PosState.Line l = state.line(lineId);
        return l == null ? null : l.status;
    }

    /** When a line was delivered, or null if it is not delivered. */
    public synchronized LocalDateTime deliveredAt(int lineId) {
        PosState.Line l = state.line(lineId);
        return l == null ? null : l.deliveredAt;
    }

    /** Connections that completed the handshake and have not logged out or closed. */
    public synchronized int sessionCount() { return sessions.size(); }

    private synchronized void closed(WebSocket c) { sessions.remove(c); seen.remove(c); }

    /** A till changes a pending line's quantity; sessions get 57 and the line id once under edited_items. Error text or null. */
    public synchronized String edit(int lineId, int qty) { return pushed(state.edit(lineId, qty), null); }

    /** A till deletes a line (as a 55 with isd -1); sessions get 57 and the line id once under deleted_items. Error text or null. */
    public synchronized String delete(int lineId) {
        return pushed(state.apply(List.of(lineId), -1, LocalDateTime.now().withNano(0)), null);
    }

    /** One standard-input command, "edit LINE QTY" or "delete LINE": applies it and returns a line saying what it did. */
    public String command(String line) {
        String[] w = line.trim().split("\\s+");
        try {
            String error = w[0].equals("edit") && w.length == 3 ? edit(Integer.parseInt(w[1]), Integer.parseInt(w[2]))
                    : w[0].equals("delete") && w.length == 2 ? delete(Integer.parseInt(w[1]))
                    : "commands: edit <lineId> <qty> | delete <lineId>";
            return error == null ? "done: " + line.trim() + " (57 pushed to " + sessionCount() + " sessions)" : error;
        } catch (NumberFormatException e) {
            return "not a number: " + e.getMessage();
        }
    }

    private synchronized void handle(WebSocket c, String text) {
        int ca = 0;
        try {
            JsonObject req = JsonParser.parseString(text).getAsJsonObject();
            ca = req.get("ca").getAsInt();
            JsonObject cv = req.has("cv") ? req.getAsJsonObject("cv") : new JsonObject();
            if (ca == 1) {
                Session s = new Session(nextSid++, num(req, "ui"), str(req, "un"), str(req, "imei"), str(req, "di"));
                sessions.put(c, s);
                seen.put(c, state.version());
                reply(c, 1, state.catalogue(s.sid()));
                return;
            }
            Session s = sessions.get(c);
            if (s == null) {
                JsonObject err = new JsonObject();
                err.addProperty("pa", 0);
                err.addProperty("pv", "Session expired");
                c.send(err.toString());
                return;
            }
            switch (ca) {
                case 51 -> {
                    reply(c, 51, state.pending(date(cv, "date"), date(cv, "date"), seen.get(c)));
                    seen.put(c, state.version());
                }
                case 52 -> reply(c, 52, state.delivered(date(cv, "from_date"), date(cv, "to_date")));
                case 53 -> reply(c, 53, state.deleted(date(cv, "from_date"), date(cv, "to_date")));
                case 54 -> reply(c, 54, state.activeKots(date(cv, "date"), date(cv, "date")));
                case 55 -> deliver(c, cv);
                case 56 -> print(c, s, req, cv);
                case 8 -> {
                    closed(c);
                    JsonObject pv = new JsonObject();
                    pv.addProperty("status", 1);
                    reply(c, 8, pv);
                }
                case 90 -> { }
                default -> System.err.println("POS stub: ignoring ca " + ca);
            }
        } catch (Exception e) {
            // No pv: the app reads this as a failed reply to its request.
            System.err.println("POS stub: bad request " + text + ": " + e);
            if (ca != 0 && ca != 90) {
                JsonObject err = new JsonObject();
                err.addProperty("pa", ca);
                err.addProperty("msg", String.valueOf(e.getMessage()));
                c.send(err.toString());
            }
        }
    }

    private void deliver(WebSocket c, JsonObject cv) {
        List<Integer> ids = new ArrayList<>();
        for (String id : cv.get("kot_ids").getAsString().split(",")) if (!id.isBlank()) ids.add(Integer.parseInt(id.trim()));
        String error = state.apply(ids, cv.get("isd").getAsInt(), LocalDateTime.now().withNano(0));
        reply(c, 55, status(error));
        pushed(error, c);
    }

    /** After a change (no error), pushes 57 to the open sessions but {@code except}; returns the error. */
    private String pushed(String error, WebSocket except) {
        if (error != null) return error;
        JsonObject push = new JsonObject();
        push.addProperty("pa", 57);
        push.add("pv", new JsonObject());
        sessions.keySet().stream().filter(o -> o != except && o.isOpen()).forEach(o -> o.send(push.toString()));
        return null;
    }

    private void print(WebSocket c, Session s, JsonObject req, JsonObject cv) {
        JsonElement id = cv.has("msgId") ? cv.get("msgId") : req.get("msgId");
        Integer kot = cv.has("kot_id") ? state.kotOf(cv.get("kot_id").getAsInt()) : null;
        String error = id == null || id.isJsonNull() ? "msgId missing" : kot == null ? "Unknown kot_id" : null;
        if (error == null) prints.putIfAbsent(id.getAsString(), new PrintJob(id.getAsString(), kot, s.sid(), LocalDateTime.now()));
        reply(c, 56, status(error));
    }

    private static JsonObject status(String error) {
        JsonObject pv = new JsonObject();
        pv.addProperty("status", error == null);
        pv.addProperty("message", error == null ? "OK" : error);
        return pv;
    }

    private static void reply(WebSocket c, int pa, JsonObject pv) {
        JsonObject out = new JsonObject();
        out.addProperty("pa", pa);
        out.add("pv", pv);
        c.send(out.toString());
    }

    private static LocalDate date(JsonObject cv, String key) {
        return cv.has(key) && !cv.get(key).getAsString().isBlank() ? LocalDate.parse(cv.get(key).getAsString()) : null;
    }

    private static String str(JsonObject o, String key) { return o.has(key) ? o.get(key).getAsString() : ""; }

    private static int num(JsonObject o, String key) { return o.has(key) ? o.get(key).getAsInt() : 0; }

    public static void main(String[] args) throws Exception {
        PosServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("POS stub listening on ws://127.0.0.1:" + server.port() + "/ws");
        System.out.println("commands: edit <lineId> <qty> | delete <lineId>");
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) if (!line.isBlank()) System.out.println(server.command(line));
        Thread.currentThread().join();
    }
}
