/*
 * Builds the text labels of a damage probability popup: a grid of probability and damage pairs,
 * two headings, a percent scale, and damage labels beneath a graph. setDamage keeps its inputs,
 * then repeatedly creates a centered label through the base makeVSText, sets its text and adds it
 * to the frame layout, so texts.size-1 always names the label just made. Axis labels sit on slots
 * of width textsingleWidth, one slot per damage value from p.xs[10][1] to p.xs[10][9]. Outside a
 * spread of four to ten values, inner damage values are labelled only at peaks, spaced outward
 * from the first highest peak.
 */
package project97.vs.Popup.Probability

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import project97.vs.Activity.ButtonTextBase
import project97.vs.Activity.Damage.DamageFunc.MakeAdd_Min_Max
import project97.vs.Data.Globals
import project97.vs.Data.SaveData.eLanguage
import project97.vs.Data.SaveData.eUserData
import project97.vs.Data.getTextString
import project97.vs.Data.eText
import kotlin.math.floor

class PProbability_Text: ButtonTextBase() {
    var damageValues: ArrayList<String> = ArrayList<String>()
    var pbribilityValues: ArrayList<String> = ArrayList<String>()
    /**
     * Counts indexed directly by damage value; setDamage reads them from the min to the max that
     * makeAdd reports, so those must be valid indices.
     */
    var count999 = doubleArrayOf()
    var language: String = eLanguage.ENGLISH.string
    var makeAdd: MakeAdd_Min_Max = MakeAdd_Min_Max()

    /**
     * Records the new label's index in the enum entry before advancing vsTextCount, so the entry
     * can find its label later.
     */
    private fun makeVSText(
        aC: Context,
        aETName: PProbability_TextEnum,
        w: Int,
        x: Int,
        h: Int,
        y: Int
    ) {
        super.makeVSText(aC, w, x, h, y, Gravity.CENTER)
        aETName.no = vsTextCount
        vsTextCount++
    }

    /**
     * aEffective sets how far inside both ends a damage value must lie to count as a peak
     * candidate.
     */
    fun setDamage(
        aG: Globals, aC: Context, aFrameLayout: FrameLayout,
        aDamageValues: ArrayList<String>,
        aPbribilityValues: ArrayList<String>, aCount999: DoubleArray, aEffective: Double
    ) {
        damageValues = aDamageValues
        pbribilityValues = aPbribilityValues
        count999 = aCount999


        var j = 0
        var x : Int; var y : Int
        // setTextsText(i) expects these to be the first labels in texts; aPbribilityValues must be
        // at least as long as aDamageValues.
        for (i in 0.. aDamageValues.size - 1) {
            // Eight columns per row, so label 10 sits in column 2 of row 1.
            x = j % 8
            y = j / 8
            super.makeVSText(
                aC, p.xSizes[10], p.xs[10][1] + p.xSizes[10] * x,
                p.ySizes[13], p.ys[13][5] + p.ySizes[13] * y, Gravity.CENTER
            )
            setTextsText(i, "${pbribilityValues[i]}\n${damageValues[i]}")
            aFrameLayout.addView(getTextsAt(i) as View)
            j++
        }
        
        // The user's language selects the heading strings below.
        language = aG.getUserData(eUserData.LANGUAGE.string)
        super.makeVSText(
            aC, p.xSizes[1], p.xs[10][0],
            p.ySizes[13], p.ys[13][4], Gravity.CENTER
        )
        setTextsText(texts.size-1, getTextString(eText.PBRIBILITY_ABOUT, language))
        aFrameLayout.addView(getTextsAt(texts.size-1) as View)
        super.makeVSText(
            aC, p.xSizes[1], p.xs[1][0],
            p.ySizes[26], p.ys[13][1], Gravity.CENTER
        )
        setTextsText(texts.size-1, getTextString(eText.PBRIBILITY_GRAPH, language))
        aFrameLayout.addView(getTextsAt(texts.size-1) as View)
        val min = makeAdd.getMin(count999)
        val max = makeAdd.getMax(count999)
        // Slots on the axis, e.g. min 10 and max 19 give 10 slots, each a tenth of the span.
        val difdamage = max - min + 1
        val textsingleWidth =
            (p.xs[10][9] - p.xs[10][1]) / difdamage.toDouble()
        // Total and peak cover only min..max; a peak of 25 in a total of 200 gives floor(1250) /
        // 100 = 12.5 for maxPercent.
        var totalPbribility = 0.0
        var maxPbribility = 0.0
        for (i in min..max) {
            totalPbribility += count999[i]
            if (maxPbribility < count999[i]) {
                maxPbribility = count999[i].toDouble()
            }
        }
        // share of the most likely damage, in percent with two decimals
        val maxPercent = floor(maxPbribility / totalPbribility * 10000) / 100
        super.makeVSText(
            aC, p.xSizes[10], p.xs[10][0],
            p.ySizes[26], p.ys[13][1], Gravity.CENTER
        )
        // Percent scale: "(%)" header, maxPercent at the top and "0.0" at the bottom, all in one
        // column.
        setTextsText(texts.size-1, "(%)")
        aFrameLayout.addView(getTextsAt(texts.size-1) as View)
        super.makeVSText(
            aC, p.xSizes[10], p.xs[10][0],
            p.ySizes[13], p.ys[13][1], Gravity.CENTER
        )
        setTextsText(texts.size-1, "${maxPercent}")
        aFrameLayout.addView(getTextsAt(texts.size-1) as View)
        super.makeVSText(
            aC, p.xSizes[10], p.xs[10][0],
            p.ySizes[13], p.ys[13][3], Gravity.CENTER
        )
        setTextsText(texts.size-1, "0.0")
        aFrameLayout.addView(getTextsAt(texts.size-1) as View)

        // A single damage value gets one label centered on its only slot and nothing more.
        if (difdamage <= 1) {
            super.makeVSText(
                aC, p.xSizes[10], (p.xs[10][1]
                        + (textsingleWidth * 1.0 / 2.0 - p.xSizes[10] / 2.0).toInt()),
                p.ySizes[26], p.ys[13][3] + p.ySizes[26], Gravity.CENTER
            )
            setTextsText(texts.size-1, "${max}")
            aFrameLayout.addView(getTextsAt(texts.size-1) as View)
            return
        }
        // Slot start plus half a slot, minus half the label width, centers the label on min's
        // slot.
        super.makeVSText(
            aC, p.xSizes[10], (p.xs[10][1]
                    + (textsingleWidth * 0.5 - p.xSizes[10] / 2.0).toInt()),
            p.ySizes[26], p.ys[13][3] + p.ySizes[26], Gravity.CENTER
        )
        setTextsText(texts.size-1, "${min}")
        aFrameLayout.addView(getTextsAt(texts.size-1) as View)
        // The max label sits on the last slot, difdamage - 1 slots to the right.
        super.makeVSText(
            aC, p.xSizes[10], (p.xs[10][1]
                    + (textsingleWidth * 0.5
                    + (difdamage - 1) * textsingleWidth
                    - p.xSizes[10] / 2.0).toInt()),
            p.ySizes[26], p.ys[13][3] + p.ySizes[26], Gravity.CENTER
        )
        setTextsText(texts.size-1, "${max}")
        aFrameLayout.addView(getTextsAt(texts.size-1) as View)


        // with a small spread every damage value between min and max gets a label
        if (3 <= difdamage - 1 && difdamage - 1 <= 9) {
            // Spreads of four to ten values qualify; e.g. min 10 and max 15 add labels 11 through
            // 14 and skip the peak logic below.
            for (i in (min+1)..(max-1)) {
                super.makeVSText(
                    aC, p.xSizes[10], (p.xs[10][1]
                            + (textsingleWidth * 0.5
                            + (i - min) * textsingleWidth
                            - p.xSizes[10] / 2.0).toInt()),
                    p.ySizes[26], p.ys[13][3] + p.ySizes[26], Gravity.CENTER
                )
                setTextsText(texts.size-1, "${i}")
                aFrameLayout.addView(getTextsAt(texts.size-1) as View)
            }
            return
        }
        // Candidates lie more than aEffective - 1 inside both ends and either hold the maximum
        // count or start a peak per checkTopStart; with aEffective 2, min 10 and max 30 allow 12
        // through 28.
        val topDamage = ArrayList<Int>()
        var startTops = 0
        for (i in (min+1)..(max-1)) {
            if (
                (min < i-aEffective+1 && i+aEffective-1 < max)
                && ( ( count999[i] == maxPbribility) || checkTopStart(i, max, count999) )
            ) {
                topDamage.add(i)
                // startTops becomes the lowest candidate holding the maximum count, and stays 0 if
                // none does.
                if ((startTops == 0)&&(count999[i] == maxPbribility)) {
                    startTops = i
                }
            }
        }

        var shouldDraw: Boolean
        var prevTop: Int
        prevTop = startTops
        // Forward pass: the peak is drawn only with more than p.xSizes[20] of room to both ends;
        // later candidates need p.xSizes[16] from the last drawn label and p.xSizes[20] from both
        // ends.
        for (i in startTops..(max-1)) {
            if (i == startTops) {
                shouldDraw =
                    ( ((max-startTops) * textsingleWidth) > p.xSizes[20] )
                    && ( ((startTops-min) * textsingleWidth) > p.xSizes[20] )
            } else {
                shouldDraw =
                    ( (i-prevTop) * textsingleWidth >= p.xSizes[16] )
                    && ( (max-i) * textsingleWidth >= p.xSizes[20] )
                    && ( (i-min) * textsingleWidth >= p.xSizes[20] )
                    && ( checkTopDamage(i, topDamage) )
            }
            if ( shouldDraw ) {
                super.makeVSText(
                    aC, p.xSizes[10], (p.xs[10][1]
                            + ((i-min + 0.5)*textsingleWidth).toInt()
                            - p.xSizes[10] / 2),
                    p.ySizes[26], p.ys[13][3] + p.ySizes[26], Gravity.CENTER
                )
                setTextsText(texts.size-1, "${i}")
                aFrameLayout.addView(getTextsAt(texts.size-1) as View)
                // prevTop moves only when a label is drawn, so spacing is measured from the last
                // visible label.
                prevTop = i
            }
            if (i == max-1) {
                break
            }
        }

        // Backward pass restarts spacing from the peak and applies the same rules toward min,
        // stopping at min+1.
        prevTop = startTops
        for (i in startTops downTo (min+1)) {
            if (i == startTops) {
                // the start top itself is only labelled by the forward pass
                shouldDraw = false
            } else {
                shouldDraw =
                    ( (prevTop-i) * textsingleWidth >= p.xSizes[16] )
                    && ( (max-i) * textsingleWidth >= p.xSizes[20] )
                    && ( (i-min) * textsingleWidth >= p.xSizes[20] )
                    && ( checkTopDamage(i, topDamage) )
            }
            if ( shouldDraw ) {
                super.makeVSText(
                    aC, p.xSizes[10], (p.xs[10][1]
                            + ((i-min + + 0.5)*textsingleWidth).toInt()
                            - p.xSizes[10] / 2),
                    p.ySizes[26], p.ys[13][3] + p.ySizes[26], Gravity.CENTER
                )
                setTextsText(texts.size-1, "${i}")
                aFrameLayout.addView(getTextsAt(texts.size-1) as View)
                prevTop = i
            }
            if (i == min+1) {
                break
            }
        }

    }
    /**
     * True when the count rises into aDamage and the first later count that differs is lower, so
     * only the first value of a falling plateau counts. Counts 3, 5, 5, 4 at damages 9 to 12 give
     * true for 10 and false for 11, whose left neighbour is equal. A run equal up to aMaxDamage
     * gives false; aDamage must be at least 1.
     */
    fun checkTopStart(aDamage: Int, aMaxDamage: Int, aCount999: DoubleArray): Boolean {
        if ( (aCount999[aDamage-1] < aCount999[aDamage]) && (aDamage <= aMaxDamage) ) {
            for (i in aDamage..aMaxDamage) {
                if (aCount999[aDamage] > aCount999[i]) {
                    return true
                } else if (aCount999[aDamage] < aCount999[i]) {
                    return false
                }
                if (i == aMaxDamage) {
                    return false
                }
            }
        }
        return false
    }
    /**
     * Linear search; an empty list skips the loop and returns false.
     */
    fun checkTopDamage(aDamage: Int, aTopDamages: ArrayList<Int>): Boolean {
        for (i in 0..aTopDamages.size-1) {
            if (aTopDamages[i] == aDamage) {
                return true
            }
            if (i == aTopDamages.size-1) {
                break
            }
        }
        return false
    }
    override fun initBase(aFrameLayout: FrameLayout, aG: Globals, aC: Context, aD: String) {
        super.initBase(aFrameLayout, aG, aC, aD)
    }

}
