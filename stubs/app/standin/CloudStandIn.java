// Stand-in for the cloud services the app calls (OpenAI-compatible ASR and LLM, Volcengine flash recognition, the hosted default service's offer and grants, the presence endpoint, the update manifest, the local models' list, the provider catalog): one local server on 127.0.0.1.
package app.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.MessageDigest;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

/**
 * Answers, on 127.0.0.1 at a free port, the routes that the client code in the build calls, each
 * answer computed from the request. No speech is recognised and no language model runs: a
 * transcript is a plain description of the WAV it was sent (length, rate, level), a chat answer
 * echoes the last user message (a transcript rewrite's: the transcript in its <asr_transcript> tag; a translation's: its
 * INPUT marked "[stand-in translation]"; an edit's: its delimited text with the VOICE INSTRUCTION after it in （）; a
 * re-layout's (你是排版编辑器): the text with a paragraph break after each 。). Grant routes always refuse, so the app's grant check stays in
 * force.
 *
 * <p>A page-plan request (its system message asks for directive lines starting "plan 1") is answered in that format by one
 * plain rule: "plan 1", a brief line (a reference note for recall, no relation), then for each block of the request's block
 * list, a "callout key" where the block's text states a decision or conclusion (决定, 结论, 最终, 确定) and a "callout caution"
 * where it names a condition or risk (如果, 风险, 注意, 必须), each only where the block's line offers that callout (可用), as
 * the prompt asks; no other block is laid out. Point a provider's base URL at {@link #baseUrl()} (OpenAI-compatible: baseUrl() + "/v1").
 *
 * <ul>
 *   <li>POST .../audio/transcriptions (multipart, Bearer key): {"text": description of the file part}</li>
 *   <li>POST .../chat/completions (Bearer key): one chat.completion, or SSE chunks when "stream" is true; 503 while
 *       {@link #chatDown} is set</li>
 *   <li>POST .../flash (Volcengine flash recognize, X-Api-Key): {"audio_info","result":{"text"}},
 *       X-Api-Status-Code 20000000, or 20000003 for silent audio</li>
 *   <li>POST .../services/aigc/multimodal-generation/generation (DashScope Fun-ASR file recognition,
 *       Bearer key, the WAV as a data URL in input.messages[].content[].audio): {"output":{"text"}}</li>
 *   <li>GET .../default-service/offers/current: the offer's envelope and policy, the asking platform adopted from
 *       its X-Vime-Client-Build, the other platforms not adopted (X-Vime-Stable-Result Ok)</li>
 *   <li>POST .../default-service/grants/{bootstrap,refresh,redeem-code}: 403 with an error body</li>
 *   <li>POST .../presence (a day record {"day","dayId"}): {"schemaVersion":2,"dayId","disposition"}</li>
 *   <li>GET .../android/manifest.json: the update manifest (format 1, the release channel) of the release given
 *       to {@link #publishRelease}, its APK and certificate digests computed here; 404 before one is given</li>
 *   <li>GET .../android/local-asr-models.json: the local models' list (format 1) of the models given to
 *       {@link #publishModel}, their archives (GET /models/{id}-{version}.zip, zipped here) and digests computed here;
 *       404 before one is given</li>
 *   <li>GET .../catalog (the provider catalog): an envelope {"keyId","payloadB64","signature"} signed with
 *       Ed25519 by a key of the stand-in's own (key id "cloud-stand-in"), not the app's editorial key, so
 *       the app refuses it; ETag the payload's SHA-256, and If-None-Match with it answers 304</li>
 *   <li>WebSocket at {@link #webSocketUrl()} (OpenAI realtime transcription): session.update is answered
 *       with session.updated, input_audio_buffer.append gathers the PCM, input_audio_buffer.commit with
 *       committed, one delta and completed, the transcript describing the gathered audio; and DashScope's
 *       duplex task (run-task, binary PCM frames, finish-task: task-started, an interim sentence for each further half second
 *       of audio, one final sentence, task-finished)</li>
 * </ul>
 */
public final class CloudStandIn implements AutoCloseable {
    public final HttpServer server;
    /** Every request path served, in order (a test can see that its client came here). */
    public final List<String> paths = new ArrayList<>();
    /** Every request body served, in the order of paths (UTF-8). */
    public final List<String> bodies = new ArrayList<>();
    /** While set, chat completions answer 503 (a test's failing LLM). */
    public volatile boolean chatDown;

    /** The WebSocket side (the JDK server has no upgrade), on a port of its own. */
    public final ServerSocket sockets;

    public CloudStandIn() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        sockets = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        Thread accept = new Thread(() -> {
            while (!sockets.isClosed()) {
                try {
                    Socket socket = sockets.accept();
                    Thread session = new Thread(() -> webSocket(socket), "cloud-stand-in-ws");
                    session.setDaemon(true);
                    session.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "cloud-stand-in-accept");
        accept.setDaemon(true);
        accept.start();
    }

    /** ws://127.0.0.1:port, with no trailing slash. */
    public String webSocketUrl() {
        return "ws://127.0.0.1:" + sockets.getLocalPort();
    }

    /** http://127.0.0.1:port, with no trailing slash. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @Override
    public void close() {
        server.stop(0);
        try {
            sockets.close();
        } catch (IOException ignored) {
        }
    }

    /** One WebSocket connection: the handshake, then the realtime transcription events. */
    private void webSocket(Socket socket) {
        try (Socket s = socket) {
            DataInputStream in = new DataInputStream(s.getInputStream());
            OutputStream out = s.getOutputStream();
            String path = "";
            String key = null;
            String auth = null;
            for (String line = readLine(in); !line.isEmpty(); line = readLine(in)) {
                if (line.startsWith("GET ")) path = line.split(" ")[1];
                int colon = line.indexOf(':');
                if (colon < 0) continue;
                String name = line.substring(0, colon).trim().toLowerCase(Locale.ROOT);
                if (name.equals("sec-websocket-key")) key = line.substring(colon + 1).trim();
                if (name.equals("authorization")) auth = line.substring(colon + 1).trim();
            }
            synchronized (paths) {
                paths.add(path);
            }
            if (key == null || auth == null || !auth.regionMatches(true, 0, "Bearer ", 0, 7) || auth.substring(7).isBlank()) {
                out.write("HTTP/1.1 401 Unauthorized\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                return;
            }
            String accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                    .digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(StandardCharsets.ISO_8859_1)));
            out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: "
                    + accept + "\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            out.flush();
            ByteArrayOutputStream pcm = new ByteArrayOutputStream();
            JsonElement liveTask = null;
            int sampleRate = 16000;
            int items = 0;
            while (true) {
                int first = in.readUnsignedByte();
                int second = in.readUnsignedByte();
                long length = second & 0x7f;
                if (length == 126) length = in.readUnsignedShort();
                else if (length == 127) length = in.readLong();
                byte[] mask = new byte[4];
                if ((second & 0x80) != 0) in.readFully(mask);
                byte[] payload = new byte[(int) length];
                in.readFully(payload);
                for (int i = 0; i < payload.length; i++) payload[i] ^= mask[i % 4];
                int opcode = first & 0x0f;
                if (opcode == 8) {
                    frame(out, 8, payload);
                    return;
                } else if (opcode == 9) {
                    frame(out, 10, payload);
                    continue;
                } else if (opcode == 2) {
                    // DashScope duplex: the audio comes as binary frames; each further half second heard is answered with
                    // an interim sentence (not ended) describing the audio so far.
                    int before = pcm.size() / 16000;
                    pcm.write(payload);
                    if (pcm.size() / 16000 > before && liveTask != null) {
                        WavInfo wav = WavInfo.read(pcm.toByteArray());
                        text(out, object("header", object("task_id", liveTask, "event", JsonElementKt.JsonPrimitive("result-generated")),
                                "payload", object("output", object("sentence", object("sentence_id", JsonElementKt.JsonPrimitive(0),
                                        "begin_time", JsonElementKt.JsonPrimitive(0), "end_time", JsonElementKt.JsonPrimitive(wav.millis()),
                                        "text", JsonElementKt.JsonPrimitive(describe(wav)), "sentence_end", JsonElementKt.JsonPrimitive(false))))));
                    }
                    continue;
                } else if (opcode != 1) {
                    continue;
                }
                JsonObject event = JsonElementKt.getJsonObject(Json.Default.parseToJsonElement(utf8(payload)));
                if (event.get("header") != null) {
                    // DashScope duplex: run-task is answered with task-started, finish-task with one
                    // final sentence describing the audio and task-finished, under the task's id.
                    JsonObject header = JsonElementKt.getJsonObject(event.get("header"));
                    JsonElement taskId = header.get("task_id");
                    String action = string(header.get("action"));
                    if (action.equals("run-task")) {
                        liveTask = taskId;
                        text(out, object("header", object("task_id", taskId, "event", JsonElementKt.JsonPrimitive("task-started")), "payload", object()));
                    } else if (action.equals("finish-task")) {
                        WavInfo wav = WavInfo.read(pcm.toByteArray());
                        pcm.reset();
                        text(out, object("header", object("task_id", taskId, "event", JsonElementKt.JsonPrimitive("result-generated")),
                                "payload", object("output", object("sentence", object("sentence_id", JsonElementKt.JsonPrimitive(0),
                                        "begin_time", JsonElementKt.JsonPrimitive(0), "end_time", JsonElementKt.JsonPrimitive(wav.millis()),
                                        "text", JsonElementKt.JsonPrimitive(describe(wav)), "sentence_end", JsonElementKt.JsonPrimitive(true))))));
                        text(out, object("header", object("task_id", taskId, "event", JsonElementKt.JsonPrimitive("task-finished")), "payload", object()));
                    }
                    continue;
                }
                String type = string(event.get("type"));
                if (type.equals("session.update")) {
                    String rate = event.toString().replaceAll(".*\"rate\":(\\d+).*", "$1");
                    if (rate.matches("\\d+")) sampleRate = Integer.parseInt(rate);
                    text(out, object("type", JsonElementKt.JsonPrimitive("session.updated"), "session", event.get("session")));
                } else if (type.equals("input_audio_buffer.append")) {
                    pcm.write(Base64.getDecoder().decode(string(event.get("audio"))));
                } else if (type.equals("input_audio_buffer.commit")) {
                    WavInfo wav = WavInfo.read(pcm.toByteArray());
                    wav.sampleRate = sampleRate;
                    String transcript = describe(wav);
                    pcm.reset();
                    JsonPrimitive item = JsonElementKt.JsonPrimitive("item_" + ++items);
                    text(out, object("type", JsonElementKt.JsonPrimitive("input_audio_buffer.committed"), "item_id", item));
                    text(out, object("type", JsonElementKt.JsonPrimitive("conversation.item.input_audio_transcription.delta"),
                            "item_id", item, "delta", JsonElementKt.JsonPrimitive(transcript)));
                    text(out, object("type", JsonElementKt.JsonPrimitive("conversation.item.input_audio_transcription.completed"),
                            "item_id", item, "transcript", JsonElementKt.JsonPrimitive(transcript)));
                }
            }
        } catch (Exception e) {
            // The client went away, or sent what no realtime client sends: the connection ends.
        }
    }

    private static String readLine(DataInputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        for (int c = in.read(); c != '\n'; c = in.read()) {
            if (c < 0) throw new IOException("connection closed");
            if (c != '\r') line.append((char) c);
        }
        return line.toString();
    }

    private static void text(OutputStream out, JsonObject event) throws IOException {
        frame(out, 1, event.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static synchronized void frame(OutputStream out, int opcode, byte[] payload) throws IOException {
        out.write(0x80 | opcode);
        if (payload.length < 126) {
            out.write(payload.length);
        } else if (payload.length < 65536) {
            out.write(126);
            out.write(payload.length >> 8);
            out.write(payload.length & 0xff);
        } else {
            out.write(127);
            out.write(ByteBuffer.allocate(8).putLong(payload.length).array());
        }
        out.write(payload);
        out.flush();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = exchange.getRequestBody().readAllBytes();
        synchronized (paths) {
            paths.add(path);
            bodies.add(new String(body, StandardCharsets.UTF_8));
        }
        try {
            if ("GET".equals(exchange.getRequestMethod()) && path.endsWith("/default-service/offers/current")) {
                offer(exchange);
            } else if ("GET".equals(exchange.getRequestMethod()) && path.endsWith("/android/manifest.json")) {
                manifest(exchange);
            } else if ("GET".equals(exchange.getRequestMethod()) && path.endsWith("/catalog")) {
                catalog(exchange);
            } else if ("GET".equals(exchange.getRequestMethod()) && path.endsWith("/android/local-asr-models.json")) {
                if (models.isEmpty()) sendJson(exchange, 404, error("not_found", "no model published"));
                else sendJson(exchange, 200, object("formatVersion", JsonElementKt.JsonPrimitive(1),
                        "generatedAt", JsonElementKt.JsonPrimitive(java.time.Instant.now().toString()),
                        "runtimeVersion", JsonElementKt.JsonPrimitive("1"), "models", new JsonArray(new ArrayList<>(models.values()))));
            } else if ("GET".equals(exchange.getRequestMethod()) && archives.containsKey(path)) {
                exchange.sendResponseHeaders(200, archives.get(path).length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(archives.get(path));
                }
            } else if (!"POST".equals(exchange.getRequestMethod())) {
                sendJson(exchange, 405, error("method_not_allowed", "only POST is served"));
            } else if (path.endsWith("/audio/transcriptions")) {
                transcription(exchange, body);
            } else if (path.endsWith("/chat/completions") && chatDown) {
                sendJson(exchange, 503, error("unavailable", "the chat service is down"));
            } else if (path.endsWith("/chat/completions")) {
                chat(exchange, body);
            } else if (path.endsWith("/flash")) {
                flash(exchange, body);
            } else if (path.endsWith("/services/aigc/multimodal-generation/generation")) {
                funAsr(exchange, body);
            } else if (path.contains("/default-service/grants/")) {
                // The grant check stays in force: bootstrap, refresh and redeem-code are refused.
                exchange.getResponseHeaders().add("X-Vime-Contract-Version", "2");
                sendJson(exchange, 403, error("grant_refused", "no grant is issued by the local stand-in ("
                        + path.substring(path.lastIndexOf('/') + 1) + ")"));
            } else if (path.endsWith("/presence")) {
                presence(exchange, body);
            } else {
                sendJson(exchange, 404, error("not_found", "no route " + path));
            }
        } catch (RuntimeException e) {
            sendJson(exchange, 400, error("invalid_request_error", String.valueOf(e.getMessage())));
        }
    }

    private static boolean bearer(HttpExchange exchange) {
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        return auth != null && auth.startsWith("Bearer ") && !auth.substring(7).isBlank();
    }

    private void transcription(HttpExchange exchange, byte[] body) throws IOException {
        if (!bearer(exchange)) {
            sendJson(exchange, 401, error("invalid_api_key", "missing API key"));
            return;
        }
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) {
            sendJson(exchange, 400, error("invalid_request_error", "not multipart"));
            return;
        }
        byte[] audio = formPart(body, type.substring(at + 9).replace("\"", ""), "file");
        if (audio == null) {
            sendJson(exchange, 400, error("invalid_request_error", "no file part"));
            return;
        }
        sendJson(exchange, 200, object("text", JsonElementKt.JsonPrimitive(describeWav(audio))));
    }

    private void flash(HttpExchange exchange, byte[] body) throws IOException {
        String key = exchange.getRequestHeaders().getFirst("X-Api-Key");
        if (key == null || key.isBlank()) {
            exchange.getResponseHeaders().add("X-Api-Status-Code", "45000001");
            sendJson(exchange, 401, error("invalid_api_key", "missing X-Api-Key"));
            return;
        }
        JsonObject request = JsonElementKt.getJsonObject(Json.Default.parseToJsonElement(utf8(body)));
        byte[] audio = Base64.getDecoder().decode(string(JsonElementKt.getJsonObject(request.get("audio")).get("data")));
        WavInfo wav = WavInfo.read(audio);
        // Volcengine marks audio without speech with 20000003 and an empty text.
        boolean silent = wav.peak == 0;
        exchange.getResponseHeaders().add("X-Api-Status-Code", silent ? "20000003" : "20000000");
        exchange.getResponseHeaders().add("X-Api-Message", silent ? "no valid speech" : "OK");
        sendJson(exchange, 200, object(
                "audio_info", object("duration", JsonElementKt.JsonPrimitive(wav.millis())),
                "result", object("text", JsonElementKt.JsonPrimitive(silent ? "" : describe(wav)))));
    }

    private void funAsr(HttpExchange exchange, byte[] body) throws IOException {
        if (!bearer(exchange)) {
            sendJson(exchange, 401, object("code", JsonElementKt.JsonPrimitive("InvalidApiKey"),
                    "message", JsonElementKt.JsonPrimitive("missing API key")));
            return;
        }
        JsonObject request = JsonElementKt.getJsonObject(Json.Default.parseToJsonElement(utf8(body)));
        String text = "";
        for (JsonElement message : JsonElementKt.getJsonArray(JsonElementKt.getJsonObject(request.get("input")).get("messages"))) {
            JsonElement content = JsonElementKt.getJsonObject(message).get("content");
            if (!(content instanceof JsonArray)) continue;
            for (JsonElement part : (JsonArray) content) {
                JsonElement audio = JsonElementKt.getJsonObject(part).get("audio");
                if (audio != null) {
                    String url = string(audio);
                    text = describeWav(Base64.getDecoder().decode(url.substring(url.indexOf(',') + 1)));
                }
            }
        }
        sendJson(exchange, 200, object("output", object("text", JsonElementKt.JsonPrimitive(text),
                "finish_reason", JsonElementKt.JsonPrimitive("stop")),
                "request_id", JsonElementKt.JsonPrimitive(Integer.toHexString(text.hashCode()))));
    }

    private void chat(HttpExchange exchange, byte[] body) throws IOException {
        if (!bearer(exchange)) {
            sendJson(exchange, 401, error("invalid_api_key", "missing API key"));
            return;
        }
        JsonObject request = JsonElementKt.getJsonObject(Json.Default.parseToJsonElement(utf8(body)));
        String model = request.get("model") == null ? "" : string(request.get("model"));
        String answer = "";
        String system = "";
        JsonArray messages = JsonElementKt.getJsonArray(request.get("messages"));
        for (JsonElement message : messages) {
            JsonObject m = JsonElementKt.getJsonObject(message);
            if ("user".equals(string(m.get("role")))) {
                answer = content(m.get("content"));
            } else if ("system".equals(string(m.get("role")))) {
                system = content(m.get("content"));
            }
        }
        if (system.contains("第 1 行固定为：plan 1")) {
            answer = pagePlan(answer);
        }
        int input = system.lastIndexOf("INPUT:\n");
        int instruction = system.lastIndexOf("VOICE INSTRUCTION:\n");
        if (instruction >= 0) {
            // An edit: the delimited text with the instruction's words after it, as "(instruction)".
            String text = system.substring(system.indexOf("---\n") + 4, system.lastIndexOf("\n---\n"));
            String said = system.substring(instruction + "VOICE INSTRUCTION:\n".length()).split("\n\n")[0].trim();
            answer = text + "（" + said + "）";
        } else if (input >= 0 && system.contains("translat")) {
            // A translation: its input, marked as translated.
            answer = "[stand-in translation] " + system.substring(input + "INPUT:\n".length()).trim();
        } else if (system.startsWith("你是排版编辑器")) {
            // A re-layout: a paragraph break after each sentence's full stop.
            answer = answer.replace("。", "。\n\n").trim();
        }
        // A transcript rewrite's message carries the transcript in its tag: the answer is that text alone.
        int open = answer.indexOf("<asr_transcript>\n");
        int close = answer.lastIndexOf("\n</asr_transcript>");
        if (open >= 0 && close > open) {
            answer = answer.substring(open + "<asr_transcript>\n".length(), close);
        }
        JsonElement stream = request.get("stream");
        String id = "chatcmpl-standin-" + Integer.toHexString(answer.hashCode());
        if (stream != null && "true".equals(JsonElementKt.getJsonPrimitive(stream).getContent())) {
            StringBuilder events = new StringBuilder();
            for (int i = 0; i < answer.length(); i += 8) {
                String piece = answer.substring(i, Math.min(answer.length(), i + 8));
                events.append("data: ").append(object("id", JsonElementKt.JsonPrimitive(id), "object", JsonElementKt.JsonPrimitive("chat.completion.chunk"),
                        "model", JsonElementKt.JsonPrimitive(model), "choices", array(object("index", JsonElementKt.JsonPrimitive(0),
                                "delta", object("content", JsonElementKt.JsonPrimitive(piece)), "finish_reason", JsonNull.INSTANCE)))).append("\n\n");
            }
            events.append("data: ").append(object("id", JsonElementKt.JsonPrimitive(id), "object", JsonElementKt.JsonPrimitive("chat.completion.chunk"),
                    "model", JsonElementKt.JsonPrimitive(model), "choices", array(object("index", JsonElementKt.JsonPrimitive(0),
                            "delta", object(), "finish_reason", JsonElementKt.JsonPrimitive("stop"))))).append("\n\n");
            events.append("data: [DONE]\n\n");
            send(exchange, 200, "text/event-stream; charset=utf-8", events.toString());
            return;
        }
        sendJson(exchange, 200, object(
                "id", JsonElementKt.JsonPrimitive(id),
                "object", JsonElementKt.JsonPrimitive("chat.completion"),
                "model", JsonElementKt.JsonPrimitive(model),
                "choices", array(object(
                        "index", JsonElementKt.JsonPrimitive(0),
                        "message", object("role", JsonElementKt.JsonPrimitive("assistant"), "content", JsonElementKt.JsonPrimitive(answer)),
                        "finish_reason", JsonElementKt.JsonPrimitive("stop"))),
                "usage", object(
                        "prompt_tokens", JsonElementKt.JsonPrimitive(utf8(body).length() / 4),
                        "completion_tokens", JsonElementKt.JsonPrimitive(answer.length()),
                        "total_tokens", JsonElementKt.JsonPrimitive(utf8(body).length() / 4 + answer.length()))));
    }

    /** A block line of the page-plan request: its id, the components it offers (可用) and its text. */
    private static final java.util.regex.Pattern BLOCK_LINE =
            java.util.regex.Pattern.compile("(?m)^\\[(b\\d+)\\] [^（：\\n]*(?:（[^）\\n]*?可用：([^）\\n]*)）)?：(.*)$");

    /** The page plan of a block list, by the rule at the top. */
    private static String pagePlan(String blockList) {
        StringBuilder plan = new StringBuilder("plan 1\nbrief type=reference purpose=recall relation=none\n");
        java.util.regex.Matcher block = BLOCK_LINE.matcher(blockList);
        while (block.find()) {
            List<String> offered = block.group(2) == null ? List.of() : List.of(block.group(2).split("、"));
            String text = block.group(3);
            if (offered.contains("callout key") && List.of("决定", "结论", "最终", "确定").stream().anyMatch(text::contains)) {
                plan.append("callout key ").append(block.group(1)).append('\n');
            } else if (offered.contains("callout caution") && List.of("如果", "风险", "注意", "必须").stream().anyMatch(text::contains)) {
                plan.append("callout caution ").append(block.group(1)).append('\n');
            }
        }
        return plan.toString();
    }

    /** The current offer, for the platform and client build the request names. */
    private void offer(HttpExchange exchange) throws IOException {
        String platform = exchange.getRequestHeaders().getFirst("X-Vime-Platform");
        long build = Long.parseLong(String.valueOf(exchange.getRequestHeaders().getFirst("X-Vime-Client-Build")));
        Map<String, JsonElement> rules = new LinkedHashMap<>();
        for (String each : List.of("android", "macos", "ios")) {
            rules.put(each, each.equals(platform)
                    ? object("adoption", JsonElementKt.JsonPrimitive("Adopted"), "minClientBuild", JsonElementKt.JsonPrimitive(build))
                    : object("adoption", JsonElementKt.JsonPrimitive("NotAdopted"), "minClientBuild", JsonNull.INSTANCE));
        }
        JsonObject policy = object(
                "policyId", JsonElementKt.JsonPrimitive("standin-" + platform + "-" + build),
                "environment", JsonElementKt.JsonPrimitive("production"),
                "audience", JsonElementKt.JsonPrimitive("vime.default-service.prod.v1"),
                "gatewayOriginId", JsonElementKt.JsonPrimitive("vime-qwen-proxy"),
                "unlimited", JsonElementKt.JsonPrimitive(false),
                "limitSeconds", JsonElementKt.JsonPrimitive(1800),
                "accessValiditySeconds", JsonElementKt.JsonPrimitive(30 * 86400),
                "quotaCycleSeconds", JsonElementKt.JsonPrimitive(30 * 86400),
                "renewalCapability", JsonElementKt.JsonPrimitive("VerificationCode"),
                "accessWindowKind", JsonElementKt.JsonPrimitive("FixedValidity"),
                "usageMeterKind", JsonElementKt.JsonPrimitive("TranscriptionDurationSecondsV1"),
                "allowedRoles", array(JsonElementKt.JsonPrimitive("asr"), JsonElementKt.JsonPrimitive("llm-gate")),
                "policyRevision", JsonElementKt.JsonPrimitive(1),
                "clientBuildRules", new JsonObject(rules));
        exchange.getResponseHeaders().add("X-Vime-Contract-Version", "2");
        exchange.getResponseHeaders().add("X-Vime-Stable-Result", "Ok");
        sendJson(exchange, 200, object("schemaVersion", JsonElementKt.JsonPrimitive(1),
                "contractVersion", JsonElementKt.JsonPrimitive(2), "serviceResult", JsonElementKt.JsonPrimitive("Ok"),
                "policy", policy));
    }

    private volatile JsonObject release;
    private final Map<String, JsonElement> models = new java.util.concurrent.ConcurrentHashMap<>();
    private final Map<String, byte[]> archives = new java.util.concurrent.ConcurrentHashMap<>();

    /**
     * A local model the model list names: its files zipped under the model's directory into an archive served here,
     * the archive's and each file's SHA-256 computed here.
     */
    public void publishModel(String id, String version, Map<String, byte[]> files) throws IOException {
        ByteArrayOutputStream archive = new ByteArrayOutputStream();
        Map<String, JsonElement> fileSha256 = new LinkedHashMap<>();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(archive)) {
            for (Map.Entry<String, byte[]> file : files.entrySet()) {
                zip.putNextEntry(new java.util.zip.ZipEntry(id + "/" + file.getKey()));
                zip.write(file.getValue());
                fileSha256.put(file.getKey(), JsonElementKt.JsonPrimitive(sha256(file.getValue())));
            }
        }
        String path = "/models/" + id + "-" + version + ".zip";
        archives.put(path, archive.toByteArray());
        List<JsonElement> names = new ArrayList<>();
        for (String name : files.keySet()) names.add(JsonElementKt.JsonPrimitive(name));
        models.put(id, object("id", JsonElementKt.JsonPrimitive(id), "displayName", JsonElementKt.JsonPrimitive(id),
                "version", JsonElementKt.JsonPrimitive(version), "status", JsonElementKt.JsonPrimitive("enabled"),
                "downloadUrl", JsonElementKt.JsonPrimitive(baseUrl() + path),
                "archiveBytes", JsonElementKt.JsonPrimitive(archive.size()),
                "archiveSha256", JsonElementKt.JsonPrimitive(sha256(archive.toByteArray())),
                "installDirName", JsonElementKt.JsonPrimitive(id), "requiredFiles", new JsonArray(names),
                "fileSha256", new JsonObject(fileSha256), "minVersionCode", JsonElementKt.JsonPrimitive(1)));
    }

    /** The release the update manifest describes: its version, APK bytes and signing certificate bytes. */
    public void publishRelease(String versionName, int versionCode, byte[] apk, byte[] certificate) {
        String apkName = "V_IME-v" + versionName + "-release.apk";
        release = object(
                "versionName", JsonElementKt.JsonPrimitive(versionName),
                "versionCode", JsonElementKt.JsonPrimitive(versionCode),
                "title", JsonElementKt.JsonPrimitive("V_IME " + versionName),
                "summary", JsonElementKt.JsonPrimitive(""),
                "releaseUrl", JsonElementKt.JsonPrimitive("https://github.com/example-user/V_IME_releases/releases/tag/android-v" + versionName),
                "apkName", JsonElementKt.JsonPrimitive(apkName),
                "apkUrl", JsonElementKt.JsonPrimitive("https://github.com/example-user/V_IME_releases/releases/download/android-v" + versionName + "/" + apkName),
                "apkSha256", JsonElementKt.JsonPrimitive(sha256(apk)),
                "certificateSha256", JsonElementKt.JsonPrimitive(sha256(certificate)),
                "apkOssUrl", JsonElementKt.JsonPrimitive("https://updates.example/downloads/android/" + versionName + "/" + versionCode + "/" + apkName));
    }

    private void manifest(HttpExchange exchange) throws IOException {
        JsonObject channel = release;
        if (channel == null) {
            sendJson(exchange, 404, error("not_found", "no release published"));
            return;
        }
        sendJson(exchange, 200, object("formatVersion", JsonElementKt.JsonPrimitive(1),
                "generatedAt", JsonElementKt.JsonPrimitive(java.time.Instant.now().toString()),
                "packageName", JsonElementKt.JsonPrimitive("com.prirofen.android"),
                "channels", object("release", channel)));
    }

    private static String sha256(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(bytes)) {
                hex.append(String.format(Locale.ROOT, "%02x", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private void presence(HttpExchange exchange, byte[] body) throws IOException {
        JsonObject record = JsonElementKt.getJsonObject(Json.Default.parseToJsonElement(utf8(body)));
        String dayId = record.get("dayId") == null ? "" : string(record.get("dayId"));
        String disposition;
        try {
            LocalDate.parse(string(record.get("day")));
            disposition = dayId.isBlank() ? "permanent-reject" : "accepted";
        } catch (RuntimeException e) {
            disposition = "permanent-reject";
        }
        sendJson(exchange, 200, object("schemaVersion", JsonElementKt.JsonPrimitive(2),
                "dayId", JsonElementKt.JsonPrimitive(dayId), "disposition", JsonElementKt.JsonPrimitive(disposition)));
    }

    /** The stand-in's own signing key for catalogs (made on first use). */
    private java.security.KeyPair catalogKey;

    private void catalog(HttpExchange exchange) throws IOException {
        byte[] payload = ("{\"schemaVersion\":1,\"catalogVersion\":20261009001,"
                + "\"minClientBuild\":{\"android\":0,\"ios\":0,\"macos\":0},\"providers\":[]}").getBytes(StandardCharsets.UTF_8);
        String etag;
        byte[] signature;
        try {
            etag = "\"" + Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-256").digest(payload)) + "\"";
            synchronized (this) {
                if (catalogKey == null) {
                    catalogKey = java.security.KeyPairGenerator.getInstance("Ed25519").generateKeyPair();
                }
            }
            java.security.Signature signer = java.security.Signature.getInstance("Ed25519");
            signer.initSign(catalogKey.getPrivate());
            signer.update(payload);
            signature = signer.sign();
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        exchange.getResponseHeaders().add("ETag", etag);
        if (etag.equals(exchange.getRequestHeaders().getFirst("If-None-Match"))) {
            exchange.sendResponseHeaders(304, -1);
            exchange.close();
            return;
        }
        sendJson(exchange, 200, object("keyId", JsonElementKt.JsonPrimitive("cloud-stand-in"),
                "payloadB64", JsonElementKt.JsonPrimitive(Base64.getEncoder().encodeToString(payload)),
                "signature", JsonElementKt.JsonPrimitive(Base64.getEncoder().encodeToString(signature))));
    }

    /** A message content: a string, or the text parts of a content array. */
    private static String content(JsonElement content) {
        if (content instanceof JsonPrimitive) {
            return ((JsonPrimitive) content).getContent();
        }
        StringBuilder text = new StringBuilder();
        if (content instanceof JsonArray) {
            for (JsonElement part : (JsonArray) content) {
                JsonElement t = JsonElementKt.getJsonObject(part).get("text");
                if (t != null) text.append(string(t));
            }
        }
        return text.toString();
    }

    /** The stand-in transcript: what the audio is, not what was said. */
    public static String describeWav(byte[] audio) {
        return describe(WavInfo.read(audio));
    }

    private static String describe(WavInfo wav) {
        if (wav.peak == 0) return "";
        return String.format(Locale.ROOT, "[stand-in transcript] %.2f s of audio, %d Hz, peak %d%%",
                wav.millis() / 1000.0, wav.sampleRate, Math.round(wav.peak * 100.0 / 32767));
    }

    /** The format, length and peak level of a 16-bit PCM WAV (or of raw 16 kHz mono PCM). */
    static final class WavInfo {
        int sampleRate = 16000;
        int channels = 1;
        int dataBytes;
        int peak;

        long millis() {
            return dataBytes * 1000L / Math.max(1, sampleRate * channels * 2);
        }

        static WavInfo read(byte[] audio) {
            WavInfo info = new WavInfo();
            ByteBuffer buffer = ByteBuffer.wrap(audio).order(ByteOrder.LITTLE_ENDIAN);
            int start = 0;
            int end = audio.length;
            if (audio.length >= 12 && new String(audio, 0, 4, StandardCharsets.ISO_8859_1).equals("RIFF")) {
                int at = 12;
                start = end;
                while (at + 8 <= audio.length) {
                    String chunk = new String(audio, at, 4, StandardCharsets.ISO_8859_1);
                    int size = buffer.getInt(at + 4);
                    if (chunk.equals("fmt ") && at + 16 <= audio.length) {
                        info.channels = Math.max(1, buffer.getShort(at + 10));
                        info.sampleRate = buffer.getInt(at + 12);
                    } else if (chunk.equals("data")) {
                        start = at + 8;
                        end = (int) Math.min(audio.length, (long) start + Math.max(0, size));
                        break;
                    }
                    at += 8 + Math.max(0, size) + (size & 1);
                }
            }
            info.dataBytes = Math.max(0, end - start);
            for (int i = start; i + 1 < end; i += 2) {
                info.peak = Math.max(info.peak, Math.abs((int) buffer.getShort(i)));
            }
            return info;
        }
    }

    /** The bytes of the multipart form part of that name, or null. */
    private static byte[] formPart(byte[] body, String boundary, String name) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        int at = text.indexOf(delimiter);
        while (at >= 0) {
            int headersEnd = text.indexOf("\r\n\r\n", at);
            int next = text.indexOf("\r\n" + delimiter, at + delimiter.length());
            if (headersEnd < 0 || next < 0) return null;
            if (text.substring(at, headersEnd).contains("name=\"" + name + "\"")) {
                return text.substring(headersEnd + 4, next).getBytes(StandardCharsets.ISO_8859_1);
            }
            at = next + 2;
        }
        return null;
    }

    private static String string(JsonElement element) {
        return JsonElementKt.getJsonPrimitive(element).getContent();
    }

    private static String utf8(byte[] body) {
        return new String(body, StandardCharsets.UTF_8);
    }

    private static JsonObject object(Object... pairs) {
        Map<String, JsonElement> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], (JsonElement) pairs[i + 1]);
        }
        return new JsonObject(map);
    }

    private static JsonArray array(JsonElement... elements) {
        return new JsonArray(List.of(elements));
    }

    /** The OpenAI error shape, which ProviderErrors.parseApiError reads. */
    private static JsonObject error(String code, String message) {
        return object("error", object("message", JsonElementKt.JsonPrimitive(message),
                "type", JsonElementKt.JsonPrimitive("invalid_request_error"), "code", JsonElementKt.JsonPrimitive(code)));
    }

    private static void sendJson(HttpExchange exchange, int status, JsonObject body) throws IOException {
        send(exchange, status, "application/json", body.toString());
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
