/*
 * Decides whether a move acts first from its final and initial move numbers, its type, the
 * attacker's ability and the terrain. A fixed list of final numbers always qualifies. Otherwise
 * one of three attacker abilities or grassy terrain can qualify a move, with CheckDrain deciding
 * the drain case.
 */
package project97.vs.Activity.Damage.Check

import project97.vs.Activity.Damage.DamageParameter
import project97.vs.Activity.Damage.Parameter.Enum.eTerrain
import project97.vs.Data.ReadData.ePokeRegi
import project97.vs.Data.eType

//先制技か
class CheckFirst {
    var checkDrain  = CheckDrain()

    fun get(aDp: DamageParameter, aMoveNo_Init: String, aMoveNo_Final: String, aEType: eType): Boolean {
        // Branches are tried top down and the first true one wins. The "154" branch calls toInt()
        // only after the ability matches. The "15" branch tests the initial move number, not the
        // final one.
        return when {
            //常に先制する技
            aMoveNo_Final == "10"|| aMoveNo_Final == "15"|| aMoveNo_Final == "115"|| aMoveNo_Final == "191"|| aMoveNo_Final == "252"|| aMoveNo_Final == "254"|| aMoveNo_Final == "377"|| aMoveNo_Final == "381"|| aMoveNo_Final == "452"|| aMoveNo_Final == "500"|| aMoveNo_Final == "521"|| aMoveNo_Final == "524"|| aMoveNo_Final == "597"|| aMoveNo_Final == "611"|| aMoveNo_Final == "894"|| aMoveNo_Final == "966"|| aMoveNo_Final == "971"
            -> { true }
            //HP吸収技で先制する特性
            aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ABIL.no] == "154" && checkDrain.get(aMoveNo_Final.toInt())
            -> { true }
            //ひこうタイプの技で先制する特性
            aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ABIL.no] == "148" && aEType == eType.FLYING
            -> { true }
            //特定の技で先制する特性
            aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ABIL.no] == "15" && aMoveNo_Init == "234"
            -> { true }
            //グラスフィールド時に先制する技
            aMoveNo_Final == "831" && aDp.terrain == eTerrain.GRASSY_TERRAIN
            -> { true }

            else -> { false }
        }
    }
}
