/*
 * Stand-in for ksoap2's SoapEnvelope, which no registry here serves: the members that the app
 * calls, no more. HttpTransportSE writes bodyOut as a SOAP 1.1 request and reads the reply into
 * bodyIn.
 */
package org.ksoap2;

public class SoapEnvelope {
    public static final int VER11 = 110;
    public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
    public static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";

    public int version;
    /** The request: a SoapObject named for the called method. */
    public Object bodyOut;
    /** The reply: the method's response element as a SoapObject, or a SoapFault. */
    public Object bodyIn;

    public SoapEnvelope(int version) {
        this.version = version;
    }
}
