/*
 * Stand-in for the app's SOAP web service, whose server cannot be had here: a small working
 * replacement on this machine (JDK only). It answers, at the service URL's path, the SOAP 1.1
 * calls that the app makes, in the document/literal form (<MethodResponse><MethodResult>), and
 * serves the survey report page beside it (SurveyReport.aspx?VO_ID=...). Its users, SHGs and
 * members come from service-data.txt beside it; what it receives it keeps while it runs.
 *
 * Start: java -cp target/classes standin.SurveyService [service URL]
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

public class SurveyService {
    private static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";
    private static final String[] USER_FIELDS = {"UserID", "Password", "UserName", "DistrictCode", "DistrictName",
            "BlockCode", "BlockName", "VOCode", "VOName", "UserRole"};
    private static final String[] SHG_FIELDS = {"VO_ID", "SHG_ID", "SHG_NAME"};
    private static final String[] MEMBER_FIELDS = {"SHG_ID", "MEMBER_ID", "MEMBER_NAME", "HUSBAND_NAME", "VILLAGE_ID",
            "VILLAGE_NAME", "PANCHAYAT_ID", "PANCHAYAT_NAME"};

    private final HttpServer server;
    private final String servicePath;
    private final Map<String, Map<String, String>> users = new LinkedHashMap<>();
    private final Map<String, Map<String, String>> shgs = new LinkedHashMap<>();
    private final Map<String, Map<String, String>> members = new LinkedHashMap<>();
    private final List<Map<String, String>> surveys = new ArrayList<>();

    public static void main(String[] args) throws IOException {
        String url = args.length > 0 ? args[0] : "http://127.0.0.1:8080/livelihoodsurvey/WebServiceLSurvey.asmx";
        start(url);
        System.out.println("Stand-in service at " + url);
    }

    /** Starts the service on the host, port and path of the URL. */
    public static SurveyService start(String serviceUrl) throws IOException {
        return new SurveyService(URI.create(serviceUrl));
    }

    private SurveyService(URI url) throws IOException {
        load();
        servicePath = url.getPath();
        server = HttpServer.create(new InetSocketAddress(url.getHost(), url.getPort()), 0);
        server.createContext(servicePath.substring(0, servicePath.lastIndexOf('/') + 1), this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void load() throws IOException {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                SurveyService.class.getResourceAsStream("service-data.txt"), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                String[] f = line.split("\\|");
                if (f[0].equals("USER")) {
                    users.put(f[1], record(USER_FIELDS, f));
                } else if (f[0].equals("SHG")) {
                    shgs.put(f[2], record(SHG_FIELDS, f));
                } else if (f[0].equals("MEMBER")) {
                    Map<String, String> member = record(MEMBER_FIELDS, f);
                    member.put("SHG_NAME", shgs.get(f[1]).get("SHG_NAME"));
                    member.put("VO_ID", shgs.get(f[1]).get("VO_ID"));
                    members.put(f[2], member);
                }
            }
        }
    }

    private static Map<String, String> record(String[] names, String[] fields) {
        Map<String, String> record = new LinkedHashMap<>();
        for (int i = 0; i < names.length; i++) {
            record.put(names[i], fields[i + 1]);
        }
        return record;
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (exchange.getRequestMethod().equals("POST") && path.equals(servicePath)) {
                soap(exchange);
            } else if (exchange.getRequestMethod().equals("GET") && path.endsWith("/SurveyReport.aspx")) {
                String query = exchange.getRequestURI().getRawQuery();
                String voId = query != null && query.startsWith("VO_ID=") ? URLDecoder.decode(query.substring(6), "UTF-8") : "";
                reply(exchange, 200, "text/html; charset=utf-8", report(voId));
            } else {
                reply(exchange, 404, "text/plain", "Not found");
            }
        } catch (Exception e) {
            reply(exchange, 500, "text/xml; charset=utf-8", envelope("<soap:Fault><faultcode>soap:Server</faultcode><faultstring>"
                    + escape(e.getMessage()) + "</faultstring></soap:Fault>"));
        }
    }

    private void soap(HttpExchange exchange) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        Element body = child(factory.newDocumentBuilder().parse(exchange.getRequestBody()).getDocumentElement(), "Body");
        Element call = child(body, null);
        String method = call.getLocalName();
        String action = exchange.getRequestHeaders().getFirst("SOAPAction");
        if (action == null || !action.replace("\"", "").equals(call.getNamespaceURI() + method)) {
            throw new IllegalArgumentException("Server did not recognize the value of HTTP Header SOAPAction: " + action);
        }
        Map<String, String> args = new HashMap<>();
        for (Node n = call.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                Element e = (Element) n;
                args.put(e.getLocalName(), "true".equals(e.getAttributeNS(XSI, "nil")) ? null : e.getTextContent());
            }
        }
        String result;
        switch (method) {
            case "Authenticate":
                result = authenticate(args.get("UserID"), args.get("Password"));
                break;
            case "getSHGLISTForVO":
                result = list("SHG", shgs, args.get("VOID"), SHG_FIELDS);
                break;
            case "getAllMemberLISTForVO":
                result = list("MEMBERS", members, args.get("VOID"), "SHG_ID", "SHG_NAME", "MEMBER_ID", "MEMBER_NAME",
                        "HUSBAND_NAME", "VILLAGE_ID", "VILLAGE_NAME", "PANCHAYAT_ID", "PANCHAYAT_NAME");
                break;
            case "getCountMembersSurveyed":
                result = String.valueOf(surveysOf(args.get("VO_ID")).size());
                break;
            case "InsertSurvey":
                result = insertSurvey(args);
                break;
            case "ChangePassword":
                result = escape(changePassword(args.get("User_Name"), args.get("Old_PWD"), args.get("New_PWD")));
                break;
            default:
                throw new IllegalArgumentException("Unknown method " + method);
        }
        reply(exchange, 200, "text/xml; charset=utf-8", envelope("<" + method + "Response xmlns=\""
                + call.getNamespaceURI() + "\"><" + method + "Result>" + result + "</" + method + "Result></"
                + method + "Response>"));
    }

    private String authenticate(String userId, String password) {
        Map<String, String> user = users.get(userId);
        if (user == null || !user.get("Password").equals(password)) {
            return "<IsAuthenticated>false</IsAuthenticated>";
        }
        StringBuilder xml = new StringBuilder("<IsAuthenticated>true</IsAuthenticated>");
        for (String name : USER_FIELDS) {
            if (!name.equals("Password")) {
                xml.append(element(name, user.get(name)));
            }
        }
        return xml.toString();
    }

    /** The rows of the VO, each as an element named item holding the named fields. */
    private static String list(String item, Map<String, Map<String, String>> rows, String voId, String... fields) {
        StringBuilder xml = new StringBuilder();
        for (Map<String, String> row : rows.values()) {
            if (row.get("VO_ID").equals(voId)) {
                xml.append('<').append(item).append('>');
                for (String name : fields) {
                    xml.append(element(name, row.get(name)));
                }
                xml.append("</").append(item).append('>');
            }
        }
        return xml.toString();
    }

    /** Stores the survey and answers its number, or 0 when the user or the member is not known. */
    private String insertSurvey(Map<String, String> survey) {
        if (!users.containsKey(survey.get("CREATED_BY")) || !members.containsKey(survey.get("MEMBER_ID"))) {
            return "0";
        }
        surveys.add(survey);
        return String.valueOf(surveys.size());
    }

    private String changePassword(String userId, String oldPassword, String newPassword) {
        Map<String, String> user = users.get(userId);
        if (user == null || !user.get("Password").equals(oldPassword)) {
            return "Old password is not correct";
        }
        user.put("Password", newPassword);
        return "Password changed successfully";
    }

    private List<Map<String, String>> surveysOf(String voId) {
        List<Map<String, String>> found = new ArrayList<>();
        for (Map<String, String> survey : surveys) {
            if (voId != null && voId.equals(survey.get("VO_ID"))) {
                found.add(survey);
            }
        }
        return found;
    }

    private String report(String voId) {
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Survey report</title></head><body>")
                .append("<h2>Members surveyed in VO ").append(escape(voId)).append("</h2><table border=\"1\">")
                .append("<tr><th>Member</th><th>SHG</th><th>Surveyed by</th><th>Photo</th></tr>");
        for (Map<String, String> survey : surveysOf(voId)) {
            String photo = survey.get("PHOTO");
            html.append("<tr><td>").append(escape(survey.get("MEMBER_NAME"))).append(" (").append(escape(survey.get("MEMBER_ID")))
                    .append(")</td><td>").append(escape(survey.get("SHG_NAME"))).append("</td><td>").append(escape(survey.get("CREATED_BY")))
                    .append("</td><td>").append(photo == null || photo.isEmpty() ? "" : "<img src=\"data:image/jpeg;base64," + photo + "\">")
                    .append("</td></tr>");
        }
        return html.append("</table></body></html>").toString();
    }

    private static String envelope(String body) {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">"
                + "<soap:Body>" + body + "</soap:Body></soap:Envelope>";
    }

    private static String element(String name, String value) {
        return "<" + name + ">" + escape(value) + "</" + name + ">";
    }

    private static Element child(Element parent, String name) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && (name == null || name.equals(n.getLocalName()))) {
                return (Element) n;
            }
        }
        throw new IllegalArgumentException("No " + (name == null ? "call" : name) + " in the request");
    }

    private static String escape(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static void reply(HttpExchange exchange, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
