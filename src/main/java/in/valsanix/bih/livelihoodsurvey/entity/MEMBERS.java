/*
 * Carries one member row read from a SOAP object: member id and name, SHG id and name, village,
 * husband name and panchayat. Its fields match MEMBERTbl's columns with two differences: SHG_NAME
 * has no column there, and MEMBERTbl's VO_ID has no field here. Values are set once in the
 * constructor and then only read.
 */
package in.valsanix.bih.livelihoodsurvey.entity;

import org.ksoap2.serialization.SoapObject;

/** One member of an SHG, as getAllMemberLISTForVO returns it. */
public class MEMBERS {
    public static Class<MEMBERS> MEMBERS_CLASS = MEMBERS.class;

    private String MEMBER_ID;
    private String MEMBER_Name;
    private String SHGID;
    private String SHGName;
    private String Village_Id;
    private String Village_Nme;
    private String HUSBAND_Name;
    private String PANCHAYAT_ID;
    private String PANCHAYAT_NAME;

    /**
     * Property names are upper case, while the field names mix cases: MEMBER_NAME fills
     * MEMBER_Name and VILLAGE_NAME fills Village_Nme. A rename on either side must keep this
     * mapping, and every value is stored as toString text.
     */
    public MEMBERS(SoapObject obj) {
        this.MEMBER_ID = obj.getProperty("MEMBER_ID").toString();
        this.MEMBER_Name = obj.getProperty("MEMBER_NAME").toString();
        this.SHGID = obj.getProperty("SHG_ID").toString();
        this.SHGName = obj.getProperty("SHG_NAME").toString();
        this.Village_Id = obj.getProperty("VILLAGE_ID").toString();
        this.Village_Nme = obj.getProperty("VILLAGE_NAME").toString();
        this.HUSBAND_Name = obj.getProperty("HUSBAND_NAME").toString();
        this.PANCHAYAT_ID = obj.getProperty("PANCHAYAT_ID").toString();
        this.PANCHAYAT_NAME = obj.getProperty("PANCHAYAT_NAME").toString();
    }

    public String getMEMBER_ID() {
        return MEMBER_ID;
    }

    public String getMEMBER_Name() {
        return MEMBER_Name;
    }

    public String getSHGID() {
        return SHGID;
    }

    public String getSHGName() {
        return SHGName;
    }

    public String getVillage_Id() {
        return Village_Id;
    }

    public String getVillage_Nme() {
        return Village_Nme;
    }

    public String getHUSBAND_Name() {
        return HUSBAND_Name;
    }

    public String getPANCHAYAT_ID() {
        return PANCHAYAT_ID;
    }

    public String getPANCHAYAT_NAME() {
        return PANCHAYAT_NAME;
    }
}
