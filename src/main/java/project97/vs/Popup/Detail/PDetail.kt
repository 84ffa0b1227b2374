/*
 * Shows one damage result, chosen by dexMoveNo from the shared damageResult12s list, through a
 * canvas, a text block and buttons. It also builds two copy strings. onCreate reads the language,
 * parameters and result, then builds the copy strings, then fills text and buttons. clickEnd
 * handles ADD1 and ADD2 by storing or resetting a slot of addD12Values and recomputing every
 * result. COPY1 and COPY2 put the copy strings on the clipboard, PROBABILITY opens PProbability,
 * and BACK returns the button name to the caller.
 */
package project97.vs.Popup.Detail

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.Toast
import project97.vs.Activity.Damage.DamageFunc.DamageResult12
import project97.vs.Activity.Damage.DamageParameter
import project97.vs.Activity.Damage.Parameter.CalculateDamageResult12
import project97.vs.Data.PopupCode
import project97.vs.Data.ReadData.ePokeRegi
import project97.vs.Data.SaveData.eLanguage
import project97.vs.Data.SaveData.eUserData
import project97.vs.Data.getTextString
import project97.vs.Data.eText
import project97.vs.Popup.PopupBase
import project97.vs.Popup.Probability.PProbability

class PDetail : PopupBase() {

    /**
     * Created in onCreate after initPopup; reading it earlier throws.
     */
    lateinit var pDetail_Canvas: PDetail_Canvas

    /**
     * Replaced in onCreate by the shared damage parameter; d12 below is likewise replaced by the
     * result at dexMoveNo.
     */
    var dP:  DamageParameter = DamageParameter()

    var d12: DamageResult12  = DamageResult12()

    var pDetail_Button: PDetail_Button= PDetail_Button()
    var pDetail_Text  : PDetail_Text  = PDetail_Text()
    var calculateDamageResult12: CalculateDamageResult12 = CalculateDamageResult12()

    var copyText1: String = ""
    var copyText2: String = ""

    /**
     * English is used only until onCreate reads the saved language.
     */
    var language : String = eLanguage.ENGLISH.string

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initPopup(pDetail_Button, pDetail_Text, false)


        language = g.getUserData(eUserData.LANGUAGE.string)
        dP = g.damageParameter
        d12 = g.damageResult12s[dexMoveNo.toInt()]

        pDetail_Canvas = PDetail_Canvas(this)
        pDetail_Canvas.setDesign(g)
        scrollFrameLayout.addView(pDetail_Canvas, g.position.allWidth, g.position.canvasHeight)

        // Must run after dP and d12 are set, and before pDetail_Button.set_D12, which receives
        // both strings.
        setCopyText() //コピー1　2の反映

        pDetail_Text.set_D12(d12)
        pDetail_Button.set_D12(copyText1, copyText2)

        pDetail_Text.setLanguage(g)
        pDetail_Button.setLanguage(g)
    }

    //各ボタンの動き
    override fun clickEnd(aEBName: String) {

        // Re-read on each click because an earlier ADD click may have rebuilt the list.
        d12 = g.damageResult12s[dexMoveNo.toInt()]
        val addD12Values = g.addD12Values

        when(aEBName){

            "ADD1"->{
                // If getAddD12Value_Count0(0) is true and the result's max_Int is nonzero, the
                // 1000 count999 entries plus min and max are copied into slot 0. If it is false,
                // slot 0 is reset. If it is true but max_Int is 0, nothing changes, yet the
                // recompute below still runs.
                if (g.getAddD12Value_Count0(0) && d12.value.max_Int != 0){
                    for (i in 0 until 1000) addD12Values[0].count999[i] = d12.value.count999[i]
                    addD12Values[0].min_Int = d12.value.min_Int
                    addD12Values[0].max_Int = d12.value.max_Int
                }
                else if (!g.getAddD12Value_Count0(0)) g.resetAddD12Values(0)
            }

            "ADD2"->{
                // Same rule as ADD1, applied to slot 1.
                if (g.getAddD12Value_Count0(1) && d12.value.max_Int != 0){
                    for (i in 0 until 1000) addD12Values[1].count999[i] = d12.value.count999[i]
                    addD12Values[1].min_Int = d12.value.min_Int
                    addD12Values[1].max_Int = d12.value.max_Int
                }
                else if (!g.getAddD12Value_Count0(1)) g.resetAddD12Values(1)
            }

            "BACK"->{
                // The caller receives the button name under RETURN; return skips the recompute.
                intent.putExtra(PopupCode().RETURN, aEBName)
                setResult(Activity.RESULT_OK, intent)
                finish()
                return
            }

            "COPY1"->{
                // The inner check chooses copyText1 or copyText2 by button name; the ClipData
                // label is fixed.
                val clipboard = applicationContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                if (aEBName == "COPY1") {
                    val clip: ClipData = ClipData.newPlainText("label", copyText1)
                    clipboard.setPrimaryClip(clip)
                } else if (aEBName == "COPY2") {
                    val clip: ClipData = ClipData.newPlainText("label", copyText2)
                    clipboard.setPrimaryClip(clip)
                }
                val toast =
                    Toast.makeText(applicationContext, getTextString(eText.TEXT_COPY_TOAST, language), Toast.LENGTH_LONG)
                toast.setGravity(Gravity.CENTER, 0, 0)
                toast.show()
                // Copying changes no data, so the recompute is skipped.
                return
            }

            "COPY2"->{
                val clipboard = applicationContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                if (aEBName == "COPY1") {
                    val clip: ClipData = ClipData.newPlainText("label", copyText1)
                    clipboard.setPrimaryClip(clip)
                } else if (aEBName == "COPY2") {
                    val clip: ClipData = ClipData.newPlainText("label", copyText2)
                    clipboard.setPrimaryClip(clip)
                }
                val toast =
                    Toast.makeText(applicationContext, getTextString(eText.TEXT_COPY_TOAST, language), Toast.LENGTH_LONG)
                toast.setGravity(Gravity.CENTER, 0, 0)
                toast.show()
                return
            }

            "PROBABILITY"->{
                // The request code is the PROBABILITY button's no; the result arrives in
                // onActivityResult.
                val intent = Intent(this, PProbability::class.java)
                intent.putExtra(PopupCode().MODE, PopupCode().AD_PABRIBILITY)
                intent.putExtra(PopupCode().DEX_MOVE_NO, dexMoveNo)
                startActivityForResult(intent, PDetail_ButtonEnum.PROBABILITY.no)

                return
            }

            else -> return
        }

        //ここで再計算
        g.addD12Values = addD12Values
        // Rebuilds all results with the updated add slots, then re-selects this move's entry so
        // that the text and copy strings show the new values.
        g.damageResult12s = calculateDamageResult12.make(g, dP)
        d12 = g.damageResult12s[dexMoveNo.toInt()]

        setCopyText()

        pDetail_Text.set_D12(d12)
        pDetail_Button.set_D12(copyText1, copyText2)

        pDetail_Text.setLanguage(g)
        pDetail_Button.setLanguage(g)

    }

    fun setCopyText() {

        // Format is label, attack value, name and move name. For example, label X with start_Atk
        // 182.7 gives "X182 name move", because toInt drops the fraction. The name comes from the
        // side at dP.myOrVs.
        copyText1 = pDetail_Text.getText_ABCD(d12.pLHABCD.start_Atk_eABCD, language) + d12.pLHABCD.start_Atk.toInt() +
                " " + g.getPokeDexName12_ResultExport(language, dP.pokeRegis[dP.myOrVs.no][ePokeRegi.POKEDEX_ADRESS.no]) +
                " " + g.getMoveName(language, d12.move.no_Final)

        // Format is HP value, dash, defense label and value, defender name (side from defMyOrVs),
        // min and max percentages joined by a wave dash, then the first hit string, for example
        // "HP155-X100 name 40.2〜47.5% hit".
        copyText2 = "HP" + d12.pLHABCD.nowHP.toInt() +
                "-" + pDetail_Text.getText_ABCD(d12.pLHABCD.start_Def_eABCD, language) + d12.pLHABCD.start_Def.toInt() +
                " " + g.getPokeDexName12_ResultExport(language, dP.pokeRegis[dP.defMyOrVs().no][ePokeRegi.POKEDEX_ADRESS.no]) +
                " " + d12.value.minPar_Double + "\u301c" + d12.value.maxPar_Double + "% " + d12.value.randomHitStrings[0]
        // The second hit string is appended only when it is not "0".
        if (d12.value.randomHitStrings[1] != "0") copyText2 += d12.value.randomHitStrings[1]
    }

    /**
     * Only forwards to the base class, so returning from PProbability leaves this screen
     * unchanged.
     */
    override fun onActivityResult(buttonNo: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(buttonNo, resultCode, intent)
    }
}
