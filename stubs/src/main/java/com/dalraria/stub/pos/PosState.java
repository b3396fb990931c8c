// Stand-in POS server for tests (see stubs/README.md): the kitchen state it serves - catalogue,
// KOTs and their lines - seeded from pos-data.json with times relative to the server's start, and
// the '~' strings of the KDS app's mappers (data/mapper/DashboardMappers.kt).
package com.dalraria.stub.pos;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class PosState {
    static final String PENDING = "pending", DELIVERED = "delivered", DELETED = "deleted";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    // Shape of pos-data.json.
    record Seed(Restaurant restaurant, List<Kitchen> kitchens, List<Table> tables, List<Category> menu, List<KotSeed> kots) {}
    record Restaurant(int id, String name) {}
    record Kitchen(int id, String name) {}
    record Table(int id, String name, int kitchen, int serviceMinutes) {}
    record Category(int id, String name, List<Item> items) {}
    record Item(int id, String name, int nonVeg, double price, int kitchen, int serviceMinutes) {}
    record KotSeed(int id, int table, String waiter, int cover, int priority, int minutesAgo, List<LineSeed> lines) {}
    record LineSeed(int id, int item, int qty, String variant, int seat, List<String> instructions,
                    String status, Integer deliveredMinutesAgo) {}

    static final class Kot {
        final KotSeed seed;
        final LocalDateTime openedAt;
        final List<Line> lines = new ArrayList<>();
        Kot(KotSeed seed, LocalDateTime openedAt) { this.seed = seed; this.openedAt = openedAt; }
    }

    static final class Line {
        final LineSeed seed;
        final Kot kot;
        final Item item;
        String status;
        int qty;
        LocalDateTime deliveredAt;
        long changed, edited;   // the state's version at the last status change / quantity edit (seeded: 0)
        Line(LineSeed seed, Kot kot, Item item) { this.seed = seed; this.kot = kot; this.item = item; qty = seed.qty(); }
    }

    private final Seed seed;
    private final Map<Integer, Kot> kots = new LinkedHashMap<>();
    private final Map<Integer, Line> lines = new LinkedHashMap<>();
    private long lastChange = System.currentTimeMillis();
    private long version;   // counts the changes since the start

    PosState(String resource, LocalDateTime start) {
        try (Reader in = new InputStreamReader(PosState.class.getResourceAsStream(resource), StandardCharsets.UTF_8)) {
            seed = new Gson().fromJson(in, Seed.class);
        } catch (Exception e) {
            throw new IllegalStateException("cannot read " + resource, e);
        }
        Map<Integer, Item> items = new LinkedHashMap<>();
        seed.menu().forEach(c -> c.items().forEach(i -> items.put(i.id(), i)));
        for (KotSeed k : seed.kots()) {
            Kot kot = new Kot(k, ago(start, k.minutesAgo()));
            kots.put(k.id(), kot);
            for (LineSeed l : k.lines()) {
                Line line = new Line(l, kot, items.get(l.item()));
                line.status = l.status();
                if (l.deliveredMinutesAgo() != null) line.deliveredAt = ago(start, l.deliveredMinutesAgo());
                kot.lines.add(line);
                lines.put(l.id(), line);
            }
        }
    }

    /** start minus minutes, but not before the start's midnight, so every seeded line is today's. */
    private static LocalDateTime ago(LocalDateTime start, int minutes) {
        LocalDateTime t = start.minusMinutes(minutes);
        return t.toLocalDate().isBefore(start.toLocalDate()) ? start.toLocalDate().atStartOfDay() : t;
    }

    /** Handshake pv (SyncPayload): as, kit_cat, tables, menu. */
    JsonObject catalogue(int sid) {
        JsonObject as = new JsonObject();
        as.addProperty("sid", sid);
        as.addProperty("rn", seed.restaurant().name());
        as.addProperty("ri", seed.restaurant().id());
        as.addProperty("isdt", 1);
        JsonArray kitCat = new JsonArray();
        seed.kitchens().forEach(k -> kitCat.add(k.id() + "~" + k.name()));
        JsonArray tables = new JsonArray();
        seed.tables().forEach(t -> tables.add(t.id() + "~" + t.name() + "~" + t.kitchen() + "~" + t.serviceMinutes() + "~0"));
        JsonArray menu = new JsonArray();
        for (Category c : seed.menu()) {
            JsonArray items = new JsonArray();
            for (Item i : c.items()) {
                JsonObject o = new JsonObject();
                o.addProperty("item_id", i.id());
                o.addProperty("item_cat_id", c.id());
                o.addProperty("is_nonveg", i.nonVeg());
                o.addProperty("item_name", i.name());
                o.addProperty("item_price", i.price());
                o.addProperty("kitchen_cat_id", i.kitchen());
                o.addProperty("delivery_time", i.serviceMinutes());
                items.add(o);
            }
            JsonObject cat = new JsonObject();
            cat.addProperty("category_name", c.name());
            cat.addProperty("item_cat_id", c.id());
            cat.add("items", items);
            menu.add(cat);
        }
        JsonObject pv = new JsonObject();
        pv.add("as", as);
        pv.add("kit_cat", kitCat);
        pv.add("tables", tables);
        pv.add("menu", menu);
        return pv;
    }

    /** ca 51: pending lines of the dates; edited_items / deleted_items = lines edited / deleted after version {@code since}. */
    JsonObject pending(LocalDate from, LocalDate to, long since) {
        JsonArray items = new JsonArray();
        List<String> edited = new ArrayList<>(), deleted = new ArrayList<>();
        for (Line l : sorted(from, to)) {
            if (l.status.equals(PENDING)) items.add(dto(l, head(l) + "~" + TIME.format(l.kot.openedAt) + "~" + l.seed.seat()));
            if (l.status.equals(PENDING) && l.edited > since) edited.add(String.valueOf(l.seed.id()));
            if (l.status.equals(DELETED) && l.changed > since) deleted.add(String.valueOf(l.seed.id()));
        }
        JsonObject pv = new JsonObject();
        pv.addProperty("updated", 1);
        pv.addProperty("lst", lastChange);
        pv.add("pending_items", items);
        pv.addProperty("edited_items", String.join(",", edited));
        pv.addProperty("deleted_items", String.join(",", deleted));
        return pv;
    }

    /** ca 52: Item7 = itemId~qty~variant~tableId~orderedAt~seat~minutesTaken. */
    JsonObject delivered(LocalDate from, LocalDate to) {
        JsonArray items = new JsonArray();
        for (Line l : sorted(from, to)) {
            if (!l.status.equals(DELIVERED)) continue;
            long took = Math.max(0, Duration.between(l.kot.openedAt, l.deliveredAt).toMinutes());
            items.add(dto(l, head(l) + "~" + TIME.format(l.kot.openedAt) + "~" + l.seed.seat() + "~" + took));
        }
        JsonObject pv = new JsonObject();
        pv.add("delivered_items", items);
        return pv;
    }

    /** ca 53: Item5 = itemId~qty~variant~tableId~seat. */
    JsonObject deleted(LocalDate from, LocalDate to) {
        JsonArray items = new JsonArray();
        for (Line l : sorted(from, to)) {
            if (l.status.equals(DELETED)) items.add(dto(l, head(l) + "~" + l.seed.seat()));
        }
        JsonObject pv = new JsonObject();
        pv.add("deleted_items", items);
        return pv;
    }

    /** ca 54: KOTs of the dates that still have a pending line; header + its non-deleted lines. */
    JsonObject activeKots(LocalDate from, LocalDate to) {
        JsonArray out = new JsonArray();
        for (Kot k : kots.values()) {
            if (!inDates(k.openedAt, from, to) || k.lines.stream().noneMatch(l -> l.status.equals(PENDING))) continue;
            JsonArray items = new JsonArray();
            int qty = 0;
            for (Line l : k.lines) {
                if (l.status.equals(DELETED)) continue;
                qty += l.qty;
                String name = l.item == null ? String.valueOf(l.seed.item()) : l.item.name();
                items.add(dto(l, name + "~" + l.qty + "~" + l.seed.variant() + "~"
                        + (l.status.equals(DELIVERED) ? 1 : 0) + "~" + k.seed.table()));
            }
            KotSeed s = k.seed;
            JsonObject kot = new JsonObject();
            kot.addProperty("kot", s.id() + "~" + s.table() + "~" + (s.waiter() == null ? "--" : s.waiter()) + "~"
                    + s.cover() + "~" + qty + "~" + s.priority() + "~" + TIME.format(k.openedAt));
            kot.add("items", items);
            out.add(kot);
        }
        JsonObject pv = new JsonObject();
        pv.add("active_kots", out);
        return pv;
    }

    /** ca 55: isd 1 = delivered, 0 = back to pending, -1 = deleted. Returns an error text or null. */
    String apply(List<Integer> ids, int isd, LocalDateTime now) {
        String to = isd == 1 ? DELIVERED : isd == 0 ? PENDING : isd == -1 ? DELETED : null;
        if (to == null) return "Unknown isd " + isd;
        if (ids.isEmpty()) return "No kot_ids";
        for (int id : ids) if (!lines.containsKey(id)) return "Unknown kot_id " + id;
        version++;
        for (int id : ids) {
            Line l = lines.get(id);
            if (l.status.equals(to)) continue;
            l.status = to;
            l.deliveredAt = to.equals(DELIVERED) ? now : null;
            l.changed = version;
        }
        lastChange = System.currentTimeMillis();
        return null;
    }

    /** A till's quantity change of a pending line. Returns an error text or null. */
    String edit(int id, int qty) {
        Line l = lines.get(id);
        if (l == null) return "Unknown line " + id;
        if (!l.status.equals(PENDING)) return "Line " + id + " is " + l.status + ", not pending";
        if (qty < 1) return "Quantity must be at least 1";
        l.qty = qty;
        l.edited = ++version;
        lastChange = System.currentTimeMillis();
        return null;
    }

    long version() { return version; }

    /** The KOT id for a KOT id or for a line id (the app prints with either), or null. */
    Integer kotOf(int id) {
        if (kots.containsKey(id)) return id;
        Line l = lines.get(id);
        return l == null ? null : l.kot.seed.id();
    }

    Line line(int id) { return lines.get(id); }

    private static String head(Line l) {
        return l.seed.item() + "~" + l.qty + "~" + l.seed.variant() + "~" + l.kot.seed.table();
    }

    private static JsonObject dto(Line l, String i) {
        JsonObject o = new JsonObject();
        o.addProperty("kot_id", l.seed.id());
        o.addProperty("i", i);
        List<String> spi = l.seed.instructions();
        if (spi != null && !spi.isEmpty()) o.addProperty("spi", new Gson().toJson(spi));
        return o;
    }

    private List<Line> sorted(LocalDate from, LocalDate to) {
        return lines.values().stream().filter(l -> inDates(l.kot.openedAt, from, to))
                .sorted(Comparator.comparing((Line l) -> l.kot.openedAt).thenComparingInt(l -> l.seed.id())).toList();
    }

    private static boolean inDates(LocalDateTime t, LocalDate from, LocalDate to) {
        LocalDate d = t.toLocalDate();
        return (from == null || !d.isBefore(from)) && (to == null || !d.isAfter(to));
    }
}
