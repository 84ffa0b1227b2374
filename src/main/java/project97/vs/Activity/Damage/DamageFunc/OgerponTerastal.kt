/*
 * When the side's pokeDexs ADRESS is "1188" to "1191", sets that side's ABIL in pokeRegis to "320"
 * and changes one rank entry chosen by the address: S for 1188, A for 1189, D for 1190, B for
 * 1191. The new rank comes from makeRank_between6.get, given the current value and 1.0, and is
 * written back into aDp.rankDoubles. The DamageParameter passed in is changed in place.
 */
package project97.vs.Activity.Damage.DamageFunc

import project97.vs.Activity.Damage.DamageParameter
import project97.vs.Activity.Damage.Parameter.eMyOrVs
import project97.vs.Data.ReadData.ePokeRegi
import project97.vs.Data.eLHABCDS
import project97.vs.Data.ePokeDex

/**
 * 図鑑番号1188～1191なら、特性とランク補正を変更する
 */
class OgerponTerastal {

    /**
     * One instance per OgerponTerastal, reused by every checkAndUse call.
     */
    var makeRank_between6 = MakeRank_between6()

    fun checkAndUse(aDp:DamageParameter, aEMyOrVs: eMyOrVs): DamageParameter{

        // ADRESS is compared as a string, so only these exact texts match.
        if ((aDp.pokeDexs[aEMyOrVs.no][ePokeDex.ADRESS.no] == "1188")||
            (aDp.pokeDexs[aEMyOrVs.no][ePokeDex.ADRESS.no] == "1189")||
            (aDp.pokeDexs[aEMyOrVs.no][ePokeDex.ADRESS.no] == "1190")||
            (aDp.pokeDexs[aEMyOrVs.no][ePokeDex.ADRESS.no] == "1191")){

            // 変更後の特性
            aDp.pokeRegis[aEMyOrVs.no][ePokeRegi.ABIL.no] = "320" // 特性320に変更する。

            // 図鑑番号1188 ＝ Sのランク補正も変更
            if (aDp.pokeDexs[aEMyOrVs.no][ePokeDex.ADRESS.no] == "1188"){
                // Nothing records that this ran, so each call passes the rank through
                // makeRank_between6.get again.
                aDp.rankDoubles[aEMyOrVs.no][eLHABCDS.S.no] = makeRank_between6.get( aDp.rankDoubles[aEMyOrVs.no][eLHABCDS.S.no],1.0)
            }

            // 図鑑番号1189 ＝ Aのランク補正も変更
            if (aDp.pokeDexs[aEMyOrVs.no][ePokeDex.ADRESS.no] == "1189"){
                aDp.rankDoubles[aEMyOrVs.no][eLHABCDS.A.no] = makeRank_between6.get( aDp.rankDoubles[aEMyOrVs.no][eLHABCDS.A.no],1.0)
            }

            // 図鑑番号1190 ＝ Dのランク補正も変更
            if (aDp.pokeDexs[aEMyOrVs.no][ePokeDex.ADRESS.no] == "1190"){
                aDp.rankDoubles[aEMyOrVs.no][eLHABCDS.D.no] = makeRank_between6.get( aDp.rankDoubles[aEMyOrVs.no][eLHABCDS.D.no],1.0)
            }

            // 図鑑番号1191 ＝ Bのランク補正も変更
            if (aDp.pokeDexs[aEMyOrVs.no][ePokeDex.ADRESS.no] == "1191"){
                aDp.rankDoubles[aEMyOrVs.no][eLHABCDS.B.no] = makeRank_between6.get( aDp.rankDoubles[aEMyOrVs.no][eLHABCDS.B.no],1.0)
            }
        }

        // Returns the same object it was given, changed only when the address matched.
        return aDp
    }
}
