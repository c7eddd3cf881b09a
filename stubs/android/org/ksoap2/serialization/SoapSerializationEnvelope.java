// Stand-in for ksoap2-android's SoapSerializationEnvelope (not on any reachable registry): writes
// the SOAP 1.1 request for one SoapObject and reads the first result out of the reply.
package org.ksoap2.serialization;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class SoapSerializationEnvelope {
    static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
    static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";

    public boolean dotNet;
    private SoapObject bodyOut;
    private Element bodyIn;

    /** Only SOAP 1.1 (110, the one version the app asks for) is written. */
    public SoapSerializationEnvelope(int version) {
    }

    public void setOutputSoapObject(Object soapObject) {
        bodyOut = (SoapObject) soapObject;
    }

    /** The request document; with dotNet the operation element takes the namespace as default. */
    public String write() {
        StringBuilder xml = new StringBuilder("<v:Envelope xmlns:i=\"" + XSI + "\" xmlns:v=\"" + ENV + "\"><v:Header /><v:Body>");
        String tag = dotNet ? bodyOut.name : "n0:" + bodyOut.name;
        xml.append('<').append(tag).append(dotNet ? " xmlns=\"" : " xmlns:n0=\"").append(escape(bodyOut.namespace)).append("\">");
        for (int i = 0; i < bodyOut.propertyNames.size(); i++) {
            String name = bodyOut.propertyNames.get(i);
            Object value = bodyOut.propertyValues.get(i);
            if (value == null) {
                xml.append('<').append(name).append(" i:null=\"true\" />");
            } else {
                xml.append('<').append(name).append('>').append(escape(value.toString())).append("</").append(name).append('>');
            }
        }
        return xml.append("</").append(tag).append("></v:Body></v:Envelope>").toString();
    }

    /** Keeps the first element of the reply's Body; a malformed reply throws. */
    public void parse(InputStream in) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        try {
            // SOAP messages carry no DTD; refusing one keeps external entities out.
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        } catch (ParserConfigurationException unsupported) {
        }
        Node body = factory.newDocumentBuilder().parse(in).getElementsByTagNameNS(ENV, "Body").item(0);
        bodyIn = body == null ? null : firstElement(body);
        if (bodyIn == null) {
            throw new IOException("No SOAP Body element in the reply");
        }
    }

    /** The text of the first child of the first Body element; a SOAP Fault throws. */
    public Object getResponse() throws IOException {
        // ksoap2 throws its SoapFault, an IOException carrying the fault's parts; this stub throws
        // a plain IOException with only the fault text.
        if (ENV.equals(bodyIn.getNamespaceURI()) && "Fault".equals(bodyIn.getLocalName())) {
            Node faultString = bodyIn.getElementsByTagNameNS("*", "faultstring").item(0);
            throw new IOException("SOAP Fault: " + (faultString == null ? bodyIn : faultString).getTextContent());
        }
        Element result = firstElement(bodyIn);
        if (result == null) {
            throw new IOException("The SOAP reply has no result element");
        }
        // A String here, where ksoap2 returns a SoapPrimitive or a SoapObject.
        return result.getTextContent();
    }

    private static Element firstElement(Node parent) {
        for (Node child = parent.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child.getNodeType() == Node.ELEMENT_NODE) {
                return (Element) child;
            }
        }
        return null;
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
