// Stand-in for the Google Mobile Ads SDK, which is not served here: the stand-in has no adapters to report.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {}
