// Stand-in for Google Mobile Ads (com.google.android.gms.ads), which no registry here serves.
// Only the members that AdMobEU calls; the banner is a plain View that shows nothing and loads no ad.
package com.google.android.gms.ads

import android.content.Context
import android.view.View

object MobileAds {
    fun initialize(context: Context, listener: (Any?) -> Unit) = listener(null)
}

class AdSize private constructor(val width: Int, val height: Int) {
    companion object {
        @JvmField val BANNER = AdSize(320, 50)
    }
}

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

class AdView(context: Context) : View(context) {
    var adSize: AdSize? = null
    var adUnitId: String = ""
    var loadedRequest: AdRequest? = null
        private set

    fun loadAd(request: AdRequest) {
        loadedRequest = request
    }
}
