/*
 * Styles the TabLayout tied to the main ViewPager and keeps the label views it creates.
 * setTabDesign links the tabs to the pager and pins the bar to the parent's bottom in the design's
 * colors. It also gives every tab a custom TextView stored in tabTexts. setLanguage later fills
 * those views with text in the saved language, so setTabDesign must run first.
 */
package project97.vs

import android.content.Context
import android.view.Gravity
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout

import project97.vs.Data.Globals
import project97.vs.Data.SaveData.eUserData
import project97.vs.Data.eColor
import project97.vs.Data.eText
import project97.vs.Data.getColorInt
import project97.vs.Data.getTextString
import project97.vs.ui.main.SectionsPagerAdapter

class TabConfig {


    /**
     * These are filled in tab order by setTabDesign, so index i is the label view of tab i.
     */
    val tabTexts = arrayListOf<TextView>()
    fun setTabDesign(g: Globals, aContext: Context, aTabs: TabLayout, aViewPager: ViewPager, aSectionsPagerAdapter: SectionsPagerAdapter) {
        //タブのテキストカラー変更
        g.getUserData(eUserData.LANGUAGE.string)
        val design = g.getUserData(eUserData.DESIGN.string)

        // Linking creates one tab per adapter page, which is why getTabAt in the loop below can be
        // non-null-asserted.
        aTabs.setupWithViewPager(aViewPager)
        val tabLayoutParams= RelativeLayout.LayoutParams(g.position.allWidth, g.position.tabHeight)
        // The RelativeLayout rule keeps the bar at the bottom at the full width and the tabHeight
        // from position.
        tabLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 1)
        aTabs.layoutParams = tabLayoutParams
        aTabs.setBackgroundColor(eColor.TAB_BG.getColorInt(design))
        aTabs.setSelectedTabIndicatorColor(eColor.TAB_INDICATOR.getColorInt(design))

        //フォントカラー設定
        for (i in 0 until aSectionsPagerAdapter.count) {
            val tab = aTabs.getTabAt(i)!!
            //テキストViewを生成
            tabTexts.add(TextView(aContext))
            tabTexts[i].setTextColor(eColor.TAB_TEXT.getColorInt(design))
            // The one-argument setTextSize uses scaled pixels, unlike the raw pixel sizes in
            // EditTextBase.
            tabTexts[i].setTextSize(g.position.tab_text_size)
            tabTexts[i].setGravity(Gravity.CENTER)
            tabTexts[i].setHeight(g.position.tabHeight)
            tab.setCustomView(tabTexts[i])
        }

    }

    fun setLanguage(aG: Globals) {
        val language = aG.getUserData(eUserData.LANGUAGE.string)
        // The four fixed indexes need at least four tabs from setTabDesign. Otherwise the lookup
        // throws an IndexOutOfBoundsException.
        tabTexts[0].text = (eText.TAB_SETTINGS.getTextString(language))
        tabTexts[1].text = (eText.TAB_RESULT.getTextString(language))
        tabTexts[2].text = (eText.TAB_DAMAGE.getTextString(language))
        tabTexts[3].text = (eText.TAB_POKEMANE.getTextString(language))
    }

}
