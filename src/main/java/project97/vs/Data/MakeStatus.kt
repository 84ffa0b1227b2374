/*
 * Builds a list holding a level and six stat values from a dex record and a registration record,
 * both indexed by enum positions. getStatusHABCDS picks the level first, then feeds it into getH
 * for HP and into getABCDS for the other five stats, each with that stat's base, IV and EV
 * strings. getABCDS also reads the generation setting from Globals to adjust the base value, and
 * multiplies by a nature factor that Globals supplies.
 */
package project97.vs.Data

import project97.vs.Data.ReadData.ePokeRegi
import project97.vs.Data.SaveData.eLevelMode
import project97.vs.Data.SaveData.eUserData

class MakeStatus {
    var generationChangeBV = GenerationChangeBV()
    var makeLevel = MakeLevel()

    fun getStatusHABCDS(aG: Globals,
                        aPokeDex: ArrayList<String>,
                        aPokeRegi: ArrayList<String>,
                        aDamageFlag: Boolean
    ): ArrayList<Double> {
        // Starting values; the level is written before the stats because every stat formula reads
        // it.
        var result: ArrayList<Double> = arrayListOf(50.0, 100.0, 100.0, 100.0, 100.0, 100.0, 100.0)

        var s: String = aG.getUserData(eUserData.LEVEL_MODE.string)
        // When aDamageFlag is false the saved level mode is ignored and NOLIMIT is used instead.
        if (!aDamageFlag) s = eLevelMode.NOLIMIT.string
        result.set(eLHABCDS.L_AFTER_MODE.no,
            makeLevel.getLevel(s,aPokeRegi)
        )

        val l = result[eLHABCDS.L_AFTER_MODE.no]

        val dexNo = aPokeDex[ePokeDex.DEX_NO.no]
        val h = eLHABCDS.H
        val a = eLHABCDS.A
        val b = eLHABCDS.B
        val c = eLHABCDS.C
        val d = eLHABCDS.D
        val s1 = eLHABCDS.S

        result.set(    //HP
            h.no,
            getH(
                aPokeDex[ePokeDex.HP.no],
                aPokeRegi[ePokeRegi.IV_HP.no],
                aPokeRegi[ePokeRegi.EV_HP.no],
                l,
                dexNo
            )
        )
        val nature = aPokeRegi[ePokeRegi.NATURE.no]
        result.set(
            a.no,                                    //A
            getABCDS(
                aG,
                dexNo,
                aPokeDex[ePokeDex.ATK.no],
                aPokeRegi[ePokeRegi.IV_ATK.no],
                aPokeRegi[ePokeRegi.EV_ATK.no],
                l,
                aG.getNatureAtk(nature)
            )
        )
        result.set(    //B
            b.no,
            getABCDS(
                aG,
                dexNo,
                aPokeDex[ePokeDex.DEF.no],
                aPokeRegi[ePokeRegi.IV_DEF.no],
                aPokeRegi[ePokeRegi.EV_DEF.no],
                l,
                aG.getNatureDef(nature)
            )
        )
        result.set(    //C
            c.no,
            getABCDS(
                aG,
                dexNo,
                aPokeDex[ePokeDex.SP_ATK.no],
                aPokeRegi[ePokeRegi.IV_SP_ATK.no],
                aPokeRegi[ePokeRegi.EV_SP_ATK.no],
                l,
                aG.getNatureSpAtk(nature)
            )
        )
        result.set(    //D
            d.no,
            getABCDS(
                aG,
                dexNo,
                aPokeDex[ePokeDex.SP_DEF.no],
                aPokeRegi[ePokeRegi.IV_SP_DEF.no],
                aPokeRegi[ePokeRegi.EV_SP_DEF.no],
                l,
                aG.getNatureSpDef(nature)
            )
        )
        result.set(    //S
            s1.no,
            getABCDS(
                aG,
                dexNo,
                aPokeDex[ePokeDex.SPEED.no],
                aPokeRegi[ePokeRegi.IV_SPEED.no],
                aPokeRegi[ePokeRegi.EV_SPEED.no],
                l,
                aG.getNatureSpd(nature)
            )
        )

        return result
    }



    fun getH(
        bv: String,
        iv: String,
        ev: String,
        level: Double,
        aDexNo: String
    ):Double {
        // a base HP of 1 always gives 1 HP
        if (bv.toInt() == 1) {
            return 1.0
        }
        val b: Double = bv.toDouble()
        val e: Double = ev.toDouble()
        val i: Double = iv.toDouble()
        val l = level

        // Example: base 80, IV 31, EV 0, level 50 gives 191, then 191 * 50 / 100 = 95.5, plus 60
        // is 155.5, floored to 155.
        return Math.floor(
            Math.floor(
                b * 2 + e / 4 + i
            )
                    * l / 100
                    + (l + 10)
        )
    }


    fun getABCDS(
        aG: Globals,
        aDexNo: String,
        bv: String,
        iv: String,
        ev: String,
        level: Double,
        natureX: String
    ):Double {
        val g: String = aG.getUserData(     eUserData.GENERATION.string)
        // The base passes through changeBV with the saved generation and dex number, so one base
        // string can give different stats per generation.
        var bv2: Double=generationChangeBV.changeBV(g, aDexNo, bv).toDouble()
        val e: Double = ev.toDouble()
        val i: Double = iv.toDouble()
        val l = level
        val p = natureX.toDouble()
        // Example: base 100, IV 31, EV 252, level 50, factor 1.1 gives floor(294) = 294, 294 * 50
        // / 100 + 5 = 152, 152 * 1.1 = 167.2, floored to 167; the factor scales the already
        // floored value.
        return Math.floor(
            Math.floor(
                Math.floor(
                    bv2 * 2 + e / 4 + i
                )
                        * l / 100
                        + 5
            )
                    * p
        )
    }



    /**
     * Writes aText to the Android debug log under tag D97D.
     */
    fun Log(aText: String) {
        android.util.Log.d("D97D", aText)
        return
    }


}
