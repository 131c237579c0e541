/*
 * Holds one bank's id, short name, full name and code, each read from a SOAP object by property
 * name. The values cannot change after construction because the class has only getters.
 */
package in.valsanix.bih.livelihoodsurvey.entity;

import org.ksoap2.serialization.SoapObject;

public class BANK {
    /**
     * Exposes the class object as a static field, in the same form as the other entity classes.
     */
    public static Class<BANK> BANK_CLASS = BANK.class;

    private String BANK_ID;
    private String BANK_SHORT_NAME;
    private String BANK_FULL_NAME;
    private String BANK_CODE;

    /**
     * Each value is the property's toString, so numbers sent by the service are kept as text.
     */
    public BANK(SoapObject obj) {
        this.BANK_ID = obj.getProperty("BANK_ID").toString();
        this.BANK_SHORT_NAME = obj.getProperty("BANK_SHORT_NAME").toString();
        this.BANK_FULL_NAME = obj.getProperty("BANK_FULL_NAME").toString();
        this.BANK_CODE = obj.getProperty("BANK_CODE").toString();
    }

    public String getBANK_ID() {
        return BANK_ID;
    }

    public String getBANK_SHORT_NAME() {
        return BANK_SHORT_NAME;
    }

    public String getBANK_FULL_NAME() {
        return BANK_FULL_NAME;
    }

    public String getBANK_CODE() {
        return BANK_CODE;
    }
}
