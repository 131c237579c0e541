/*
 * Declares an empty public class that has no fields or methods.
 */
package in.valsanix.bih.livelihoodsurvey.util;

public class MarshmallowPermission {
}
