/*
 * Returns true when the attacker's ability (row myOrVs) or the defender's ability (row
 * defMyOrVs()) in the ABIL column of pokeRegis equals "21" or "138".
 */
package project97.vs.Activity.Damage.Check

import project97.vs.Activity.Damage.DamageParameter
import project97.vs.Data.ReadData.ePokeRegi

//天気無視の特性を持つポケモンがいるか
class CheckAirLock {
    fun get(aDp: DamageParameter): Boolean { return (aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ABIL.no] == "21" || aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ABIL.no] == "138") || (aDp.pokeRegis[aDp.defMyOrVs().no][ePokeRegi.ABIL.no] == "21" || aDp.pokeRegis[aDp.defMyOrVs().no][ePokeRegi.ABIL.no] == "138") }
}
