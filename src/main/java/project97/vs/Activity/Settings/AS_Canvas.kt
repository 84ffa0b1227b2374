/*
 * A settings-screen canvas that passes design handling to CanvasBase and whose onDraw draws
 * nothing of its own.
 */
package project97.vs.Activity.Settings

import android.content.Context
import android.graphics.Canvas
import project97.vs.Activity.CanvasBase
import project97.vs.Data.Globals

class AS_Canvas (context: Context) : CanvasBase(context) {

    override fun setDesign(aG: Globals) {
        super.setDesign(aG)
    }

    override fun onDraw(canvas: Canvas) {
    }

}
