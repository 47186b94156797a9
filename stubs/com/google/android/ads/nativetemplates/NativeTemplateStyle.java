/* Stand-in for the Google Mobile Ads native template style (not served): no settings. */
package com.google.android.ads.nativetemplates;

public class NativeTemplateStyle {
}
