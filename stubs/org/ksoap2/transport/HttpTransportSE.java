/*
 * Stand-in for ksoap2's HttpTransportSE, which no registry here serves. call() POSTs the
 * envelope's bodyOut to the URL as a SOAP 1.1 request with its SOAPAction header, and reads the
 * reply's body into bodyIn: a Fault becomes a SoapFault (also thrown), any other element a
 * SoapObject tree. An element with child elements, or with no text, becomes a SoapObject; one
 * with text becomes that text; one marked xsi:nil becomes null.
 */
package org.ksoap2.transport;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;

public class HttpTransportSE {
    private final String url;

    public HttpTransportSE(String url) {
        this.url = url;
    }

    public void call(String soapAction, SoapEnvelope envelope) throws IOException {
        StringBuilder request = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>")
                .append("<soap:Envelope xmlns:soap=\"").append(SoapEnvelope.ENV)
                .append("\" xmlns:xsi=\"").append(SoapEnvelope.XSI).append("\"><soap:Body>");
        write(request, (SoapObject) envelope.bodyOut, true);
        byte[] body = request.append("</soap:Body></soap:Envelope>").toString().getBytes(StandardCharsets.UTF_8);

        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(20000);
        connection.setReadTimeout(20000);
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
        connection.setRequestProperty("SOAPAction", "\"" + soapAction + "\"");
        connection.setRequestProperty("Connection", "close");
        try {
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            int status = connection.getResponseCode();
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            if (in == null) {
                throw new IOException("HTTP " + status);
            }
            Element reply;
            try (InputStream stream = in) {
                DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                factory.setNamespaceAware(true);
                reply = factory.newDocumentBuilder().parse(stream).getDocumentElement();
            } catch (IOException e) {
                throw e;
            } catch (Exception e) {
                throw new IOException("HTTP " + status + ": not a SOAP reply", e);
            }
            Element result = firstChild(firstChild(reply, "Body"), null);
            if (result == null) {
                throw new IOException("HTTP " + status + ": empty SOAP body");
            }
            if ("Fault".equals(result.getLocalName())) {
                SoapFault fault = new SoapFault(text(firstChild(result, "faultcode")), text(firstChild(result, "faultstring")));
                envelope.bodyIn = fault;
                // This stub throws the fault from call() as well as storing it in bodyIn. In
                // ksoap2, call() stores the fault in bodyIn, and getResponse() is what throws it.
                throw fault;
            }
            envelope.bodyIn = read(result);
        } finally {
            connection.disconnect();
        }
    }

    private static void write(StringBuilder xml, SoapObject object, boolean withNamespace) {
        xml.append('<').append(object.getName());
        if (withNamespace) {
            xml.append(" xmlns=\"").append(escape(object.getNamespace())).append('"');
        }
        xml.append('>');
        for (int i = 0; i < object.getPropertyCount(); i++) {
            Object value = object.getProperty(i);
            String name = object.getPropertyName(i);
            if (value instanceof SoapObject) {
                write(xml, (SoapObject) value, false);
            } else if (value == null) {
                xml.append('<').append(name).append(" xsi:nil=\"true\"/>");
            } else {
                xml.append('<').append(name).append('>').append(escape(value.toString()))
                        .append("</").append(name).append('>');
            }
        }
        xml.append("</").append(object.getName()).append('>');
    }

    private static Object read(Element element) {
        if ("true".equals(element.getAttributeNS(SoapEnvelope.XSI, "nil"))) {
            return null;
        }
        String text = element.getTextContent();
        if (firstChild(element, null) == null && !text.isEmpty()) {
            return text;
        }
        SoapObject object = new SoapObject(element.getNamespaceURI(), element.getLocalName());
        for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child instanceof Element) {
                object.addProperty(child.getLocalName(), read((Element) child));
            }
        }
        return object;
    }

    /** The first child element with that local name, or the first child element when name is null. */
    private static Element firstChild(Element parent, String name) {
        if (parent == null) {
            return null;
        }
        for (Node child = parent.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child instanceof Element && (name == null || name.equals(child.getLocalName()))) {
                return (Element) child;
            }
        }
        return null;
    }

    private static String text(Element element) {
        return element == null ? "" : element.getTextContent();
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
