/*
 * Builds the terrain dialog. initDialog receives a DTerrain_Button set that provides six stacked
 * buttons, and a DTerrain_Canvas then paints the colored terrain rows.
 */
package project97.vs.Dialog.Terrain

import android.app.Dialog
import android.os.Bundle

import project97.vs.Dialog.DialogBase

class DTerrain : DialogBase() {
    lateinit var dTerrain_Canvas: DTerrain_Canvas

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = initDialog(DTerrain_Button())

        dTerrain_Canvas = DTerrain_Canvas(activity!!)
        dTerrain_Canvas.setDesign(g)
        // The canvas is one button column wide and six button rows tall, so it spans the same area
        // as the six buttons.
        frameLayout.addView(dTerrain_Canvas, p.xSizes[2]!!, p.ySizes[13]!! * 6)

        return dialog
    }

    override fun clickEnd(aEBName: String) {
        super.clickEnd(aEBName)
    }
}
