/*
 * Stand-in for Google Play services' CameraSource, which no registry here serves: the app only
 * names it as a field's type and never uses it.
 */
package com.google.android.gms.vision;

public class CameraSource {
}
