/*
 * Shows a popup for picking one of the moves held in the global damage results, drawing them as a
 * table over a canvas. Tapping back returns BACK to the caller. Tapping a move returns its button
 * name when the move is usable under the current damage parameters. Otherwise it opens the detail
 * popup for that move. Results go back through the launching intent with Activity.RESULT_OK.
 */
package project97.vs.Popup.Moves

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import project97.vs.Activity.Damage.AD_ButtonEnum
import project97.vs.Activity.Damage.DamageFunc.DamageResult12
import project97.vs.Activity.Damage.DamageParameter
import project97.vs.Activity.Damage.Parameter.MakeUse
import project97.vs.Activity.ImagePSS
import project97.vs.Data.PopupCode
import project97.vs.Popup.Detail.PDetail
import project97.vs.Popup.PopupBase

class PMoves : PopupBase() {
    lateinit var pMoves_Canvas: PMoves_Canvas
    var dP = DamageParameter()
    var d12 = DamageResult12()

    var pMoves_Button = PMoves_Button()
    var pMoves_Text = PMoves_Text()
    var imagePSS = ImagePSS()
    var makeUse = MakeUse()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initPopup(pMoves_Button, pMoves_Text, false)
    }

    override fun onResume() {
        super.onResume()
        // Re-read on every resume, so edits made in other screens show up when the popup regains
        // focus. dexMoveNo must parse as an integer within damageResult12s.
        dP = g.damageParameter
        d12 = g.damageResult12s[dexMoveNo.toInt()]

        // テーブル
        imagePSS.make(g, scrollFrameLayout, this, 12)
        imagePSS.setDamageParameter(g, g.damageResult12s)

        // キャンバス
        pMoves_Canvas = PMoves_Canvas(this)
        pMoves_Canvas.setDesign(g)
        scrollFrameLayout.addView(pMoves_Canvas
                , g.position.allWidth
                , g.position.canvasHeight)



        // 言語
        pMoves_Text.setLanguage(g)
    }

    override fun clickEnd(aEBName: String) {
        when (aEBName) {
            "BACK" -> {
                intent.putExtra(PopupCode().RETURN, aEBName)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
            else -> {
                // Turns a button name into the move index, so "MOVE07" becomes "7". Any other name
                // falls back to "0".
                val moveNo = when (aEBName) {
                    "MOVE00" -> "0"
                    "MOVE01" -> "1"
                    "MOVE02" -> "2"
                    "MOVE03" -> "3"
                    "MOVE04" -> "4"
                    "MOVE05" -> "5"
                    "MOVE06" -> "6"
                    "MOVE07" -> "7"
                    "MOVE08" -> "8"
                    "MOVE09" -> "9"
                    "MOVE10" -> "10"
                    "MOVE11" -> "11"
                    else -> {
                        "0"
                    }
                }

                // The final move number of the chosen entry decides usability, not the button
                // index itself.
                val no_Final = g.damageResult12s[moveNo.toInt()].move.no_Final.toInt()

                // Checks against dP as captured at the latest onResume.
                if (makeUse.checkUseFlag_Move(dP, no_Final)) {
                    Log("使う")
                    intent.putExtra(PopupCode().RETURN, aEBName)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                } else {
                    // The move index is passed as the detail popup's DEX_MOVE_NO, and DETAIL0's
                    // number serves as the request code.
                    startPopup(this, PDetail::class.java, PopupCode().AD_DETAIL, moveNo, AD_ButtonEnum.DETAIL0.no)
                }
            }
        }
    }

    /**
     * Packs the popup mode and move index into the intent, then waits for a result tagged with
     * buttonNo.
     */
    fun startPopup(packageContext: Context?, cls: Class<*>?, popupNo: Int, dexMoveNo: String, buttonNo: Int) {
        val intent = Intent(packageContext, cls)
        intent.putExtra(PopupCode().MODE, popupNo)
        intent.putExtra(PopupCode().DEX_MOVE_NO, dexMoveNo)
        startActivityForResult(intent, buttonNo)
    }

}
