/*
 * Built from a SoapObject, yet reads and keeps none of its properties.
 */
package in.valsanix.bih.livelihoodsurvey.entity;

import org.ksoap2.serialization.SoapObject;

public class Versioninfo {
    public static Class<Versioninfo> Versioninfo_CLASS = Versioninfo.class;

    public Versioninfo(SoapObject obj) {
    }
}
