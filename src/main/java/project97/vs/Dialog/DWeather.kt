/*
 * Shows a weather-choice dialog. DialogBase builds the button column and routes clicks, and this
 * class then lays a DWeather_Canvas over the same frame.
 */
package project97.vs.Dialog

import android.app.Dialog
import android.os.Bundle

import project97.vs.Dialog.Weather.DWeather_Canvas

class DWeather:DialogBase() {
    lateinit var dWeather_Canvas:DWeather_Canvas

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // initDialog has to run first, because it assigns the frameLayout, g and p that are used
        // below.
        val lDialog=initDialog(DWeather_Button())
        dWeather_Canvas= DWeather_Canvas(activity!!)
        dWeather_Canvas.setDesign(g)
        // The canvas is one button wide and nine button heights tall, so it covers the nine
        // stacked buttons.
        frameLayout.addView(dWeather_Canvas,p.xSizes[2],p.ySizes[13]*9)
        return lDialog
    }

    override fun clickEnd(aEBName: String) {
        super.clickEnd(aEBName)
    }
}
