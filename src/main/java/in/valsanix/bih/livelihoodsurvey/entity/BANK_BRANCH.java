/*
 * Holds one bank branch's bank id, code, name, branch id and IFSC, each read once from a SOAP
 * object by property name. The class has only getters, so the values stay fixed after
 * construction.
 */
package in.valsanix.bih.livelihoodsurvey.entity;

import org.ksoap2.serialization.SoapObject;

public class BANK_BRANCH {
    public static Class<BANK_BRANCH> BANK_BRANCH_CLASS = BANK_BRANCH.class;

    private String BANK_ID;
    private String BRANCH_CODE;
    private String BRANCH_NAME;
    private String BRANCH_ID;
    private String BRANCH_IFSC;

    /**
     * BANK_ID uses the same property name as in BANK. Every value is kept as the text that
     * toString gives.
     */
    public BANK_BRANCH(SoapObject obj) {
        this.BANK_ID = obj.getProperty("BANK_ID").toString();
        this.BRANCH_CODE = obj.getProperty("BRANCH_CODE").toString();
        this.BRANCH_NAME = obj.getProperty("BRANCH_NAME").toString();
        this.BRANCH_ID = obj.getProperty("BRANCH_ID").toString();
        this.BRANCH_IFSC = obj.getProperty("BRANCH_IFSC").toString();
    }

    public String getBANK_ID() {
        return BANK_ID;
    }

    public String getBRANCH_CODE() {
        return BRANCH_CODE;
    }

    public String getBRANCH_NAME() {
        return BRANCH_NAME;
    }

    public String getBRANCH_ID() {
        return BRANCH_ID;
    }

    public String getBRANCH_IFSC() {
        return BRANCH_IFSC;
    }
}
