/*
 * Puts one banner ad at the top of a given FrameLayout. It starts the Mobile Ads SDK, returns
 * early when the saved user data marks ads as hidden, and otherwise builds, places and loads an
 * AdView.
 */
package project97.vs

import android.content.Context
import android.util.Log
import android.widget.FrameLayout

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds

import project97.vs.Data.Globals
import project97.vs.Data.SaveData.eAdsHidden
import project97.vs.Data.SaveData.eUserData

class AdMobEU {

    fun setAdMob(aG: Globals, aFrameLayout: FrameLayout, aContext: Context) {
        // Initialization runs before the hidden check, so the SDK starts even when no banner is
        // shown.
        MobileAds.initialize(aContext) {}

        //広告表示抑制
        if(aG.getUserData(eUserData.ADS_HIDDEN.string) == eAdsHidden.TRUE.string){
            Log("広告は隠す設定のためreturn")
            return
        }
        Log("広告表示あり")

        val adView = AdView(aContext)
        adView.adSize = AdSize.BANNER
        adView.adUnitId = aG.AD_BANNER_MAIN_ID
        //配置設定
        val layoutParams: FrameLayout.LayoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, aG.position.adHeightBanner
        )
        // Zero margins pin the banner to the top-left corner. It spans the full width at the
        // height taken from position.adHeightBanner.
        val leftMargin = 0
        val topMargin = 0
        layoutParams.setMargins(leftMargin, topMargin, 0, 0)
        adView.layoutParams = layoutParams
        aFrameLayout.addView(adView)


        // The request is made only after the view is attached, and the ad then fills in
        // asynchronously.
        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)
    }

    ///////////////////////////////////////共通クラスここから////////////////////////////////////////
    fun Log(aText: String) {
        // Every message uses tag D97D, prefixed with the runtime class's simple name in brackets.
        Log.d("D97D", "【${javaClass.simpleName}】:" + aText)
    }


}
