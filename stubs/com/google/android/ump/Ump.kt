// Stand-in for Google's User Messaging Platform (com.google.android.ump), which no registry here serves.
// Only the members that MainActivity calls. It answers as a region where consent is not required:
// the update succeeds with NOT_REQUIRED and no consent form is available.
package com.google.android.ump

import android.app.Activity
import android.content.Context

class ConsentRequestParameters private constructor(val tagForUnderAgeOfConsent: Boolean) {
    class Builder {
        private var underAge = false
        fun setTagForUnderAgeOfConsent(underAge: Boolean) = apply { this.underAge = underAge }
        fun build() = ConsentRequestParameters(underAge)
    }
}

class ConsentInformation internal constructor() {
    object ConsentStatus {
        const val UNKNOWN = 0
        const val NOT_REQUIRED = 1
        const val REQUIRED = 2
        const val OBTAINED = 3
    }

    var consentStatus: Int = ConsentStatus.UNKNOWN
        private set

    fun requestConsentInfoUpdate(activity: Activity, params: ConsentRequestParameters,
                                 onSuccess: () -> Unit, onFailure: (Any?) -> Unit) {
        consentStatus = ConsentStatus.NOT_REQUIRED
        onSuccess()
    }

    fun isConsentFormAvailable(): Boolean = false
}

class ConsentForm internal constructor() {
    fun interface OnConsentFormDismissedListener {
        fun onConsentFormDismissed(error: Any?)
    }

    fun show(activity: Activity, listener: OnConsentFormDismissedListener) = listener.onConsentFormDismissed(null)
}

object UserMessagingPlatform {
    private val information = ConsentInformation()

    fun getConsentInformation(context: Context) = information

    fun loadConsentForm(context: Context, onLoaded: (ConsentForm) -> Unit, onFailure: (Any?) -> Unit) =
        onFailure("No consent form in this region")
}
