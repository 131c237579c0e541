/*
 * Accepts a SOAP object, reads nothing from it, and holds no data.
 */
package in.valsanix.bih.livelihoodsurvey.entity;

import org.ksoap2.serialization.SoapObject;

public class CM {
    public static Class<CM> CM_CLASS = CM.class;

    public CM(SoapObject obj) {
    }
}
