/*
 * Answers aura questions by reading both sides' abilities from pokeRegis and the aura setting
 * om.aura. getBreak and the two type checks are independent of each other, so a caller must
 * combine them itself.
 */
package project97.vs.Activity.Damage.Check

import project97.vs.Activity.Damage.DamageParameter
import project97.vs.Activity.Damage.Parameter.Enum.eAura
import project97.vs.Data.ReadData.ePokeRegi
import project97.vs.Data.eType

//オーラ関連の機能
class CheckAura {
    fun getBreak(aDp: DamageParameter): Boolean { return (aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ABIL.no] == "25") || (aDp.pokeRegis[aDp.defMyOrVs().no][ePokeRegi.ABIL.no] == "25") || aDp.om.aura == eAura.AURA_BREAK }

    /**
     * The type must match first. After that, an om.aura of AURA_x133 or ability "103" on either
     * side is enough.
     */
    fun getDark(aDp: DamageParameter, aEType: eType): Boolean { return aEType == eType.DARK && (aDp.om.aura == eAura.AURA_x133 || aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ABIL.no] == "103" || aDp.pokeRegis[aDp.defMyOrVs().no][ePokeRegi.ABIL.no] == "103") }
    fun getFairy(aDp: DamageParameter, aEType: eType): Boolean { return aEType == eType.FAIRY && (aDp.om.aura == eAura.AURA_x133 || aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ABIL.no] == "164" || aDp.pokeRegis[aDp.defMyOrVs().no][ePokeRegi.ABIL.no] == "164") }
}
