/*
 * Decides whether a move deals no damage at all to the defender. get runs ordered early-return
 * tests: first move 553, then the Psychic Terrain rule for priority moves against a grounded
 * defender. Unless CheckMoldBreaker reports that the attacker bypasses abilities, it then runs a
 * chain of immunities keyed on the defender's ability code and the move's type, number or
 * category. The first test that matches returns true; if none match, the result is false.
 * groundTouchFlag must be filled before get runs, because two tests read it.
 */
package project97.vs.Activity.Damage.Check

import project97.vs.Activity.Damage.DamageFunc.DamageResult12Move
import project97.vs.Activity.Damage.DamageParameter
import project97.vs.Activity.Damage.Parameter.Enum.eTerrain
import project97.vs.Data.ReadData.ePokeRegi
import project97.vs.Data.eType

class CheckNoDamage {
    var checkMoldBreaker = CheckMoldBreaker()
    var checkSoundMove = CheckSoundMove()
    var checkBomb = CheckBomb()
    var checkKlutz = CheckKlutz()
    var checkLevitate = CheckLevitate()
    var checkWind = CheckWind()

    /**
     * no_Final is parsed with toInt for the helper checks, so a non-numeric move code throws
     * NumberFormatException. Ability 68 counts on either side. Ability 169 blocks any move whose
     * effective is below 2.0, except 486, 621 and 694: effective 1.0 returns true, 2.0 does not.
     * The Levitate test needs groundTouchFlag false and excludes move 221 and 868 as either
     * no_Init or no_Final. Ability 288 blocks GROUND moves regardless of grounding.
     */
    fun get(aDp:DamageParameter, aMove: DamageResult12Move):Boolean {
        // This is checked first, so neither CheckMoldBreaker nor neutralizing gas can change the
        // result for this move.
        if(aMove.no_Final == "553") return true  //常に無効の技

        //サイコフィールドで接地している相手への先制技は無効
        if(aDp.terrain == eTerrain.PSYCHIC_TERRAIN
            && aDp.groundTouchFlag[aDp.defMyOrVs().no] == true
            && aMove.first) return true
        //かたやぶり系でなければ特性による無効を確認
        else if (!checkMoldBreaker.get(aDp, aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ABIL.no], aMove.no_Final.toInt())) {
            //どちらかの特性68で特定の技が無効
            if ((aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ABIL.no] == "68" ||
                aDp.pokeRegis[aDp.defMyOrVs().no][ePokeRegi.ABIL.no] == "68") &&
                !aDp.neutralizingGasFlag &&
                (aMove.no_Final == "268" || aMove.no_Final == "329" || aMove.no_Final == "724" || aMove.no_Final == "843")
            ) return true
            //効果抜群以外は無効
            else if (aMove.effective < 2.0 &&
                aDp.pokeRegis[aDp.defMyOrVs().no][ePokeRegi.ABIL.no] == "169" &&
                aMove.no_Final != "486" &&
                aMove.no_Final != "621" &&
                aMove.no_Final != "694") return true
            //先制技が無効
            else if ((aDp.pokeRegis[aDp.defMyOrVs().no][ePokeRegi.ABIL.no] == "77" ||
                        aDp.pokeRegis[aDp.defMyOrVs().no][ePokeRegi.ABIL.no] == "159" ||
                        aDp.pokeRegis[aDp.defMyOrVs().no][ePokeRegi.ABIL.no] == "284" ) &&
                aMove.first
            ) return true
            //くさタイプの技が無効
            else if (aMove.type == eType.GRASS &&
                aDp.pokeRegis[aDp.defMyOrVs().no][ePokeRegi.ABIL.no] == "98") return true
            //でんきタイプの技が無効
            else if (aMove.type == eType.ELECTRIC &&
                aDp.pokeRegis[aDp.defMyOrVs().no][ePokeRegi.ABIL.no] == "109") return true
            //みずタイプの技が無効
            else if (aMove.type == eType.WATER &&
                aDp.pokeRegis[aDp.defMyOrVs().no][ePokeRegi.ABIL.no] == "111") return true
            //みずタイプの技が無効
            else if (aMove.type == eType.WATER &&
                aDp.pokeRegis[aDp.defMyOrVs().no][ePokeRegi.ABIL.no] == "41") return true
            //でんきタイプの技が無効
            else if (aMove.type == eType.ELECTRIC &&
                aDp.pokeRegis[aDp.defMyOrVs().no][ePokeRegi.ABIL.no] == "122") return true
            //でんきタイプの技が無効
            else if (aMove.type == eType.ELECTRIC &&
                aDp.pokeRegis[aDp.defMyOrVs().no][ePokeRegi.ABIL.no] == "157") return true
            //風技が無効
            else if (checkWind.get(aMove.no_Final.toInt()) &&
                aDp.pokeRegis[aDp.defMyOrVs().no][ePokeRegi.ABIL.no] == "273") return true
            //浮遊状態
            else if (aMove.type == eType.GROUND && aDp.groundTouchFlag[aDp.defMyOrVs().no] == false
                && aMove.no_Final != "221" && aMove.no_Init != "868" && aMove.no_Final != "868"
                && checkLevitate.get(aDp, aDp.defMyOrVs())) return true
            //音無効
            else if (checkSoundMove.get(aMove.no_Final.toInt()) &&
                aDp.pokeRegis[aDp.defMyOrVs().no][ePokeRegi.ABIL.no] == "188") return true
            //防弾
            else if (checkBomb.get(aMove.no_Final.toInt()) &&
                aDp.pokeRegis[aDp.defMyOrVs().no][ePokeRegi.ABIL.no] == "190") return true
            //ほのおタイプの技が無効
            else if (aMove.type == eType.FIRE &&
                aDp.pokeRegis[aDp.defMyOrVs().no][ePokeRegi.ABIL.no] == "216") return true
            else if (aMove.type == eType.WATER &&
                aDp.pokeRegis[aDp.defMyOrVs().no][ePokeRegi.ABIL.no] == "225") return true
            //ほのおタイプの技が無効
            else if (aMove.type == eType.FIRE &&
                aDp.pokeRegis[aDp.defMyOrVs().no][ePokeRegi.ABIL.no] == "281") return true
            //じめんタイプの技が無効
            else if (aMove.type == eType.GROUND &&
                aDp.pokeRegis[aDp.defMyOrVs().no][ePokeRegi.ABIL.no] == "288") return true
        }
        // Reached when no test matched, including when CheckMoldBreaker returned true and every
        // ability test was skipped.
        return false
    }

    /**
     * Writes aText to the Android debug log under tag D97D, prefixed with the runtime class's
     * simple name.
     */
    fun Log(aText:String){
        android.util.Log.d("D97D", "【${this.javaClass.simpleName}】:"+aText)
    }
}
