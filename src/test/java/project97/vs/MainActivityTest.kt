/*
 * Checks the main activity's four tabs, the banner that depends on the saved ads-hidden setting,
 * and the order in which back presses close the ten-key and then leave.
 */
package project97.vs

import android.content.Context
import android.widget.FrameLayout
import com.google.android.gms.ads.AdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import project97.vs.Data.SaveData.eAdsHidden
import project97.vs.Data.SaveData.eUserData

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private fun banners(main: MainActivity) =
        main.findViewById<FrameLayout>(R.id.FrameMain)!!.let { f -> (0 until f.childCount).map { f.getChildAt(it) }.filterIsInstance<AdView>() }

    @Test
    fun startShowsFourTabsWithTheDamageTabCurrent() {
        val main = startApp()
        assertEquals(4, main.viewPager.adapter!!.count)
        assertEquals(2, main.viewPager.currentItem)
        assertEquals(listOf("Settings", "Result", "Damage", "Mgmt."), main.tabConfig.tabTexts.map { it.text.toString() })
    }

    @Test
    fun bannerIsAddedUnlessAdsAreHidden() {
        val main = startApp()
        val banner = banners(main).single()
        assertEquals(main.g.position.adHeightBanner, banner.layoutParams.height)

        // The flag goes into the same "UserData" preferences with commit, which saves it
        // synchronously before the second start reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("UserData", Context.MODE_PRIVATE)
            .edit().putString(eUserData.ADS_HIDDEN.string, eAdsHidden.TRUE.string).commit()
        assertTrue(banners(startApp()).isEmpty())
    }

    @Test
    fun backClosesTheTenKeyFirstThenNeedsASecondPressAfterTheToast() {
        val main = startApp()
        val ad = main.sectionsPagerAdapter.ad
        ad.buttonClass.press("IATK_MY")
        assertFalse(ad.tK.tenKeyHidden)

        // The first back only hides the open ten-key.
        main.onBackPressed()
        assertTrue(ad.tK.tenKeyHidden)
        assertFalse(main.isFinishing)

        // With the ten-key hidden, one back shows a toast and the next one finishes the activity.
        main.onBackPressed()
        assertTrue(ShadowToast.getTextOfLatestToast().isNotEmpty())
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }
}
