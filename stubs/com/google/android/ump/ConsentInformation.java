// Stand-in for Google's User Messaging Platform, which is not served here. It answers as where no
// consent form is required: the update succeeds, ads may then be requested, and privacy options are
// not required. The update answers after a round trip of ROUND_TRIP_MS on the main looper. A test's
// own call to setAnswer gives another answer to the next update.
package com.google.android.ump;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class ConsentInformation {
    public enum PrivacyOptionsRequirementStatus { UNKNOWN, NOT_REQUIRED, REQUIRED }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }

    static final long ROUND_TRIP_MS = 300;

    private boolean consentGiven = true;
    private PrivacyOptionsRequirementStatus privacyOptions = PrivacyOptionsRequirementStatus.NOT_REQUIRED;
    private boolean updated;

    ConsentInformation() {}

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters parameters,
                                         OnConsentInfoUpdateSuccessListener onSuccess,
                                         OnConsentInfoUpdateFailureListener onFailure) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            updated = true;
            onSuccess.onConsentInfoUpdateSuccess();
        }, ROUND_TRIP_MS);
    }

    public boolean canRequestAds() {
        return updated && consentGiven;
    }

    public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
        return updated ? privacyOptions : PrivacyOptionsRequirementStatus.UNKNOWN;
    }

    /** For tests: what the next update answers; until then nothing is known. */
    public void setAnswer(boolean consentGiven, PrivacyOptionsRequirementStatus privacyOptions) {
        this.consentGiven = consentGiven;
        this.privacyOptions = privacyOptions;
        updated = false;
    }
}
