/*
 * Reserves space for ads by placing one empty grey TextView at the top-left of the given
 * FrameLayout, sized to the full width and ad height read from g.position.
 */
package project97.vs.Activity

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import project97.vs.Data.Globals

class AdsSpacerView {
    lateinit var g:Globals
    var adTexiView = null as TextView?
    fun init(aG:Globals, aFrameLayout: FrameLayout, aContext: Context) {
        g = aG
        // Repeat calls only replace g, so the view is built and added once.
        if(adTexiView == null){
            adTexiView = TextView(aContext)
            val tv = adTexiView as TextView
            tv.text = ""
            tv.gravity = Gravity.CENTER
            val aLayoutParams = FrameLayout.LayoutParams(g.position.allWidth, g.position.adHeight).apply {
                leftMargin = 0
                topMargin = 0
            }
            tv.layoutParams = aLayoutParams
            tv.setBackgroundColor(Color.argb(200,200, 200, 200))
            aFrameLayout.addView(tv)
        }
    }
}
