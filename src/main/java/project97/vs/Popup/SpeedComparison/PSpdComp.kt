/*
 * Runs a popup that compares the speed of the own side (MY) and the opponent (VS). Two
 * SpdCompParameter entries in scPs, indexed by eMyOrVs.no, hold each side's inputs. onCreate seeds
 * them from g and builds the canvas. Every button press in clickEnd edits one entry and then calls
 * update, which recomputes final speed and pushes the list to both the text and the canvas. RESET
 * copies values back from the list shared with g.damageParameter, and BACK returns the button name
 * as the result and closes.
 */
package project97.vs.Popup.SpeedComparison

import android.app.Activity
import android.os.Bundle
import project97.vs.Activity.Damage.Parameter.eMyOrVs
import project97.vs.Data.PopupCode
import project97.vs.Popup.PopupBase

class PSpdComp : PopupBase() {

    /** 素早さ表示キャンバス */
    lateinit var pSpdComp_Canvas : PSpdComp_Canvas

    /** 素早さ検討用パラメータ */
    var scPs : ArrayList<SpdCompParameter> = arrayListOf(SpdCompParameter(), SpdCompParameter())
    /** リセット時に戻す値 */
    var scPs_Reset : ArrayList<SpdCompParameter> = arrayListOf(SpdCompParameter(), SpdCompParameter())

    /** 素早さ表示テキスト */
    var pSpdComp_Text : PSpdComp_Text = PSpdComp_Text()

    /** ボタン */
    var pSpdComp_Button : PSpdComp_Button = PSpdComp_Button()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initPopup(pSpdComp_Button, pSpdComp_Text, false)

        // Each side is seeded from g with its own eMyOrVs value, before the canvas exists.
        scPs[eMyOrVs.MY.no].setInitValue(g, eMyOrVs.MY)
        scPs[eMyOrVs.VS.no].setInitValue(g, eMyOrVs.VS)

        // リセット用の値を受け取る
        scPs_Reset = g.damageParameter.scPs

        // キャンバス
        pSpdComp_Canvas = PSpdComp_Canvas(this)
        pSpdComp_Canvas.setDesign(g)

        // The canvas takes the full width and canvasHeight from g.position and sits inside the
        // scrolling frame.
        scrollFrameLayout.addView(pSpdComp_Canvas, g.position.allWidth, g.position.canvasHeight)

        // This is the first calculation and draw; it must follow the canvas assignment above
        // because update touches the lateinit canvas.
        update()
    }

    /**
     * Recomputes both sides and repaints. For each side, status is refreshed before makeFinalSpd.
     * Both sides are finished before the text and canvas receive the list, so neither view shows
     * one new and one stale value.
     */
    fun update() {
        scPs[eMyOrVs.MY.no].setStatus(g)
        scPs[eMyOrVs.MY.no].makeFinalSpd()

        scPs[eMyOrVs.VS.no].setStatus(g)
        scPs[eMyOrVs.VS.no].makeFinalSpd()

        // The text gets the values first and then its language from g; the canvas likewise gets
        // the values and then its design.
        pSpdComp_Text.setSSpdComp(scPs)
        pSpdComp_Text.setLanguage(g)

        pSpdComp_Canvas.setSSpdComp(scPs)
        pSpdComp_Canvas.setDesign(g)

    }

    /**
     * Restores every input field of both sides from scPs_Reset without redrawing; the trailing
     * update in clickEnd does the recalculation.
     */
    fun resetSpdComp() {
        eMyOrVs.values().forEach {

            // Base, individual and effort values plus nature are copied first, and setStatus(g)
            // runs on them before the modifier fields are copied.
            scPs[it.no].setBv(scPs_Reset[it.no].bv)
            scPs[it.no].setIv(scPs_Reset[it.no].iv)
            scPs[it.no].setEv(scPs_Reset[it.no].ev)
            scPs[it.no].setNatureX(scPs_Reset[it.no].natureX)
            scPs[it.no].setStatus(g)

            // Rank, ability, item, tailwind, marsh and paralysis modifiers are restored after the
            // status call.
            scPs[it.no].setRank(scPs_Reset[it.no].rank)
            scPs[it.no].setAbilityChain(scPs_Reset[it.no].abilityChain)
            scPs[it.no].setItemChain(scPs_Reset[it.no].itemChain)

            scPs[it.no].setTailwind(scPs_Reset[it.no].tailwind)
            scPs[it.no].setMarsh(scPs_Reset[it.no].marsh)
            scPs[it.no].setParalysis(scPs_Reset[it.no].paralysis)

        }
    }

    /**
     * Dispatches on the pressed button's enum name, and each branch changes at most one field of
     * one side. A name with no branch changes nothing but still triggers update.
     */
    override fun clickEnd(aEBName: String) {
        when (aEBName) {
            PSpdComp_ButtonEnum.BACK.name -> {
                // BACK hands its own name back under PopupCode().RETURN with RESULT_OK; update
                // below still runs once more after finish is called.
                intent.putExtra(PopupCode().RETURN, aEBName)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }

            PSpdComp_ButtonEnum.RESET.name -> {
                resetSpdComp()
            }

            PSpdComp_ButtonEnum.IV_PLUS_MY.name -> {
                scPs[eMyOrVs.MY.no].plusIv()
            }

            PSpdComp_ButtonEnum.IV_MINUS_MY.name -> {
                scPs[eMyOrVs.MY.no].minusIv()
            }

            PSpdComp_ButtonEnum.IV_PLUS_VS.name -> {
                scPs[eMyOrVs.VS.no].plusIv()
            }

            PSpdComp_ButtonEnum.IV_MINUS_VS.name -> {
                scPs[eMyOrVs.VS.no].minusIv()
            }

            PSpdComp_ButtonEnum.EV_PLUS_MY.name -> {
                scPs[eMyOrVs.MY.no].plusEv()
            }

            PSpdComp_ButtonEnum.EV_MINUS_MY.name -> {
                scPs[eMyOrVs.MY.no].minusEv()
            }

            PSpdComp_ButtonEnum.EV_PLUS_VS.name -> {
                scPs[eMyOrVs.VS.no].plusEv()
            }

            PSpdComp_ButtonEnum.EV_MINUS_VS.name -> {
                scPs[eMyOrVs.VS.no].minusEv()
            }

            PSpdComp_ButtonEnum.NATURE_09_MY.name -> {
                // The nature factor is passed as text, not a number: "0.9", "1.0" or "1.1".
                scPs[eMyOrVs.MY.no].setNatureX("0.9")
            }
            PSpdComp_ButtonEnum.NATURE_10_MY.name -> {
                scPs[eMyOrVs.MY.no].setNatureX("1.0")
            }
            PSpdComp_ButtonEnum.NATURE_11_MY.name -> {
                scPs[eMyOrVs.MY.no].setNatureX("1.1")
            }

            PSpdComp_ButtonEnum.NATURE_09_VS.name -> {
                scPs[eMyOrVs.VS.no].setNatureX("0.9")
            }
            PSpdComp_ButtonEnum.NATURE_10_VS.name -> {
                scPs[eMyOrVs.VS.no].setNatureX("1.0")
            }
            PSpdComp_ButtonEnum.NATURE_11_VS.name -> {
                scPs[eMyOrVs.VS.no].setNatureX("1.1")
            }

            PSpdComp_ButtonEnum.RANK_PLUS_MY.name -> {
                scPs[eMyOrVs.MY.no].plusRank()
            }

            PSpdComp_ButtonEnum.RANK_MINUS_MY.name -> {
                scPs[eMyOrVs.MY.no].minusRank()
            }

            PSpdComp_ButtonEnum.RANK_PLUS_VS.name -> {
                scPs[eMyOrVs.VS.no].plusRank()
            }

            PSpdComp_ButtonEnum.RANK_MINUS_VS.name -> {
                scPs[eMyOrVs.VS.no].minusRank()
            }

            PSpdComp_ButtonEnum.ABIL_05_MY.name -> {
                // Multipliers are scaled by 4096, and the digits in the name give the factor:
                // ABIL_05 gives 0.5 × 4096 = 2048, and ABIL_15 gives 1.5 × 4096 = 6144.
                scPs[eMyOrVs.MY.no].setAbilityChain(2048.0)
            }

            PSpdComp_ButtonEnum.ABIL_10_MY.name -> {
                scPs[eMyOrVs.MY.no].setAbilityChain(4096.0)
            }

            PSpdComp_ButtonEnum.ABIL_15_MY.name -> {
                scPs[eMyOrVs.MY.no].setAbilityChain(6144.0)
            }

            PSpdComp_ButtonEnum.ABIL_20_MY.name -> {
                scPs[eMyOrVs.MY.no].setAbilityChain(8192.0)

            }

            PSpdComp_ButtonEnum.ABIL_05_VS.name -> {
                scPs[eMyOrVs.VS.no].setAbilityChain(2048.0)
            }

            PSpdComp_ButtonEnum.ABIL_10_VS.name -> {
                scPs[eMyOrVs.VS.no].setAbilityChain(4096.0)
            }

            PSpdComp_ButtonEnum.ABIL_15_VS.name -> {
                scPs[eMyOrVs.VS.no].setAbilityChain(6144.0)
            }

            PSpdComp_ButtonEnum.ABIL_20_VS.name -> {
                scPs[eMyOrVs.VS.no].setAbilityChain(8192.0)
            }

            PSpdComp_ButtonEnum.ITEM_05_MY.name -> {
                // Item uses the same 4096 scale as ability.
                scPs[eMyOrVs.MY.no].setItemChain(2048.0)
            }

            PSpdComp_ButtonEnum.ITEM_10_MY.name -> {
                scPs[eMyOrVs.MY.no].setItemChain(4096.0)
            }

            PSpdComp_ButtonEnum.ITEM_15_MY.name -> {
                scPs[eMyOrVs.MY.no].setItemChain(6144.0)
            }

            PSpdComp_ButtonEnum.ITEM_20_MY.name -> {
                scPs[eMyOrVs.MY.no].setItemChain(8192.0)

            }

            PSpdComp_ButtonEnum.ITEM_05_VS.name -> {
                scPs[eMyOrVs.VS.no].setItemChain(2048.0)
            }

            PSpdComp_ButtonEnum.ITEM_10_VS.name -> {
                scPs[eMyOrVs.VS.no].setItemChain(4096.0)
            }

            PSpdComp_ButtonEnum.ITEM_15_VS.name -> {
                scPs[eMyOrVs.VS.no].setItemChain(6144.0)
            }

            PSpdComp_ButtonEnum.ITEM_20_VS.name -> {
                scPs[eMyOrVs.VS.no].setItemChain(8192.0)
            }

            // Tailwind offers only 1.0 (4096) and 2.0 (8192).
            PSpdComp_ButtonEnum.TAILWIND_10_MY.name -> {
                scPs[eMyOrVs.MY.no].setTailwind(4096.0)
            }

            PSpdComp_ButtonEnum.TAILWIND_20_MY.name -> {
                scPs[eMyOrVs.MY.no].setTailwind(8192.0)
            }

            PSpdComp_ButtonEnum.TAILWIND_10_VS.name -> {
                scPs[eMyOrVs.VS.no].setTailwind(4096.0)
            }

            PSpdComp_ButtonEnum.TAILWIND_20_VS.name -> {
                scPs[eMyOrVs.VS.no].setTailwind(8192.0)
            }

            // MARSH_10 is the neutral 4096, and MARSH_025 is 0.25 × 4096 = 1024.
            PSpdComp_ButtonEnum.MARSH_10_MY.name -> {
                scPs[eMyOrVs.MY.no].setMarsh(4096.0)
            }

            PSpdComp_ButtonEnum.MARSH_025_MY.name -> {
                scPs[eMyOrVs.MY.no].setMarsh(1024.0)
            }

            PSpdComp_ButtonEnum.MARSH_10_VS.name -> {
                scPs[eMyOrVs.VS.no].setMarsh(4096.0)
            }

            PSpdComp_ButtonEnum.MARSH_025_VS.name -> {
                scPs[eMyOrVs.VS.no].setMarsh(1024.0)
            }

            // Paralysis offers 0.5 (2048) or 1.0 (4096).
            PSpdComp_ButtonEnum.PARALYSIS_05_MY.name -> {
                scPs[eMyOrVs.MY.no].setParalysis(2048.0)
            }

            PSpdComp_ButtonEnum.PARALYSIS_10_MY.name -> {
                scPs[eMyOrVs.MY.no].setParalysis(4096.0)
            }

            PSpdComp_ButtonEnum.PARALYSIS_05_VS.name -> {
                scPs[eMyOrVs.VS.no].setParalysis(2048.0)
            }

            PSpdComp_ButtonEnum.PARALYSIS_10_VS.name -> {
                scPs[eMyOrVs.VS.no].setParalysis(4096.0)
            }
        }

        // Runs after every branch, including RESET and BACK, so each change is recalculated and
        // redrawn at once.
        update()

    }

}
