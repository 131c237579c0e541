/*
 * Holds an SHG's id and name, read from the SHG_ID and SHG_NAME properties of a SOAP object and
 * then only read through getters.
 */
package in.valsanix.bih.livelihoodsurvey.entity;

import org.ksoap2.serialization.SoapObject;

/** One SHG of a VO, as getSHGLISTForVO returns it. */
public class SHG {
    public static Class<SHG> SHG_CLASS = SHG.class;

    private String SHGID;
    private String SHGName;

    public SHG(SoapObject obj) {
        this.SHGID = obj.getProperty("SHG_ID").toString();
        this.SHGName = obj.getProperty("SHG_NAME").toString();
    }

    public String getSHGID() {
        return SHGID;
    }

    public String getSHGName() {
        return SHGName;
    }
}
