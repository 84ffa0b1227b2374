/*
 * Feeds a tab pager four fragments that are built once with the adapter, so each tab always gets
 * the same instance.
 */
package project97.vs.ui.main

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import project97.vs.Activity.Damage.AD
import project97.vs.Activity.PokeMane.AP
import project97.vs.Activity.Result.AR
import project97.vs.Activity.Settings.AS

// タブ: 0 設定, 1 戦績, 2 ダメージ, 3 ポケマネ
class SectionsPagerAdapter(context: Context, fm: FragmentManager) : FragmentPagerAdapter(fm) {

    val `as` = AS()
    val ar = AR()
    val ad = AD()
    val ap = AP()

    /**
     * Any position outside 0 to 2, including 3, falls through to the last fragment.
     */
    override fun getItem(position: Int): Fragment = when (position) {
        0 -> `as`
        1 -> ar
        2 -> ad
        else -> ap
    }

    override fun getCount(): Int = 4
}
