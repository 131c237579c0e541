/*
 * Takes a SOAP object but reads none of its properties, so an instance holds no data.
 */
package in.valsanix.bih.livelihoodsurvey.entity;

import org.ksoap2.serialization.SoapObject;

public class BMBASICDETAILS {
    public static Class<BMBASICDETAILS> BMBASICDETAILS_CLASS = BMBASICDETAILS.class;

    public BMBASICDETAILS(SoapObject obj) {
    }
}
