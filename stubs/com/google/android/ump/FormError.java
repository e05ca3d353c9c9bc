// Stand-in for Google's User Messaging Platform, which is not served here: why consent was not
// gathered. The stand-in always gathers it, so it never makes one.
package com.google.android.ump;

public class FormError {}
