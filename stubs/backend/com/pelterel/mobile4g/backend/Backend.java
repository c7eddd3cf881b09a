// Stand-in for the dealer's SOAP service, which can't be had here: a small HTTP server on
// 127.0.0.1 that takes the SOAP 1.1 request the app sends, decrypts its "value" with the app's own
// key, answers from the data in BackendData and encrypts the reply the same way. An operation
// without a "value" child is the plain (unencrypted) version check. Formats: README.md.
package com.pelterel.mobile4g.backend;

import com.pelterel.mobile4g.AesCipher;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

public class Backend {
    /** Answers one command: returns the reply's message; may set request.code to answer under another code. */
    public interface Command {
        String answer(Request request);
    }

    /** Commands that need no logged-in user. */
    static final List<String> OPEN_COMMANDS = Arrays.asList("CMD0000000000", "CMD0000000052", "CMD0000000043",
            "CMD0000000044", "CMD0000000065", "CMD0000000090");

    public final BackendData data = new BackendData();
    public final LoginCommands logins;
    public final HomeCommands home;
    public final OrderFormCommands orderForm;
    public final BaqatCommands baqat;
    public final CustomerCommands customers;
    public final TransferCommands transfers;
    public final ReportCommands reports;
    /** What the version service answers. */
    public String version = "1.0";
    private final Map<String, Command> commands = new HashMap<>();
    private final String key;
    private final HttpServer server;

    public Backend(String key) throws IOException {
        this.key = key;
        logins = new LoginCommands(this);
        home = new HomeCommands(this);
        orderForm = new OrderFormCommands(this);
        baqat = new BaqatCommands(this);
        customers = new CustomerCommands(this);
        transfers = new TransferCommands(this);
        reports = new ReportCommands(this);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    public void on(String command, Command handler) {
        commands.put(command, handler);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/service";
    }

    public void stop() {
        server.stop(0);
    }

    /** The reply's message to one decrypted request; an unknown command throws (HTTP 500). */
    synchronized String answer(Request request) {
        Command command = commands.get(request.command);
        if (command == null) {
            throw new IllegalArgumentException("no such command: " + request.command);
        }
        if (!OPEN_COMMANDS.contains(request.command)) {
            request.user = data.login(request.imei, request.simNumber);
            if (request.user == null || !request.user.state.equals(BackendData.ACTIVE)) {
                request.code = "CMD0000000005";
                return request.user == null ? "USER_NOT_FOUND"
                        : request.user.state.equals(BackendData.LOCKED) ? "USER_LOCKED" : "PENDING_CUSTOMERS";
            }
        }
        return command.answer(request);
    }

    private void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        String result;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            Element body = child(factory.newDocumentBuilder().parse(exchange.getRequestBody()).getDocumentElement(), "Body");
            Element operation = child(body, null);
            Element value = child(operation, "value");
            if (value == null) {
                result = version;
            } else {
                AesCipher cipher = new AesCipher();
                String[] pictures = new String[3];
                for (int i = 0; i < 3; i++) {
                    Element picture = child(operation, "pic" + (i + 1));
                    pictures[i] = picture == null ? null : picture.getTextContent();
                }
                Request request = new Request(cipher.decrypt(value.getTextContent(), key), pictures);
                String message = answer(request);
                result = cipher.encrypt("code=" + encode(request.code) + "&message=" + encode(message), key);
            }
        } catch (Exception e) {
            status = 500;
            result = String.valueOf(e);
        }
        byte[] reply = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                + "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>"
                + "<ServiceResponse><ServiceResult>" + escape(result) + "</ServiceResult></ServiceResponse>"
                + "</soap:Body></soap:Envelope>").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        exchange.sendResponseHeaders(status, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    /** The first child element with that local name (any name when null), or null. */
    private static Element child(Element parent, String localName) {
        for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element && (localName == null || localName.equals(node.getLocalName()))) {
                return (Element) node;
            }
        }
        return null;
    }

    static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
