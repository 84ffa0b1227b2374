/*
 * Shows how likely each damage value of one move's result is to be reached, as a list and a bar
 * chart in a scrolling popup. onCreate builds matching lists of damage values and cumulative
 * percentages and hands them to the button, canvas and text helpers. The button gets its list
 * before initPopup so it can place its lower back button under the last row.
 */
package project97.vs.Popup.Probability

import android.os.Bundle

import project97.vs.Activity.Damage.DamageFunc.DamageResult12
import project97.vs.Data.Globals
import project97.vs.Data.PopupCode
import project97.vs.Popup.PopupBase
import kotlin.math.floor

class PProbability : PopupBase() {
    lateinit var pProbability_Canvas : PProbability_Canvas
    var pProbability_Button = PProbability_Button()
    var pProbability_Text = PProbability_Text()

    // region Base
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        g = application as Globals

        // The extra must be present and numeric: !! throws if it is missing and toInt throws if it
        // is not a number. The parsed value indexes g.damageResult12s.
        dexMoveNo = intent.getStringExtra(PopupCode().DEX_MOVE_NO)!!
        val value999 = g.damageResult12s[dexMoveNo.toInt()]
        val damageValues = ArrayList<String>()
        val pbribilityValues = ArrayList<String>()
        var rate = 0.0
        var sum = 0.0
        for (i in 0 until 1000) {
            rate += value999.value.afterAdd999[i]
        }

        // Walks from 999 down, so sum is the weight of this damage or more. For example, sum/rate
        // of 0.123456 gives floor(1234.56)/100 = 12.34. Zero entries are skipped, so if all are
        // zero both lists stay empty and nothing is divided.
        for (i in 999 downTo 0) {
            if (value999.value.afterAdd999[i] != 0.0){
                sum += value999.value.afterAdd999[i]
                damageValues.add(i.toString())
                pbribilityValues.add((floor(sum / rate * 10000) / 100).toString())
            }
        }

        // Eight values per row: 17 values give 16/8 + 4 = 6.
        val yHeight = (damageValues.size - 1) / 8 + 4
        pProbability_Button.setDamage(damageValues)

        initPopup(pProbability_Button, pProbability_Text, false)
        pProbability_Canvas = PProbability_Canvas(this)
        pProbability_Canvas.setDesign(g)
        val width = g.position.allWidth
        val height = g.position.adHeight + g.position.ySizes[13] * (yHeight + 2)
        scrollFrameLayout.addView(pProbability_Canvas, width, height )

        pProbability_Text.setDamage(g, this, scrollFrameLayout, damageValues, pbribilityValues, value999.value.afterAdd999, value999.move.effective)
        pProbability_Canvas.setDamage(damageValues, pbribilityValues, value999.value.afterAdd999, value999.pLHABCD.nowHP.toDouble() )
        pProbability_Text.setLanguage(g)
        pProbability_Text.setDesign(g)
        pProbability_Button.setLanguage(g)
        pProbability_Button.setDesign(g)
    }
    override fun clickEnd(aEBName : String) {
        if (aEBName == "BACK" || aEBName == "BACK_UNDER") {
            intent.putExtra(PopupCode().RETURN, aEBName)
            setResult(RESULT_OK, intent)
            finish()
        }
    }
    // endregion
}
