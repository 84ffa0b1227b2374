/*
 * Shows a column of small category icons, one per row, and sets each to the image for its row's
 * move category: physical, special, status or none. There is a white version of each image and a
 * second version for every other design. make must run first, because it creates the views.
 * setDamageParameter then walks those views by index and reads d12s at the same index, so d12s
 * needs at least as many entries as there are images.
 */
package project97.vs.Activity

import android.content.Context
import android.widget.FrameLayout
import android.widget.ImageView

import java.util.ArrayList

import project97.vs.Activity.Damage.DamageFunc.DamageResult12
import project97.vs.Activity.Damage.Parameter.Enum.ePSS
import project97.vs.Data.Globals
import project97.vs.Data.SaveData.eDesign
import project97.vs.Data.SaveData.eUserData
import project97.vs.R

class ImagePSS {

    //--------------------------------------------------------------------------------
    // メンバ
    //--------------------------------------------------------------------------------
    var image_PSSs: ArrayList<ImageView> = arrayListOf()

    /**
     * Sizes and places each icon.
     */
    var imageBase: ImageBase = ImageBase()

    //--------------------------------------------------------------------------------
    // 生成
    //--------------------------------------------------------------------------------
    fun make(
        aG: Globals,
        aFrameLayout: FrameLayout,
        aContext: Context,
        aImageCount: Int
    ) {
        //--------------------------------------------------
        // 準備
        //--------------------------------------------------
        image_PSSs = arrayListOf()
        // Each icon starts as the white no-move image. Its x is xs[2][1] minus 9/4 of the icon
        // width; multiplication comes first, so a width of 40 gives 90 and a width of 42 gives 94.
        // Its y is row i of ys[13] plus the height margin.
        val p = aG.position

        //--------------------------------------------------
        // 生成
        //--------------------------------------------------
        for (i in 0 until aImageCount) {
            // ●登録
            image_PSSs.add(
                imageBase.make(aG,
                    aContext,
                    R.drawable.image_pss_no_wcb,
                    p.damage_pow_width,
                    p.damage_pow_height,
                    p.xs[2][1] - p.damage_pow_width * 9 / 4,
                    p.ys[13][i] + p.damage_pow_height_margin
                )
            )
            // ●表示
            aFrameLayout.addView(image_PSSs[i])
        }
    }

    //--------------------------------------------------------------------------------
    // ダメージパラメータの設定
    //--------------------------------------------------------------------------------
    fun setDamageParameter(
        aG: Globals,
        d12s: ArrayList<DamageResult12>
    ) {
        //--------------------------------------------------
        // 準備
        //--------------------------------------------------
        // ●デザイン
        val userDesign = aG.getUserData(eUserData.DESIGN.string)

        //--------------------------------------------------
        // 画像
        //--------------------------------------------------
        for (i in 0 until image_PSSs.size) {
            // ●技がある時は分類ごとに画像設定
            if (d12s[i].move.no_Final != "0" && d12s[i].move.zMove_Boolean != true) {

                // ●物理
                if (d12s[i].move.pSS == ePSS.PHYSICAL) {
                    // Reached only when the move number is not "0" and zMove_Boolean is not true;
                    // a null zMove_Boolean also counts as not true.
                    if (userDesign == eDesign.WHITE.string) {
                        // Only the WHITE design string gets the white images; any other design
                        // gets the other version.
                        image_PSSs[i].setImageResource(R.drawable.image_pss_ph_wcb)
                    } else {
                        image_PSSs[i].setImageResource(R.drawable.image_pss_ph_bcb)
                    }

                } else if (d12s[i].move.pSS == ePSS.SPECIAL) { // 特殊
                    if (userDesign == eDesign.WHITE.string) {
                        image_PSSs[i].setImageResource(R.drawable.image_pss_sp_wcb)
                    } else {
                        image_PSSs[i].setImageResource(R.drawable.image_pss_sp_bcb)
                    }

                    // 変化
                } else {
                    // Any category other than PHYSICAL or SPECIAL lands here and gets the status
                    // image.
                    if (userDesign == eDesign.WHITE.string) {
                        image_PSSs[i].setImageResource(R.drawable.image_pss_st_wcb)
                    } else {
                        image_PSSs[i].setImageResource(R.drawable.image_pss_st_bcb)
                    }
                }

                // ●無し
            } else {
                // Rows with no move, or with a z-move, show the empty image, the same one make
                // starts with.
                if (userDesign == eDesign.WHITE.string) {
                    image_PSSs[i].setImageResource(R.drawable.image_pss_no_wcb)
                } else {
                    image_PSSs[i].setImageResource(R.drawable.image_pss_no_bcb)
                }
            }
        }
    }
}
