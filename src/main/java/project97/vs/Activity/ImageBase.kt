/*
 * Creates an ImageView from a drawable resource ID, sized by the given width and height and placed
 * by left and top margins inside a FrameLayout, with no gravity. The caller must add the returned
 * view to a layout.
 */
package project97.vs.Activity

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView

import project97.vs.Data.Globals

/** 画像表示クラス */
class ImageBase {

    fun make(
        aG: Globals,
        aContext: Context?,
        aImageNo:Int,
        aWidth: Int,
        aHeight: Int,
        aLeftMargin: Int,
        aTopMargin: Int
    ): ImageView {
        //--------------------------------------------------
        // 準備
        //--------------------------------------------------
        // ●画像を定義
        val image = ImageView(aContext)

        // ●画像ファイルを割り当て
        image.setImageResource(aImageNo)

        // ●画像の幅と高さを指定
        val lp: FrameLayout.LayoutParams = FrameLayout.LayoutParams(
            aWidth,
            aHeight
        )
        // Margins are measured from the parent's top-left corner, because gravity is NO_GRAVITY.
        lp.leftMargin = aLeftMargin
        lp.topMargin = aTopMargin
        // ●画像の表示位置を指定
        lp.gravity = Gravity.NO_GRAVITY
        image.layoutParams = lp

        // The view is returned but not attached; the caller adds it to a layout.
        return image
    }
}
