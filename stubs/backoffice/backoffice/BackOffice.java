// Stand-in for the back office that both programs talk to (its servers can't be had): REST for the newer program, JSON-RPC and image upload for the older.
package backoffice;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The back office on 127.0.0.1. Its users and lookup tables are the arrays of
 * stubs/backoffice/data.json; each row gets a sequence number and a change time when it is loaded
 * or changed. What it is sent it keeps in memory under the REST path, the JSON-RPC type or
 * "upload", and answers with GET /stored/&lt;name&gt;.
 * Newer program: POST oauth2/token, then POST api/... with the bearer token. Older program: POST
 * /rpc (JSON-RPC method RequestData) and POST /upload.
 */
public class BackOffice implements HttpHandler {

    public static final int PORT = 18080;
    static final String DATA_FILE = "stubs/backoffice/data.json";
    /** Dates as the newer program's RetrofitClient writes them; data.json and the older program use it too. */
    static final String DATE = "yyyy-MM-dd'T'HH:mm:ss";
    static final long TOKEN_SECONDS = 12 * 3600;
    static final String AUTH_FAILED = "The user could not be authenticated: unknown user name or wrong password.";

    /** Lookup paths of the newer program and the data.json table each serves. */
    static final Map<String, String> PATHS = new HashMap<>();
    /** Field names of the newer program that the older program spells otherwise. */
    static final Map<String, String> OLD_NAMES = new HashMap<>();
    /** The older program's lists of ids, with the name of the id in each item. */
    static final Map<String, String> OLD_LIST_IDS = new HashMap<>();

    static {
        String[] paths = {
                "api/checklist/POWRiskAssessment", "POWRiskAssessment", "api/checklist/PlantDefect", "PlantDefectChecklist",
                "api/checklist/Vehicle", "VehicleChecklist", "api/checklist/VehicleReasonFail", "VehicleChecklistReasonFailed",
                "api/lookup/Incident", "Incident", "api/job", "Job", "api/job/NonProductive", "NonProductiveJob",
                "api/lookup/LabourVariationReason", "LabourVariationReason", "api/lookup/Material", "Material",
                "api/lookup/MaterialColour", "MaterialColour", "api/lookup/MaterialPaint", "MaterialPaint",
                "api/lookup/MaterialType", "MaterialType", "api/lookup/Operative", "Operative",
                "api/lookup/PersonInstructing", "PersonInstructing", "api/lookup/Plant", "Plant",
                "api/roadlining/types", "RoadLiningType", "api/roadlining/categories", "RoadliningCategory",
                "api/roadlining/colours", "RoadliningColour", "api/roadlining/items", "RoadliningItem",
                "api/lookup/StockLocation", "StockLocation", "api/lookup/StockTakeDescription", "StockTakeDescription",
                "api/surface/Condition", "SurfaceCondition", "api/surface/DressingType", "SurfaceDressingType",
                "api/surface/Type", "SurfaceType", "api/vehicle", "Vehicle",
                "api/lookup/WaitingTimeReason", "WaitingTimeReason", "api/lookup/WeatherCondition", "WeatherCondition"};
        for (int i = 0; i < paths.length; i += 2)
            PATHS.put(paths[i], paths[i + 1]);
        String[] names = {"Incendent", "Incident", "PlantFK", "PlantId", "VehicleFK", "VehicleId", "MobileUserFK", "MobileUserId",
                "CustomerFK", "CustomerId", "SORItems", "ScheduleOfRates", "Password", "UserPasswordHash"};
        for (int i = 0; i < names.length; i += 2)
            OLD_NAMES.put(names[i], names[i + 1]);
        OLD_LIST_IDS.put("ScheduleOfRates", "RoadliningItemId");
        OLD_LIST_IDS.put("StockLocations", "StockLocationId");
        OLD_LIST_IDS.put("Plants", "PlantId");
    }

    private static HttpServer server;
    private static int port = PORT;

    private final JsonObject data;
    private final Map<String, JsonArray> stored = new HashMap<>();
    /** One fixed signing key, so that a token one running back office gave is good at another that takes over the port. */
    private final byte[] secret = "ws-back-office-token-signing-key".getBytes(StandardCharsets.UTF_8);
    private long seq = 0;

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : PORT);
        System.out.println(server != null ? "Back office listening on http://127.0.0.1:" + port + "/" : "Port " + port + " is taken: is a back office running already?");
    }

    /**
     * Starts the back office once; a port already taken is taken to be a back office already running (another
     * program's), and this one takes the port over when that one ends.
     */
    public static synchronized void start(int port) throws IOException {
        if (server != null)
            return;
        BackOffice.port = port;
        if (bind() || waiting)
            return;
        waiting = true;
        Thread later = new Thread(() -> {
            try {
                while (!bind())
                    Thread.sleep(200);
            } catch (IOException | InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }, "back office waiting for its port");
        later.setDaemon(true);
        later.start();
    }

    private static boolean waiting;

    private static synchronized boolean bind() throws IOException {
        if (server != null)
            return true;
        HttpServer httpServer;
        try {
            httpServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (BindException e) {
            return false;
        }
        httpServer.createContext("/", new BackOffice(JsonParser.parseString(new String(Files.readAllBytes(Paths.get(DATA_FILE)), StandardCharsets.UTF_8)).getAsJsonObject()));
        httpServer.start();
        server = httpServer;
        return true;
    }

    /** What the back office was sent under name (a REST path, a JSON-RPC type or "upload"), read over HTTP. */
    public static JsonArray stored(String name) throws IOException {
        try (InputStream in = new URL("http://127.0.0.1:" + port + "/stored/" + name).openStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonArray();
        }
    }

    BackOffice(JsonObject data) {
        this.data = data;
        if (!data.has("DRSNumber"))
            data.add("DRSNumber", new JsonArray());
        for (Map.Entry<String, JsonElement> table : data.entrySet())
            if (table.getValue().isJsonArray())
                for (JsonElement row : table.getValue().getAsJsonArray())
                    changed(row.getAsJsonObject());
    }

    /** An answer other than 200, with its body. */
    static class Refused extends RuntimeException {
        final int code;

        Refused(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        byte[] body = exchange.getRequestBody().readAllBytes();
        int code = 200;
        String reply;
        try {
            if (path.isEmpty())
                reply = ""; // the base address answers, as the newer program's connection test (QUERY_URL) expects
            else if (path.startsWith("stored/"))
                reply = stored.getOrDefault(path.substring(7), new JsonArray()).toString();
            else if (path.equals("rpc"))
                reply = rpc(JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject());
            else if (path.equals("upload"))
                reply = upload(exchange, body);
            else if (path.equals("oauth2/token"))
                reply = token(form(new String(body, StandardCharsets.UTF_8)));
            else
                reply = rest(path, body, exchange);
        } catch (Refused e) {
            code = e.code;
            reply = e.getMessage();
        } catch (RuntimeException e) {
            code = 400;
            reply = "Bad request: " + e;
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private void keep(String name, JsonElement what) {
        stored.computeIfAbsent(name, k -> new JsonArray()).add(what);
    }

    /** Gives row the next sequence number and the time of now, as the mark of a change. */
    private void changed(JsonObject row) {
        row.addProperty("_seq", ++seq);
        row.addProperty("_changed", System.currentTimeMillis());
    }

    private JsonArray table(String name) {
        return data.getAsJsonArray(name);
    }

    private JsonObject find(String table, String field, JsonElement value) {
        for (JsonElement row : table(table))
            if (value != null && value.equals(row.getAsJsonObject().get(field)))
                return row.getAsJsonObject();
        return null;
    }

    private long tableSeq(String name) {
        long max = 0;
        if (table(name) != null)
            for (JsonElement row : table(name))
                max = Math.max(max, row.getAsJsonObject().get("_seq").getAsLong());
        return max;
    }

    /** The DRS number for a DRS GUID: the one given before, or the next one. */
    private String drsNo(JsonElement drsGuid) {
        JsonObject row = find("DRSNumber", "DRSGUID", drsGuid);
        if (row == null) {
            row = new JsonObject();
            row.add("DRSGUID", drsGuid);
            row.addProperty("DRSNo", String.valueOf(data.get("FirstDRSNo").getAsLong() + table("DRSNumber").size()));
            changed(row);
            table("DRSNumber").add(row);
        }
        return row.get("DRSNo").getAsString();
    }

    private static JsonObject copy(JsonObject row) {
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> field : row.entrySet())
            if (!field.getKey().startsWith("_"))
                out.add(field.getKey(), field.getValue());
        return out;
    }

    //region Newer program: REST

    private static Map<String, String> form(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&"))
            if (pair.contains("="))
                form.put(URLDecoder.decode(pair.substring(0, pair.indexOf('=')), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(pair.indexOf('=') + 1), StandardCharsets.UTF_8));
        return form;
    }

    private String sign(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret, "HmacSHA256"));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A signed JWT for a known, enabled user with the right password. */
    private String token(Map<String, String> form) {
        JsonObject user = find("Users", "UserName", new JsonPrimitive(String.valueOf(form.get("username"))));
        if (!"password".equals(form.get("grant_type")) || user == null || !user.get("UserEnabled").getAsBoolean()
                || !user.get("Password").getAsString().equals(form.get("password")))
            throw new Refused(400, "{\"error\":\"invalid_grant\",\"error_description\":\"The user name or password is incorrect.\"}");
        JsonObject claims = new JsonObject();
        claims.addProperty("unique_name", user.get("UserName").getAsString());
        JsonObject operative = find("Operative", "MobileUserFK", user.get("SystemUserID"));
        if (operative != null)
            claims.add("ws.claims.operativeID", operative.get("OperativePK"));
        claims.addProperty("exp", System.currentTimeMillis() / 1000 + TOKEN_SECONDS);
        // The app reads the payload with android.util.Base64.DEFAULT, which knows only the standard alphabet.
        String unsigned = Base64.getUrlEncoder().withoutPadding().encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8))
                + "." + Base64.getEncoder().withoutPadding().encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8));
        JsonObject answer = new JsonObject();
        answer.addProperty("access_token", unsigned + "." + sign(unsigned));
        return answer.toString();
    }

    private void checkToken(HttpExchange exchange) {
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        String[] parts = auth == null || !auth.startsWith("Bearer ") ? new String[0] : auth.substring(7).split("\\.");
        if (parts.length != 3 || !sign(parts[0] + "." + parts[1]).equals(parts[2]))
            throw new Refused(401, "No valid bearer token");
        JsonObject claims = JsonParser.parseString(new String(Base64.getDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
        if (claims.get("exp").getAsLong() * 1000 < System.currentTimeMillis())
            throw new Refused(401, "The token has expired");
    }

    private String rest(String path, byte[] body, HttpExchange exchange) {
        checkToken(exchange);
        String text = new String(body, StandardCharsets.UTF_8);
        String table = PATHS.get(path);
        if (table != null) {
            // Rows changed since LastSynchroniseDate; every row when the body is empty or has no date.
            long since = Long.MIN_VALUE;
            JsonElement date = text.isEmpty() ? null : JsonParser.parseString(text).getAsJsonObject().get("LastSynchroniseDate");
            if (date != null && !date.isJsonNull()) {
                try {
                    since = new SimpleDateFormat(DATE).parse(date.getAsString()).getTime();
                } catch (ParseException e) {
                    throw new Refused(400, "LastSynchroniseDate is not " + DATE);
                }
            }
            JsonArray answer = new JsonArray();
            for (JsonElement row : table(table))
                if (row.getAsJsonObject().get("_changed").getAsLong() > since)
                    answer.add(copy(row.getAsJsonObject()));
            return answer.toString();
        }
        if (path.equals("api/database")) {
            keep(path, multipartFile(exchange.getRequestHeaders().getFirst("Content-Type"), body));
            return "";
        }
        if (!path.equals("api/submit/endofday") && !path.equals("api/submit/data") && !path.equals("api/submit/vehiclechecklist")
                && !path.equals("api/submit/stocktake") && !path.equals("api/Log/error"))
            throw new Refused(404, "No such call: " + path);
        JsonElement sent = JsonParser.parseString(text);
        if (!path.equals("api/submit/endofday")) {
            keep(path, sent);
            return "";
        }
        // The end of day: each DRS that is to be sent gets its DRS number.
        JsonArray answer = new JsonArray();
        for (JsonElement job : sent.getAsJsonObject().getAsJsonArray("Jobs")) {
            if (find("Job", "JobPK", job.getAsJsonObject().get("JobID")) == null)
                throw new Refused(400, "Job " + job.getAsJsonObject().get("JobID") + " does not exist");
            for (JsonElement drs : job.getAsJsonObject().getAsJsonArray("DRSList")) {
                JsonObject model = drs.getAsJsonObject();
                if (!model.has("CheckToSend") || !model.get("CheckToSend").getAsBoolean())
                    continue;
                JsonObject number = new JsonObject();
                number.add("DRSPK", model.get("DRSPK"));
                number.addProperty("DRSNo", drsNo(model.get("DRSGUID")));
                answer.add(number);
            }
        }
        keep(path, sent);
        return answer.toString();
    }

    /** The part named "file" of a multipart body: its file name and content. */
    private static JsonObject multipartFile(String contentType, byte[] body) {
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9);
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd > 0 && part.substring(0, headerEnd).contains("name=\"file\"")) {
                Matcher name = Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, headerEnd));
                JsonObject file = new JsonObject();
                file.addProperty("FileName", name.find() ? name.group(1) : "");
                file.addProperty("Content", Base64.getEncoder().encodeToString(part.substring(headerEnd + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1)));
                return file;
            }
        }
        throw new Refused(400, "No part named file");
    }

    //endregion

    //region Older program: JSON-RPC and upload

    private String rpc(JsonObject request) {
        JsonObject response = new JsonObject();
        response.add("id", request.get("id"));
        if (!"RequestData".equals(request.get("method").getAsString())) {
            JsonObject error = new JsonObject();
            error.addProperty("code", -32601);
            error.addProperty("message", "Method not found: " + request.get("method").getAsString());
            response.add("error", error);
            return response.toString();
        }
        JsonObject message = request.getAsJsonArray("params").get(0).getAsJsonObject();
        JsonObject reply = new JsonObject();
        reply.add("Header", message.get("Header"));
        reply.add("Body", requestData(message.getAsJsonObject("Header"), message.getAsJsonObject("Body")));
        JsonObject envelope = new JsonObject();
        envelope.add("Message", reply);
        response.addProperty("result", envelope.toString());
        response.add("error", JsonNull.INSTANCE);
        return response.toString();
    }

    static String md5(String text) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private JsonObject requestData(JsonObject header, JsonObject body) {
        String type = header.get("Type").getAsString();
        JsonObject answer = new JsonObject();
        if (!type.equals("GetUsers") && !type.equals("TableSeq")) {
            JsonObject user = find("Users", "UserName", header.get("Username"));
            if (user == null || !user.get("UserEnabled").getAsBoolean() || !md5(user.get("Password").getAsString()).equals(header.get("PasswordHash").getAsString())) {
                answer.addProperty("ErrorDescription", AUTH_FAILED);
                return answer;
            }
        }
        if (type.equals("GetUsers")) {
            answer.add("Users", oldRows("Users", -1));
        } else if (type.equals("TableSeq")) {
            answer.addProperty("TableSeq", tableSeq(body.get("TableName").getAsString()));
        } else if (type.equals("GetDataSeqs")) {
            JsonObject seqs = new JsonObject();
            seqs.addProperty("ALL_TABLES", seq);
            for (Map.Entry<String, JsonElement> table : data.entrySet())
                if (table.getValue().isJsonArray())
                    seqs.addProperty(table.getKey(), tableSeq(table.getKey()));
            answer.add("TableSeqs", seqs);
        } else if (type.equals("GetGlobalSeqNumber")) {
            answer.addProperty("GlobalSeqNumber", seq);
        } else if (type.startsWith("Send")) {
            String refusal = send(type, body);
            answer.addProperty("Success", refusal == null ? "OK" : "NO");
            if (refusal != null)
                answer.addProperty("Information", refusal);
        } else if (type.startsWith("Get") && table(type.substring(3).replaceAll("s$", "")) != null) {
            // GetIncidents gives {UpdateSequence, Incidents[rows with a sequence above Sequence.No]}.
            String table = type.substring(3).replaceAll("s$", "");
            answer.addProperty("UpdateSequence", tableSeq(table));
            answer.add(table + "s", oldRows(table, body.getAsJsonObject("Sequence").get("No").getAsLong()));
        } else {
            answer.addProperty("ErrorDescription", "Unknown message type " + type);
        }
        return answer;
    }

    /** The rows of table above sequence after, with the older program's field names. */
    private JsonArray oldRows(String table, long after) {
        JsonArray rows = new JsonArray();
        for (JsonElement element : table(table)) {
            JsonObject row = element.getAsJsonObject();
            if (row.get("_seq").getAsLong() <= after)
                continue;
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> field : copy(row).entrySet()) {
                String name = field.getKey();
                JsonElement value = field.getValue();
                if (OLD_NAMES.containsKey(name))
                    name = OLD_NAMES.get(name);
                else if (name.endsWith("PK"))
                    name = "Id";
                else if (name.endsWith("FK"))
                    name = name.substring(0, name.length() - 2);
                if (name.equals("UserPasswordHash"))
                    value = new JsonPrimitive(md5(value.getAsString()));
                if (OLD_LIST_IDS.containsKey(name)) {
                    JsonArray items = new JsonArray();
                    for (JsonElement id : value.getAsJsonArray()) {
                        JsonObject item = new JsonObject();
                        item.add(OLD_LIST_IDS.get(name), id);
                        items.add(item);
                    }
                    value = items;
                }
                out.add(name, value);
            }
            if (table.equals("Job"))
                out.addProperty("IsNonProductive", find("NonProductiveJob", "JobFK", row.get("JobPK")) != null);
            if (!out.has("IsArchived"))
                out.addProperty("IsArchived", false);
            out.addProperty("TStamp", row.get("_seq").getAsString());
            rows.add(out);
        }
        return rows;
    }

    /** Keeps what a Send* type brings; returns why it is refused, or null. */
    private String send(String type, JsonObject body) {
        if (body.size() == 0)
            return "Nothing was sent";
        if (type.equals("SendDRS")) {
            JsonObject drs = body.getAsJsonObject("DRS");
            if (find("Job", "JobPK", drs.get("JobId")) == null)
                return "Job " + drs.get("JobId") + " does not exist";
            drsNo(drs.get("DRSGUID"));
        }
        keep(type, body);
        return null;
    }

    /** The image upload: the raw file as the body, what it is as headers. */
    private String upload(HttpExchange exchange, byte[] body) {
        JsonObject image = new JsonObject();
        for (String header : new String[]{"ObjectID", "DataGUID", "TSequence", "UUID", "FileType", "FilePath", "Title", "Description", "DataType", "Application"})
            image.addProperty(header, exchange.getRequestHeaders().getFirst(header));
        if (image.get("DataGUID").isJsonNull())
            throw new Refused(400, "No DataGUID");
        image.addProperty("Size", body.length);
        keep("upload", image);
        return "";
    }

    //endregion
}
