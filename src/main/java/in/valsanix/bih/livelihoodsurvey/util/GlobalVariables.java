package in.valsanix.bih.livelihoodsurvey.util;

/**
 * The session: the logged-in user and the district, block and VO that the user works in, and the
 * SHG picked for the survey under way.
 */
public class GlobalVariables {
    public static String USER_ID;
    public static String District_ID;
    public static String District_Name;
    public static String Block_ID;
    public static String Block_Name;
    public static String VO_ID;
    public static String VO_NAME;
    public static String SHG_ID;
    public static String SHG_NAME;
    public static boolean isOffline = false;
}
