/*
 * Wraps every call from the app to a single SOAP 1.1 web service. Each public method builds a
 * request SoapObject named after one operation, fills in its properties, sends it through
 * HttpTransportSE to SERVICEURL with SERVICENAMESPACE plus the operation name as the action, and
 * converts the reply. Download methods return an entity or a list of entities built from the
 * reply's child objects, and null on any failure. Upload methods take positional strings and
 * return the reply as text, or error text when the call fails. No state is shared between calls:
 * each call makes its own envelope and transport and blocks until the exchange ends. The last two
 * methods read an Apache HttpEntity body into a string.
 */
package in.valsanix.bih.livelihoodsurvey.db;

import android.util.Log;

import in.valsanix.bih.livelihoodsurvey.entity.BANK;
import in.valsanix.bih.livelihoodsurvey.entity.BANK_BRANCH;
import in.valsanix.bih.livelihoodsurvey.entity.BMBASICDETAILS;
import in.valsanix.bih.livelihoodsurvey.entity.CM;
import in.valsanix.bih.livelihoodsurvey.entity.MEMBERS;
import in.valsanix.bih.livelihoodsurvey.entity.SHG;
import in.valsanix.bih.livelihoodsurvey.entity.UserInfo;
import in.valsanix.bih.livelihoodsurvey.entity.Versioninfo;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;

import org.apache.http.HeaderElement;
import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.ParseException;
import org.apache.http.protocol.HTTP;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * Has only static members, so callers use the class directly and never need an instance.
 */
public class WebServiceHelper {
    /**
     * Serves two purposes: it is the XML namespace of every request and mapped type, and it is the
     * prefix of every SOAP action, formed as namespace plus operation name. Changing it changes
     * both at once, so it must match what the service declares.
     */
    public static final String SERVICENAMESPACE = "http://livelihoodsurvey.example/";
    /**
     * Read once, when the class is initialised, from the system property
     * livelihoodsurvey.serviceurl, with the literal as the fallback. Setting the property after
     * the class is first used has no effect on later calls.
     */
    public static final String SERVICEURL = System.getProperty("livelihoodsurvey.serviceurl", "http://203.0.113.10/livelihoodsurvey/WebServiceLSurvey.asmx");
    /**
     * Each operation-name constant is used twice per call: as the name of the request SoapObject
     * and as the suffix of the SOAP action. Both must match the service's operation name exactly,
     * including case.
     */
    public static final String AUTHENTICATE_METHOD = "Authenticate";
    public static final String APPVERSION_METHOD = "getAppLatest";

    /**
     * Operation names for the download methods; the method that uses each one also registers the
     * entity class it expects back.
     */
    public static final String BANK_MITRA_BASIC_DETAILS = "getBankMitraBasicDetails";
    public static final String SHG_DETAILS = "getSHGLISTForVO";
    public static final String MEMBER_DETAILS = "getAllMemberLISTForVO";
    public static final String CM_DETAILS = "getCMList";
    public static final String SHG_WITH_AC_DETAILS = "getSHGListForBM";
    public static final String BANK_DETAILS = "getBANKList";
    public static final String BANK_BRANCH_DETAILS = "getBANKBRANCHListForDistrict";
    /**
     * Operation names for the upload methods, which send positional string data and return the
     * server's reply as text.
     */
    public static final String UPLOAD_BANK_MITRA_BASIC_INFO = "InsertBankMitraBasicData";
    public static final String UPLOAD_NEW_ACCOUNT_OPENING = "InsertSHGNewOpeningData";
    public static final String UPLOAD_DOC_SUBMITTED = "InsertSHGDocSubmissionData";
    public static final String UPLOAD_REPAYMENT = "InsertSHGREPaymentData";
    public static final String UPLOAD_DISBURSHMENT = "InsertSHGDisburshmentData";
    public static final String UPLOAD_PASSWORD = "ChangePassword";
    public static final String UPLOAD_SURVEY_DATA = "InsertSurvey";
    public static final String UPLOAD_EMPLOYER_WINDOW = "InsertEmployerWindow";
    public static final String UPLOAD_OFFER_LETTERS = "InserPlanAndOfferLetters";
    public static final String COUNT_MEMBERS_SURVEYED = "getCountMembersSurveyed";

    /**
     * Sends the credentials and builds a UserInfo from the reply. Returns null both when the
     * service answers with no body and when anything fails, so callers cannot tell a rejected
     * login from a network error.
     */
    public static UserInfo Login(String username, String password) {

        SoapObject Request = new SoapObject(SERVICENAMESPACE,
                AUTHENTICATE_METHOD);
        // Property names are sent as written, so they must match the service's parameter names
        // exactly.
        Request.addProperty("UserID", username);
        Request.addProperty("Password", password);
        Object response = null;
        try {

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                    SoapEnvelope.VER11);
            // Makes ksoap2 encode the request the way ASP.NET-style services expect. Every method
            // in this class sets it.
            envelope.dotNet = true;
            envelope.setOutputSoapObject(Request);
            // Registers the UserInfo class under its simple name in the service namespace so the
            // deserializer can map reply elements of that type.
            envelope.addMapping(SERVICENAMESPACE,
                    UserInfo.USER_CLASS.getSimpleName(), UserInfo.USER_CLASS);

            HttpTransportSE androidHttpTransport = new HttpTransportSE(
                    SERVICEURL);

            // Blocks until the service replies; transport or parse errors are thrown here and end
            // in the catch below.
            androidHttpTransport.call(SERVICENAMESPACE + AUTHENTICATE_METHOD,
                    envelope);

            response = envelope.getResponse();

            // A missing response body is treated the same as a failed login.
            if (response == null)
                return null;
            // The cast requires the response to be a SoapObject; any other type throws
            // ClassCastException, which the catch turns into null.
            return new UserInfo((SoapObject) response);
        } catch (Exception e) {
            // Only this method and the upload methods print the stack trace; the other download
            // methods return null silently.
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Used only on the failure path of the upload methods and CountMemberSurveyed, when the
     * incoming body is a SoapObject. It reads the child named InsertJFMWorkResult and returns its
     * text form. If the lookup or cast throws, the exception escapes the caller's inner catch, and
     * the caller's outer catch returns that exception's text instead.
     */
    private static String parseSOAPResponse(SoapObject resp) {
        String ret = "";
        // The cast assumes this child is itself a SoapObject; a primitive child would throw
        // ClassCastException here.
        SoapObject lResp = (SoapObject) resp.getProperty("InsertJFMWorkResult");

        ret = lResp.toString();
        return ret;

    }

    /**
     * Fetches the latest app version record and returns it as a Versioninfo, or null on any
     * failure. The request carries no properties.
     */
    public static Versioninfo CheckVersion(String username, String password) {

        SoapObject Request = new SoapObject(SERVICENAMESPACE,
                APPVERSION_METHOD);
        try {

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                    SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(Request);
            // Registers Versioninfo under its simple name so reply elements of that type can be
            // mapped.
            envelope.addMapping(SERVICENAMESPACE,
                    Versioninfo.Versioninfo_CLASS.getSimpleName(), Versioninfo.Versioninfo_CLASS);
            HttpTransportSE androidHttpTransport = new HttpTransportSE(
                    SERVICEURL);

            androidHttpTransport.call(SERVICENAMESPACE + APPVERSION_METHOD,
                    envelope);

          // The reply is treated as a wrapper object; its first child holds the version record.
          SoapObject   result = (SoapObject) envelope.getResponse();
            // If the wrapper has no children, getProperty(0) throws; if the child is not a
            // SoapObject, the cast throws. In both cases the method returns null.
            result=(SoapObject) result.getProperty(0);

            return new Versioninfo(result);

        } catch (Exception e) {
            // Unlike Login, no stack trace is printed, so a failed version check leaves no trace
            // in the log.
            return null;
        }

    }

    /**
     * Loads the basic details for one bank mitra id. Returns null if the call fails, an empty list
     * if the reply is empty, and otherwise one BMBASICDETAILS per child object of the reply.
     */
    public static ArrayList<BMBASICDETAILS> loadBM_BasicDetails(String bm_id) {

        SoapObject Request = new SoapObject(SERVICENAMESPACE,
                BANK_MITRA_BASIC_DETAILS);
        Request.addProperty("bm_id", bm_id);
        SoapObject response;
        try {
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                    SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(Request);
            envelope.addMapping(SERVICENAMESPACE,
                    BMBASICDETAILS.BMBASICDETAILS_CLASS.getSimpleName(), BMBASICDETAILS.BMBASICDETAILS_CLASS);

            HttpTransportSE androidHttpTransport = new HttpTransportSE(
                    SERVICEURL);

            androidHttpTransport.call(SERVICENAMESPACE + BANK_MITRA_BASIC_DETAILS,
                    envelope);

            // The cast requires the reply to be a SoapObject; a primitive reply throws and makes
            // the method return null.
            response = (SoapObject) envelope.getResponse();
        } catch (Exception e) {

            // Returning null here, rather than an empty list, lets callers tell a failed call from
            // a reply with no rows.
            return null;
        }
        // A null reply gives a count of zero, so the loop is skipped and an empty list is
        // returned.
        int propertyCount = response == null ? 0 : response.getPropertyCount();
        ArrayList<BMBASICDETAILS> data = new ArrayList<BMBASICDETAILS>();
        for (int z = 0; z < propertyCount; z++) {
            // The first null child ends the scan early and returns only the rows collected before
            // it. For example, children [obj, null, obj] give a list of one item.
            if (response.getProperty(z) == null)
                return data;
            Object ll = response.getProperty(z);
            // Children that are not SoapObjects, such as primitive values, are skipped without
            // stopping the loop. For example, children [obj, "x", obj] give two items.
            if (ll instanceof SoapObject) {

                SoapObject mySoap = (SoapObject) ll;

                BMBASICDETAILS po = new BMBASICDETAILS(mySoap);
                data.add(po);
            }
        }

        return data;
    }

    /**
     * Same flow as loadBM_BasicDetails, but the request has no parameters and the reply is parsed
     * into BANK entries: null on failure, an empty list on an empty reply, and scanning stops at
     * the first null child.
     */
    public static ArrayList<BANK> loadBANKDetails() {

        SoapObject Request = new SoapObject(SERVICENAMESPACE,
                BANK_DETAILS);

        SoapObject response;
        try {
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                    SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(Request);
            envelope.addMapping(SERVICENAMESPACE,
                    BANK.BANK_CLASS.getSimpleName(), BANK.BANK_CLASS);

            HttpTransportSE androidHttpTransport = new HttpTransportSE(
                    SERVICEURL);

            androidHttpTransport.call(SERVICENAMESPACE + BANK_DETAILS,
                    envelope);

            response = (SoapObject) envelope.getResponse();
        } catch (Exception e) {

            return null;
        }
        // A null reply yields an empty list, not null; only exceptions during the call produce
        // null.
        int propertyCount = response == null ? 0 : response.getPropertyCount();
        ArrayList<BANK> data = new ArrayList<BANK>();
        for (int z = 0; z < propertyCount; z++) {
            if (response.getProperty(z) == null)
                return data;
            Object ll = response.getProperty(z);
            if (ll instanceof SoapObject) {

                SoapObject mySoap = (SoapObject) ll;

                BANK po = new BANK(mySoap);
                data.add(po);
            }
        }

        return data;
    }

    /**
     * Loads the branches of one bank within one district. Both ids are sent as strings under
     * BANK_ID and DISTRICT_ID. Failure handling and list building match the other list loaders.
     */
    public static ArrayList<BANK_BRANCH> loadBANKDBRANCHDetails(String BANK_ID, String DISTRICT_ID) {

        SoapObject Request = new SoapObject(SERVICENAMESPACE,
                BANK_BRANCH_DETAILS);

        // Property names are upper case here, unlike the lower-case bm_id used by
        // loadBM_BasicDetails; each must match the service's parameter name exactly.
        Request.addProperty("BANK_ID", BANK_ID);
        Request.addProperty("DISTRICT_ID", DISTRICT_ID);
        SoapObject response;
        try {
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                    SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(Request);
            envelope.addMapping(SERVICENAMESPACE,
                    BANK_BRANCH.BANK_BRANCH_CLASS.getSimpleName(), BANK_BRANCH.BANK_BRANCH_CLASS);

            HttpTransportSE androidHttpTransport = new HttpTransportSE(
                    SERVICEURL);

            androidHttpTransport.call(SERVICENAMESPACE + BANK_BRANCH_DETAILS,
                    envelope);

            response = (SoapObject) envelope.getResponse();
        } catch (Exception e) {

            return null;
        }
        int propertyCount = response == null ? 0 : response.getPropertyCount();
        ArrayList<BANK_BRANCH> data = new ArrayList<BANK_BRANCH>();
        for (int z = 0; z < propertyCount; z++) {
            if (response.getProperty(z) == null)
                return data;
            Object ll = response.getProperty(z);
            if (ll instanceof SoapObject) {

                SoapObject mySoap = (SoapObject) ll;

                BANK_BRANCH po = new BANK_BRANCH(mySoap);
                data.add(po);
            }
        }

        return data;
    }

    /**
     * Loads CM entries for a bank mitra, sending the id under BM_ID. It returns null on failure
     * and otherwise a list of every SoapObject child found before the first null child.
     */
    public static ArrayList<CM> loadCMDetails(String bm_id) {

        SoapObject Request = new SoapObject(SERVICENAMESPACE,
                CM_DETAILS);

        Request.addProperty("BM_ID", bm_id);
        SoapObject response;
        try {
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                    SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(Request);
            envelope.addMapping(SERVICENAMESPACE,
                    CM.CM_CLASS.getSimpleName(), CM.CM_CLASS);

            HttpTransportSE androidHttpTransport = new HttpTransportSE(
                    SERVICEURL);

            androidHttpTransport.call(SERVICENAMESPACE + CM_DETAILS,
                    envelope);

            response = (SoapObject) envelope.getResponse();
        } catch (Exception e) {

            return null;
        }
        int propertyCount = response == null ? 0 : response.getPropertyCount();
        ArrayList<CM> data = new ArrayList<CM>();
        for (int z = 0; z < propertyCount; z++) {
            if (response.getProperty(z) == null)
                return data;
            Object ll = response.getProperty(z);
            if (ll instanceof SoapObject) {

                SoapObject mySoap = (SoapObject) ll;

                CM po = new CM(mySoap);
                data.add(po);
            }
        }

        return data;
    }

    /**
     * Loads the SHG list for a VO, sending the id under VOID. The result is built the same way as
     * in the other list loaders.
     */
    public static ArrayList<SHG> loadSHGDetails(String vo_id) {

        SoapObject Request = new SoapObject(SERVICENAMESPACE,
                SHG_DETAILS);

        // The parameter is named VOID here and in loadMEMBERDetails but VO_ID in
        // CountMemberSurveyed, because each name must match its own operation.
        Request.addProperty("VOID", vo_id);
        SoapObject response;
        try {
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                    SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(Request);
            envelope.addMapping(SERVICENAMESPACE,
                    SHG.SHG_CLASS.getSimpleName(), SHG.SHG_CLASS);

            HttpTransportSE androidHttpTransport = new HttpTransportSE(
                    SERVICEURL);

            androidHttpTransport.call(SERVICENAMESPACE + SHG_DETAILS,
                    envelope);
            response = (SoapObject) envelope.getResponse();
        } catch (Exception e) {

            return null;
        }
        int propertyCount = response == null ? 0 : response.getPropertyCount();
        ArrayList<SHG> data = new ArrayList<SHG>();
        for (int z = 0; z < propertyCount; z++) {
            if (response.getProperty(z) == null)
                return data;
            Object ll = response.getProperty(z);
            if (ll instanceof SoapObject) {

                SoapObject mySoap = (SoapObject) ll;

                SHG po = new SHG(mySoap);
                data.add(po);
            }
        }

        return data;
    }

    /**
     * Loads all members for a VO, sending the id under VOID. Each SoapObject child of the reply
     * becomes a MEMBERS entry; null is returned on any failure.
     */
    public static ArrayList<MEMBERS> loadMEMBERDetails(String vo_id) {

        SoapObject Request = new SoapObject(SERVICENAMESPACE,
                MEMBER_DETAILS);

        Request.addProperty("VOID", vo_id);
        SoapObject response;
        try {
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                    SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(Request);
            envelope.addMapping(SERVICENAMESPACE,
                    MEMBERS.MEMBERS_CLASS.getSimpleName(), MEMBERS.MEMBERS_CLASS);

            HttpTransportSE androidHttpTransport = new HttpTransportSE(
                    SERVICEURL);

            androidHttpTransport.call(SERVICENAMESPACE + MEMBER_DETAILS,
                    envelope);

            response = (SoapObject) envelope.getResponse();
        } catch (Exception e) {

            return null;
        }
        int propertyCount = response == null ? 0 : response.getPropertyCount();
        ArrayList<MEMBERS> data = new ArrayList<MEMBERS>();
        for (int z = 0; z < propertyCount; z++) {
            if (response.getProperty(z) == null)
                return data;
            Object ll = response.getProperty(z);
            if (ll instanceof SoapObject) {

                SoapObject mySoap = (SoapObject) ll;

                MEMBERS po = new MEMBERS(mySoap);
                data.add(po);
            }
        }

        return data;
    }

    /**
     * Asks the service for its surveyed-member count for a VO and returns the reply as text.
     * Errors are also returned as text, so callers must check the content to tell a count from an
     * error message.
     */
    public static String CountMemberSurveyed(String vo_id) {

        SoapObject resp = null;
        String ret = "";
        SoapObject Request = new SoapObject(SERVICENAMESPACE,
                COUNT_MEMBERS_SURVEYED);
        try {
            // Placed inside the outer try, so any failure while building or sending the request
            // ends up as exception text.
            Request.addProperty("VO_ID", vo_id);
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                    SoapEnvelope.VER11);
            envelope.dotNet = true;
            // Leaves out explicit type attributes on the request properties; the upload methods
            // set this as well, while the list loaders do not.
            envelope.implicitTypes = true;
            envelope.setOutputSoapObject(Request);
            HttpTransportSE androidHttpTransport = new HttpTransportSE(
                    SERVICEURL);
            // Writes a debug entry under tag "TAG" before sending. The same line appears in each
            // upload method.
            Log.d("TAG", envelope.toString());
            try {
                androidHttpTransport.call(SERVICENAMESPACE
                        + COUNT_MEMBERS_SURVEYED, envelope);
                // On success the result is whatever the response's toString gives. A null response
                // throws a NullPointerException here and takes the failure path below.
                ret = envelope.getResponse().toString();
            } catch (Exception e) {
                // The exception text is the default result. It is replaced only when the incoming
                // body tells more, and stays as is when the call failed before any body was
                // parsed, for example on a connection error.
                ret = e.toString();
                e.printStackTrace();
                // After a failed call, bodyIn holds whatever incoming body was parsed, if any. A
                // SoapObject is handed to parseSOAPResponse; a SoapFault supplies its message
                // instead.
                if (envelope.bodyIn instanceof SoapObject) {
                    resp = (SoapObject) envelope.bodyIn;
                } else if (envelope.bodyIn instanceof SoapFault) {
                    // A server-side fault returns the fault's message text in place of the
                    // exception string.
                    ret = ((SoapFault) envelope.bodyIn).getMessage();
                }

                // resp is set only in the SoapObject branch, so for a fault the message from the
                // previous step stays the result.
                if (resp != null)
                    ret = parseSOAPResponse(resp);
            }
        } catch (Exception e) {

            // Reached when building the request fails, or when parseSOAPResponse throws inside the
            // inner catch.
            ret = e.toString();
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Loads SHGs for a CM and bank mitra pair, sending CM_ID and BM_ID. The reply is parsed into
     * SHG objects exactly as in loadSHGDetails.
     */
    public static ArrayList<SHG> loadSHGWithACDetails(String cm_id, String bm_id) {

        SoapObject Request = new SoapObject(SERVICENAMESPACE,
                SHG_WITH_AC_DETAILS);

        Request.addProperty("CM_ID", cm_id);
        Request.addProperty("BM_ID", bm_id);
        SoapObject response;
        try {
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                    SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(Request);
            // Reuses the SHG mapping, so this reply is expected to use the same type name as the
            // getSHGLISTForVO reply.
            envelope.addMapping(SERVICENAMESPACE,
                    SHG.SHG_CLASS.getSimpleName(), SHG.SHG_CLASS);

            HttpTransportSE androidHttpTransport = new HttpTransportSE(
                    SERVICEURL);

            androidHttpTransport.call(SERVICENAMESPACE + SHG_WITH_AC_DETAILS,
                    envelope);

            response = (SoapObject) envelope.getResponse();
        } catch (Exception e) {

            return null;
        }
        int propertyCount = response == null ? 0 : response.getPropertyCount();
        ArrayList<SHG> data = new ArrayList<SHG>();
        for (int z = 0; z < propertyCount; z++) {
            if (response.getProperty(z) == null)
                return data;
            Object ll = response.getProperty(z);
            if (ll instanceof SoapObject) {

                SoapObject mySoap = (SoapObject) ll;

                SHG po = new SHG(mySoap);
                data.add(po);
            }
        }

        return data;
    }

    /**
     * Sends a bank mitra's registration record and returns the reply text, or error text. The
     * array must hold at least 12 values. With fewer, an ArrayIndexOutOfBoundsException occurs
     * before anything is sent, and its text is returned.
     */
    public static String UploadBankMitraBasicInfo(String... data) {
        SoapObject resp = null;
        String ret = "";

        SoapObject Request = new SoapObject(SERVICENAMESPACE,
                UPLOAD_BANK_MITRA_BASIC_INFO);
        try {
            // Properties are not added in array order. Index 2 (district id) goes first, then 3,
            // 1, 0, 4 to 7, then 8 to 11. Callers must follow the index meaning shown on each
            // line, not the order of the lines.
            Request.addProperty("DISTRICT_ID", data[2]);
            Request.addProperty("BLOCK_ID", data[3]);
            Request.addProperty("BANK_MITRA_NAME", data[1]);
            Request.addProperty("BANK_MITRA_ID", data[0]);
            Request.addProperty("BANK_NAME", data[4]);
            Request.addProperty("BANK_BRANCH", data[5]);
            Request.addProperty("IFSC_CODE", data[6]);
            Request.addProperty("MOBILE_NUMBER", data[7]);
            // A fixed action value; callers cannot choose another.
            Request.addProperty("action", "ADD");
            Request.addProperty("DISTRICT_NAME", data[8]);
            Request.addProperty("BLOCK_NAME", data[9]);
            Request.addProperty("BANK_ID", data[10]);
            Request.addProperty("BRANCH_ID", data[11]);
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                    SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.implicitTypes = true;
            envelope.setOutputSoapObject(Request);
            HttpTransportSE androidHttpTransport = new HttpTransportSE(
                    SERVICEURL);
            Log.d("TAG", envelope.toString());
            try {
                androidHttpTransport.call(SERVICENAMESPACE
                        + UPLOAD_BANK_MITRA_BASIC_INFO, envelope);

                // The reply's text form is returned as is; the service's meaning of success is not
                // checked here.
                ret = envelope.getResponse().toString();

            } catch (Exception e) {
                ret = e.toString();
                e.printStackTrace();
                if (envelope.bodyIn instanceof SoapObject) {
                    resp = (SoapObject) envelope.bodyIn;
                } else if (envelope.bodyIn instanceof SoapFault) {
                    ret = ((SoapFault) envelope.bodyIn).getMessage();
                }

                if (resp != null)
                    ret = parseSOAPResponse(resp);
            }
        } catch (Exception e) {

            // Catches failures while building the request, such as a too-short data array, as well
            // as exceptions thrown from the inner catch.
            ret = e.toString();
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Changes a password using three positional values: index 0 is the user name, 1 the old
     * password and 2 the new one. It returns the reply or error text in the same way as the other
     * uploads.
     */
    public static String UploadPWD(String... data) {
        SoapObject resp = null;
        String ret = "";

        SoapObject Request = new SoapObject(SERVICENAMESPACE,
                UPLOAD_PASSWORD);
        try {
            // At least three values are needed; a shorter array fails at the first index it is
            // missing and returns the exception text without calling the service.
            Request.addProperty("User_Name", data[0]);
            Request.addProperty("Old_PWD", data[1]);
            Request.addProperty("New_PWD", data[2]);

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                    SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.implicitTypes = true;
            envelope.setOutputSoapObject(Request);
            HttpTransportSE androidHttpTransport = new HttpTransportSE(
                    SERVICEURL);
            Log.d("TAG", envelope.toString());
            try {
                androidHttpTransport.call(SERVICENAMESPACE
                        + UPLOAD_PASSWORD, envelope);

                ret = envelope.getResponse().toString();

            } catch (Exception e) {
                ret = e.toString();
                e.printStackTrace();
                if (envelope.bodyIn instanceof SoapObject) {
                    resp = (SoapObject) envelope.bodyIn;
                } else if (envelope.bodyIn instanceof SoapFault) {
                    ret = ((SoapFault) envelope.bodyIn).getMessage();
                }

                if (resp != null)
                    ret = parseSOAPResponse(resp);
            }
        } catch (Exception e) {

            ret = e.toString();
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Sends one disbursement record made of 13 positional values and returns the reply or error
     * text. The layout matches the repayment, document submission and new account methods: only
     * indexes 6 and 7 differ between them.
     */
    public static String UploadDisburshment(String... data) {
        SoapObject resp = null;
        String ret = "";

        SoapObject Request = new SoapObject(SERVICENAMESPACE,
                UPLOAD_DISBURSHMENT);
        try {

            // Indexes 0 to 5 are always the bank mitra id and name, the CM id and name, and the
            // SHG id and name.
            Request.addProperty("BANK_MITRA_ID", data[0]);
            Request.addProperty("BANK_MITRA_NAME", data[1]);
            Request.addProperty("CM_ID", data[2]);
            Request.addProperty("CM_NAME", data[3]);
            Request.addProperty("SHG_ID", data[4]);
            Request.addProperty("SHG_NAME", data[5]);
            // Indexes 6 and 7 carry this record's amount and date. Indexes 8 to 12 are the
            // saving-account flag, district id and name, and block id and name.
            Request.addProperty("DISBURSHMENT_AMOUNT", data[6]);
            Request.addProperty("DISBURSHMENT_DATE", data[7]);
            Request.addProperty("IS_SAVING_AC_LOANED", data[8]);
            Request.addProperty("DISTRICT_ID", data[9]);
            Request.addProperty("DISTRICT_NAME", data[10]);
            Request.addProperty("BLOCK_ID", data[11]);
            Request.addProperty("BLOCK_NAME", data[12]);


            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                    SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.implicitTypes = true;
            envelope.setOutputSoapObject(Request);
            HttpTransportSE androidHttpTransport = new HttpTransportSE(
                    SERVICEURL);
            Log.d("TAG", envelope.toString());
            try {
                androidHttpTransport.call(SERVICENAMESPACE
                        + UPLOAD_DISBURSHMENT, envelope);


                ret = envelope.getResponse().toString();

            } catch (Exception e) {
                ret = e.toString();
                e.printStackTrace();
                if (envelope.bodyIn instanceof SoapObject) {
                    resp = (SoapObject) envelope.bodyIn;
                } else if (envelope.bodyIn instanceof SoapFault) {
                    ret = ((SoapFault) envelope.bodyIn).getMessage();
                }

                if (resp != null)
                    ret = parseSOAPResponse(resp);
            }
        } catch (Exception e) {

            ret = e.toString();
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Sends one repayment record using the same 13-value layout as UploadDisburshment. Index 6 is
     * the amount and index 7 the date. Results and errors come back as text.
     */
    public static String UploadREPayment(String... data) {
        SoapObject resp = null;
        String ret = "";

        SoapObject Request = new SoapObject(SERVICENAMESPACE,
                UPLOAD_REPAYMENT);
        try {

            Request.addProperty("BANK_MITRA_ID", data[0]);
            Request.addProperty("BANK_MITRA_NAME", data[1]);
            Request.addProperty("CM_ID", data[2]);
            Request.addProperty("CM_NAME", data[3]);
            Request.addProperty("SHG_ID", data[4]);
            Request.addProperty("SHG_NAME", data[5]);
            // Only these two properties differ from the disbursement request; the remaining
            // indexes keep the same meaning.
            Request.addProperty("RE_PAYMENT_AMOUNT", data[6]);
            Request.addProperty("RE_PAYMENT_DATE", data[7]);
            Request.addProperty("IS_SAVING_AC_LOANED", data[8]);
            Request.addProperty("DISTRICT_ID", data[9]);
            Request.addProperty("DISTRICT_NAME", data[10]);
            Request.addProperty("BLOCK_ID", data[11]);
            Request.addProperty("BLOCK_NAME", data[12]);

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                    SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.implicitTypes = true;
            envelope.setOutputSoapObject(Request);
            HttpTransportSE androidHttpTransport = new HttpTransportSE(
                    SERVICEURL);
            Log.d("TAG", envelope.toString());
            try {
                androidHttpTransport.call(SERVICENAMESPACE
                        + UPLOAD_REPAYMENT, envelope);


                ret = envelope.getResponse().toString();

            } catch (Exception e) {
                ret = e.toString();
                e.printStackTrace();
                if (envelope.bodyIn instanceof SoapObject) {
                    resp = (SoapObject) envelope.bodyIn;
                } else if (envelope.bodyIn instanceof SoapFault) {
                    ret = ((SoapFault) envelope.bodyIn).getMessage();
                }

                if (resp != null)
                    ret = parseSOAPResponse(resp);
            }
        } catch (Exception e) {

            ret = e.toString();
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Sends a document submission record using the shared 13-value layout and returns the reply or
     * error text.
     */
    public static String UploadDocSub(String... data) {
        SoapObject resp = null;
        String ret = "";

        SoapObject Request = new SoapObject(SERVICENAMESPACE,
                UPLOAD_DOC_SUBMITTED);
        try {

            Request.addProperty("BANK_MITRA_ID", data[0]);
            Request.addProperty("BANK_MITRA_NAME", data[1]);
            Request.addProperty("CM_ID", data[2]);
            Request.addProperty("CM_NAME", data[3]);
            Request.addProperty("SHG_ID", data[4]);
            Request.addProperty("SHG_NAME", data[5]);
            // Here index 6 is the submitted flag and index 7 the submission date; all other
            // indexes keep their shared meaning.
            Request.addProperty("IS_DOC_SUBMITTED", data[6]);
            Request.addProperty("DOC_SUBMISSION_DATE", data[7]);
            Request.addProperty("IS_SAVING_AC_LOANED", data[8]);
            Request.addProperty("DISTRICT_ID", data[9]);
            Request.addProperty("DISTRICT_NAME", data[10]);
            Request.addProperty("BLOCK_ID", data[11]);
            Request.addProperty("BLOCK_NAME", data[12]);

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                    SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.implicitTypes = true;
            envelope.setOutputSoapObject(Request);
            HttpTransportSE androidHttpTransport = new HttpTransportSE(
                    SERVICEURL);
            Log.d("TAG", envelope.toString());
            try {
                androidHttpTransport.call(SERVICENAMESPACE
                        + UPLOAD_DOC_SUBMITTED, envelope);


                ret = envelope.getResponse().toString();

            } catch (Exception e) {
                ret = e.toString();
                e.printStackTrace();
                if (envelope.bodyIn instanceof SoapObject) {
                    resp = (SoapObject) envelope.bodyIn;
                } else if (envelope.bodyIn instanceof SoapFault) {
                    ret = ((SoapFault) envelope.bodyIn).getMessage();
                }

                if (resp != null)
                    ret = parseSOAPResponse(resp);
            }
        } catch (Exception e) {

            ret = e.toString();
            e.printStackTrace();
        }

        return ret;
    }


    /**
     * Sends a new account opening record using the shared 13-value layout, with a photo value at
     * index 6. Returns the reply or error text.
     */
    public static String UploadNewACOpening(String... data) {
        SoapObject resp = null;
        String ret = "";

        SoapObject Request = new SoapObject(SERVICENAMESPACE,
                UPLOAD_NEW_ACCOUNT_OPENING);
        try {


            Request.addProperty("BANK_MITRA_ID", data[0]);
            Request.addProperty("BANK_MITRA_NAME", data[1]);
            Request.addProperty("CM_ID", data[2]);
            Request.addProperty("CM_NAME", data[3]);
            Request.addProperty("SHG_ID", data[4]);
            Request.addProperty("SHG_NAME", data[5]);
            // The photo is sent as a plain string property, whatever form the caller prepared it
            // in.
            Request.addProperty("PHOTO", data[6]);
            Request.addProperty("NEW_AC_OPENING_DATE", data[7]);
            Request.addProperty("IS_SAVING_AC_LOANED", data[8]);
            Request.addProperty("DISTRICT_ID", data[9]);
            Request.addProperty("DISTRICT_NAME", data[10]);
            Request.addProperty("BLOCK_ID", data[11]);
            Request.addProperty("BLOCK_NAME", data[12]);

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                    SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.implicitTypes = true;
            envelope.setOutputSoapObject(Request);
            HttpTransportSE androidHttpTransport = new HttpTransportSE(
                    SERVICEURL);
            Log.d("TAG", envelope.toString());
            try {
                androidHttpTransport.call(SERVICENAMESPACE
                        + UPLOAD_NEW_ACCOUNT_OPENING, envelope);


                ret = envelope.getResponse().toString();

            } catch (Exception e) {
                ret = e.toString();
                e.printStackTrace();
                if (envelope.bodyIn instanceof SoapObject) {
                    resp = (SoapObject) envelope.bodyIn;
                } else if (envelope.bodyIn instanceof SoapFault) {
                    ret = ((SoapFault) envelope.bodyIn).getMessage();
                }

                if (resp != null)
                    ret = parseSOAPResponse(resp);
            }
        } catch (Exception e) {

            ret = e.toString();
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Uploads one complete survey as 127 positional strings, indexes 0 through 126, and returns
     * the reply or error text. Every field is matched by position, so inserting a value in the
     * middle of the caller's array shifts every later field. An array shorter than 127 fails
     * before sending and returns the exception text.
     */
    public static String UploadSurveyData(String... data) {
        SoapObject resp = null;
        String ret = "";

        SoapObject Request = new SoapObject(SERVICENAMESPACE,
                UPLOAD_SURVEY_DATA);
        try {

            // Index 0 is the record id, and indexes 1 to 8 identify the location, the SHG, the
            // creator and the member.
            Request.addProperty("ID", data[0]);
            Request.addProperty("DISTRICT_ID", data[1]);
            Request.addProperty("DISTRICT_NAME", data[2]);
            Request.addProperty("BLOCK_ID", data[3]);
            Request.addProperty("BLOCK_NAME", data[4]);
            Request.addProperty("SHG_ID", data[5]);
            Request.addProperty("SHG_NAME", data[6]);
            Request.addProperty("CREATED_BY", data[7]);
            Request.addProperty("MEMBER_ID", data[8]);
            Request.addProperty("VILLAGE_ID", data[9]);
            Request.addProperty("VILLAGE_NAME", data[10]);
            Request.addProperty("HUSBAND_NAME", data[11]);
            Request.addProperty("KYA_AAP_CRP", data[12]);
            Request.addProperty("KYA_AAPKA_GRAM", data[13]);
            Request.addProperty("KYA_AAPNE_KABHI_SWASTH", data[14]);
            Request.addProperty("KYA_AAPNE_KABHI_GRAHAK", data[15]);
            Request.addProperty("COUNT_VYASK", data[16]);
            Request.addProperty("COUNT_PURSH", data[17]);

            Request.addProperty("COUNT_BACHAE", data[18]);
            Request.addProperty("COUNT_MAHILA", data[19]);
            Request.addProperty("KYA_AAPKA_PARIWAR_KRISHI", data[20]);
            Request.addProperty("KYA_AAPKE_PAS_APNI_KHET", data[21]);
            Request.addProperty("KHET_KITNE_KATHAI", data[22]);
            Request.addProperty("KYA_AAPNE_BATAI_PER_KHETH", data[23]);
            Request.addProperty("BATAI_PER_KHETH_KITNAI", data[24]);
            Request.addProperty("KYA_AAPNE_PATTE_PER_KHETH", data[25]);
            Request.addProperty("PATTE_PER_KHETH_KITNAI", data[26]);
            Request.addProperty("FASHAL_DHAN", data[27]);

            Request.addProperty("FASHAL_GEHU", data[28]);
            Request.addProperty("FASHAL_DELHAN", data[29]);
            Request.addProperty("FASHAL_TELHAN", data[30]);
            Request.addProperty("FASHAL_SABJI", data[31]);
            Request.addProperty("FASHAL_FAL", data[32]);
            Request.addProperty("FASHAL_VYAWASHAYIK", data[33]);
            Request.addProperty("FASHAL_ANYA", data[34]);
            Request.addProperty("KYA_GHAR_ME_PASHUDHAN", data[35]);
            Request.addProperty("KYA_DUGD_UTPADAN", data[36]);
            Request.addProperty("COUNT_GAAY", data[37]);

            Request.addProperty("COUNT_BHESH", data[38]);
            Request.addProperty("PRTIDIN_DUGD_UTPADAN", data[39]);
            Request.addProperty("KYA_AAPKA_PARIWAR_DUGDH", data[40]);
            Request.addProperty("CO_OPERATIVE_SOCITY", data[41]);
            Request.addProperty("PRIVATE", data[42]);
            Request.addProperty("KYA_AAP_BAKRI_PALAN", data[43]);
            Request.addProperty("COUNT_BAKARI", data[44]);
            Request.addProperty("KYA_AAP_BAKARI_KA_VYAWASHAY", data[45]);
            Request.addProperty("KYA_AAP_MATSHYA_PALAN", data[46]);
            Request.addProperty("COUNT_OWN_POKAR", data[47]);

            Request.addProperty("COUNT_BATAI_POKHAR", data[48]);
            Request.addProperty("AWSTAN_MACHALI_UTPADAN", data[49]);
            Request.addProperty("KYA_AAP_MURGI", data[50]);
            Request.addProperty("COUNT_MURGI", data[51]);
            Request.addProperty("KYA_APKEPAS_KOIANYA_PASHUDHAN", data[52]);
            Request.addProperty("PASHU_DHAN_NAAM", data[53]);
            Request.addProperty("COUNT_PASHU_DHAN", data[54]);
            Request.addProperty("KYA_AAPKAPARIWAR_KOIVYAKTIGAT", data[55]);
            Request.addProperty("VYAKTIGAT_ENTERPRISE", data[56]);

            Request.addProperty("APNA", data[57]);

            Request.addProperty("KIRAYE_PR", data[58]);
            Request.addProperty("CHAKKI", data[59]);
            Request.addProperty("MILL", data[60]);
            Request.addProperty("HASTNIRMIT", data[61]);

            Request.addProperty("ANYA_EK_SE_ADHIK", data[62]);
            Request.addProperty("AAPKE_UTPADAN_KARYA_ME_KITNAI", data[63]);
            Request.addProperty("SARKARI_NAUKARI", data[64]);

            Request.addProperty("PRIVATE_NAUKARI", data[65]);

            Request.addProperty("KYA_AAPKEPARIWAR_PRASHIKCHAN", data[66]);
            Request.addProperty("WYASK_KA_UMAR", data[67]);

            Request.addProperty("WASHK_KA_SHIKCHA", data[68]);

            Request.addProperty("KYA_AAPKE_GHAR_60_SHAL", data[69]);
            Request.addProperty("KYA_BRIDHA_PENSION_CARD", data[70]);

            Request.addProperty("KYA_AAPKE_GHAR_KOI_BIDHWA", data[71]);

            Request.addProperty("KYA_AAPKE_GHAR_VIKLANG", data[72]);
            Request.addProperty("KYA_VIKLANGTA_PENSION_CARD", data[73]);

            Request.addProperty("KYA_PARIWAR_KE_PAS_SWASTH_CARD", data[74]);

            Request.addProperty("KYA_PARIWAR_KE_PASS_JOB_CARD", data[75]);

            Request.addProperty("KYA_APKE_PRIWAR_KA_RATION_CARD", data[76]);
            Request.addProperty("MAKAN_PAKA", data[77]);
            Request.addProperty("MAKAN_KACHA", data[78]);
            Request.addProperty("KYA_AAPKE_GHAR_SWACHALAI", data[79]);

            Request.addProperty("KYA_AAPKE_GHAR_BIJLI", data[80]);
            Request.addProperty("KYA_AAPKA_VYAKTIGAT_BANK", data[81]);

            Request.addProperty("BANK_NAME", data[82]);
            Request.addProperty("KHATA_SANKHYA", data[83]);
            Request.addProperty("AADHAAR_SANKHYA", data[84]);

            Request.addProperty("KYA_AAPKA_JIWAN_BIMA", data[85]);
            Request.addProperty("KYA_AAPKE_PARIWAR_KORANA_TIKKA", data[86]);
            Request.addProperty("COUNT_TIKKA_LAGA", data[87]);

            // Indexes 88 to 90 carry the member name and the VO id and name, even though they are
            // identifying fields that come after the answers.
            Request.addProperty("MEMBER_NAME", data[88]);
            Request.addProperty("VO_ID", data[89]);

            Request.addProperty("VO_NAME", data[90]);

            Request.addProperty("BIHAR_ME", data[91]);
            Request.addProperty("BIHAR_SE_BAHAR", data[92]);
            Request.addProperty("PARIWAR_KA_SADASYA", data[93]);
            Request.addProperty("BIDHWA_PENSION_CARD", data[94]);

            Request.addProperty("AREA_OWN_POKAR", data[95]);
            Request.addProperty("AREA_BATAI_POKHAR", data[96]);

            Request.addProperty("KYA_PASHUPALAN_WORK", data[97]);

            // From here the indexes follow the order in which later fields were added, not a
            // grouping by topic; check each line's index when changing the caller.
            Request.addProperty("MOBILE_NUMBER", data[98]);
            Request.addProperty("IS_MEMBER_NAME_CORRECT", data[99]);

            Request.addProperty("FASAL_MAKKA", data[100]);
            Request.addProperty("FASAL_ANYA", data[101]);

            Request.addProperty("PASHUDHAN_VER", data[102]);
            Request.addProperty("PASHUDHAN_SUAR", data[103]);
            Request.addProperty("PASHUDHAN_BATAK", data[104]);
            Request.addProperty("PASHUDHAN_ANYA", data[105]);

            Request.addProperty("DUKAN_ASHTHAI", data[106]);

            Request.addProperty("DUKAN_MAJDURI", data[107]);

            Request.addProperty("DUKAN_ANYA", data[108]);

            Request.addProperty("NIRMAN_UNIT_MACHINE", data[109]);

            Request.addProperty("NIRMAN_UNIT_HAST", data[110]);

            Request.addProperty("COUNT_60YRS_ABOVE", data[111]);

            Request.addProperty("COUNT_PENSION_CARD", data[112]);

            Request.addProperty("KYA_PRODUCTION_WORK", data[113]);

            Request.addProperty("KYA_SICHAYI_KI_SUWIDHA", data[114]);
            Request.addProperty("NAHAR", data[115]);
            Request.addProperty("TUBE_WELL", data[116]);
            Request.addProperty("KARYRAT", data[117]);
            Request.addProperty("MRITPRAY", data[118]);
            Request.addProperty("NIJI", data[119]);
            Request.addProperty("SARWAJANIK", data[120]);

            Request.addProperty("UTPADAK_ANYA", data[121]);
            Request.addProperty("UTPADAK_KHADYAPRADARTH", data[122]);

            Request.addProperty("PANCHAYAT_ID", data[123]);
            Request.addProperty("PANCHAYAT_NAME", data[124]);

            Request.addProperty("FAMILY_MONTHLY_INCOME", data[125]);
            // Index 126 is the last one read, so the array needs at least 127 elements.
            Request.addProperty("PHOTO", data[126]);


            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                    SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.implicitTypes = true;
            envelope.setOutputSoapObject(Request);
            HttpTransportSE androidHttpTransport = new HttpTransportSE(
                    SERVICEURL);
            Log.d("TAG", envelope.toString());
            try {
                androidHttpTransport.call(SERVICENAMESPACE
                        + UPLOAD_SURVEY_DATA, envelope);


                // The reply text, or the error text prepared in the catch below, becomes the
                // result just as in the other uploads.
                ret = envelope.getResponse().toString();

            } catch (Exception e) {
                ret = e.toString();
                e.printStackTrace();
                if (envelope.bodyIn instanceof SoapObject) {
                    resp = (SoapObject) envelope.bodyIn;
                } else if (envelope.bodyIn instanceof SoapFault) {
                    ret = ((SoapFault) envelope.bodyIn).getMessage();
                }

                if (resp != null)
                    ret = parseSOAPResponse(resp);
            }
        } catch (Exception e) {

            ret = e.toString();
            e.printStackTrace();
        }

        return ret;
    }



    /**
     * Sends offer-letter counts for a district and block and returns the reply or error text. Only
     * indexes 1 through 11 are read, so the caller's array needs at least 12 elements, and the
     * sent fields start at index 1.
     */
    public static String UploadOfferLetterDetails(String... data) {
        SoapObject resp = null;
        String ret = "";

        SoapObject Request = new SoapObject(SERVICENAMESPACE,
                UPLOAD_OFFER_LETTERS);
        try {
            // Indexes 1 to 4 locate the record, and 5 to 8 hold the employer, candidate, activity
            // and offer-letter values.
            Request.addProperty("DISTRICT_ID", data[1]);
            Request.addProperty("DISTRICT_NAME", data[2]);
            Request.addProperty("BLOCK_ID", data[3]);
            Request.addProperty("BLOCK_NAME", data[4]);
            Request.addProperty("NO_OF_EMPLOYER", data[5]);
            Request.addProperty("NO_OF_CANDIDATES", data[6]);
            Request.addProperty("ACTIVITY", data[7]);
            Request.addProperty("NO_OF_OFFER_LETTER_ISSUED", data[8]);

            // Indexes 9 to 11 carry the creator and the two date values exactly as given; no
            // format is checked here.
            Request.addProperty("CREATED_BY", data[9]);
            Request.addProperty("CREATED_ON", data[10]);
            Request.addProperty("ON_DATE", data[11]);


            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                    SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.implicitTypes = true;
            envelope.setOutputSoapObject(Request);
            HttpTransportSE androidHttpTransport = new HttpTransportSE(
                    SERVICEURL);
            Log.d("TAG", envelope.toString());
            try {
                androidHttpTransport.call(SERVICENAMESPACE
                        + UPLOAD_OFFER_LETTERS, envelope);


                ret = envelope.getResponse().toString();

            } catch (Exception e) {
                ret = e.toString();
                e.printStackTrace();
                if (envelope.bodyIn instanceof SoapObject) {
                    resp = (SoapObject) envelope.bodyIn;
                } else if (envelope.bodyIn instanceof SoapFault) {
                    ret = ((SoapFault) envelope.bodyIn).getMessage();
                }

                if (resp != null)
                    ret = parseSOAPResponse(resp);
            }
        } catch (Exception e) {

            ret = e.toString();
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Reads an HTTP entity's whole body into a string, decoding it with the charset declared in
     * the Content-Type header, or the library's default content charset when none is declared. A
     * null entity throws IllegalArgumentException, and a null content stream gives an empty
     * string.
     */
    public static String _getResponseBody(HttpEntity entity)
            throws IOException, ParseException {

        // Fails fast so that getContent is never called on null.
        if (entity == null) {
            throw new IllegalArgumentException("HTTP entity may not be null");
        }

        // getContent may throw IOException, which is passed on to the caller.
        InputStream instream = entity.getContent();
        if (instream == null) {
            return "";
        }
        // Only a declared length above Integer.MAX_VALUE is rejected. An unknown length, which
        // HttpEntity reports as a negative number, passes and is read in full.
        if (entity.getContentLength() > Integer.MAX_VALUE) {
            throw new IllegalArgumentException(
                    "HTTP entity too large to be buffered in memory");
        }
        // Returns null when no charset parameter is declared, which triggers the fallback below.
        String charset = getContentCharSet(entity);
        if (charset == null) {
            charset = HTTP.DEFAULT_CONTENT_CHARSET;
        }
        // An unsupported charset name makes this constructor throw UnsupportedEncodingException,
        // which is an IOException and goes to the caller.
        Reader reader = new InputStreamReader(instream, charset);
        StringBuilder buffer = new StringBuilder();
        try {
            // Reads in chunks of 1024 characters. For example, a 2500-character body takes reads
            // of 1024, 1024 and 452 characters, then read returns -1.
            char[] tmp = new char[1024];
            int l;

            // Only the l characters actually read are appended, so a short final chunk adds no
            // leftover data from the previous read.
            while ((l = reader.read(tmp)) != -1) {
                buffer.append(tmp, 0, l);
            }
        } finally {
            // Closing the reader also closes the entity's stream, even when a read throws.
            reader.close();
        }
        return buffer.toString();
    }

    /**
     * Returns the charset parameter of the entity's Content-Type header, or null when there is no
     * header, no element or no charset parameter. For example, text/xml; charset=utf-8 gives
     * utf-8.
     */
    public static String getContentCharSet(final HttpEntity entity)
            throws ParseException {

        if (entity == null) {
            throw new IllegalArgumentException("HTTP entity may not be null");
        }

        String charset = null;
        // An entity without a Content-Type header gives null rather than an exception.
        if (entity.getContentType() != null) {
            // getElements parses the header value. It may throw ParseException on malformed input,
            // which this method declares.
            HeaderElement values[] = entity.getContentType().getElements();
            if (values.length > 0) {
                // Only the first header element is examined; a charset on any later element is
                // ignored.
                NameValuePair param = values[0].getParameterByName("charset");
                if (param != null) {
                    charset = param.getValue();
                }
            }
        }
        // The value is returned exactly as written in the header, with no case change or
        // validation.
        return charset;
    }
}
