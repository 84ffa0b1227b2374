/*
 * Holds the modifier results for one damage calculation: power, attack, defense and two damage
 * values, each from its own chain object, plus two condition flags. Calling set fills them in
 * order from a DamageParameter and an already-filled DamageResult12Move.
 */
package project97.vs.Activity.Damage.DamageFunc

import project97.vs.Activity.Damage.DamageParameter
import project97.vs.Activity.Damage.Parameter.Enum.ePSS
import project97.vs.Activity.Damage.Parameter.eWeather
import project97.vs.Data.Globals
import project97.vs.Data.ReadData.ePokeRegi
import project97.vs.Data.eType

/**
 * ダメージ計算の各修正値の結果：場合によって変化するもの
 */
class DamageResult12Chain {
    var hustleFlag: Boolean
    var sandStormRock_Boolean: Boolean
    var pow: Double
    var atk: Double
    var def: Double
    var dmgs: DoubleArray

    var chainPow: DamageResult12ChainPow
    var chainAtk: DamageResult12ChainAtk
    var chainDef: DamageResult12ChainDef
    var chainDmg: DamageResult12ChainDmg

    init {
        hustleFlag = false
        sandStormRock_Boolean = false
        // Each value starts at 4096.0 until set overwrites it.
        pow = 4096.0
        atk = 4096.0
        def = 4096.0
        dmgs = doubleArrayOf(4096.0, 4096.0)
        chainPow = DamageResult12ChainPow()
        chainAtk = DamageResult12ChainAtk()
        chainDef = DamageResult12ChainDef()
        chainDmg = DamageResult12ChainDmg()
    }

    /**
     * Reads pSS and psyshockFlag from aD12sMove, so that object must be filled first; only
     * chainPow receives aPow.
     */
    fun set(aG: Globals, aDp: DamageParameter, aPow: Double, aD12sMove: DamageResult12Move) {
        pow = chainPow.get(aG, aDp, aPow, aD12sMove)
        atk = chainAtk.get(aDp, aD12sMove)
        // The attacking side's ability "149" on a physical move sets hustleFlag; set never clears
        // it.
        if (aD12sMove.pSS == ePSS.PHYSICAL && aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ABIL.no] == "149" && !aDp.neutralizingGasFlag) {
            hustleFlag = true
        }
        def = chainDef.get(aDp, aD12sMove)
        // The defender counts as ROCK if its terastal is ROCK, or it is NONE and either final type
        // is ROCK; sandstorm then flags special moves without psyshockFlag.
        if (aDp.weather == eWeather.SANDSTORM && (aDp.terastal[aDp.defMyOrVs().no] == eType.NONE && (aDp.type_1_2_Finals[aDp.defMyOrVs().no][0] == eType.ROCK || aDp.type_1_2_Finals[aDp.defMyOrVs().no][1] == eType.ROCK) || aDp.terastal[aDp.defMyOrVs().no] == eType.ROCK) && aD12sMove.pSS == ePSS.SPECIAL && !aD12sMove.psyshockFlag) {
            sandStormRock_Boolean = true
        }
        // Hail with an ICE defender, tested the same way, sets the same flag for physical or
        // psyshockFlag moves.
        if (aDp.weather == eWeather.HAIL && (aDp.terastal[aDp.defMyOrVs().no] == eType.NONE && (aDp.type_1_2_Finals[aDp.defMyOrVs().no][0] == eType.ICE || aDp.type_1_2_Finals[aDp.defMyOrVs().no][1] == eType.ICE) || aDp.terastal[aDp.defMyOrVs().no] == eType.ICE) && (aD12sMove.pSS == ePSS.PHYSICAL || aD12sMove.psyshockFlag)) {
            sandStormRock_Boolean = true
        }
        // Index 0 takes chainDmg with argument 1, index 1 with argument 2.
        dmgs[0] = chainDmg.get(aDp, aD12sMove, 1)
        dmgs[1] = chainDmg.get(aDp, aD12sMove, 2)
    }
}
