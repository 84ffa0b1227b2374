/*
 * When the side's dex ADRESS is "1202" and its terastal is eType.STELLAR, sets POKEDEX_ADRESS to
 * "1203" and ABIL to "323" in both pokeRegis and pokeRegis_Reset. It then reloads that side's dex
 * data from the new address through setPokeDex_andReset_byAdress.
 */
package project97.vs.Activity.Damage.DamageFunc

import project97.vs.Activity.Damage.DamageParameter
import project97.vs.Activity.Damage.Parameter.eMyOrVs
import project97.vs.Data.Globals
import project97.vs.Data.ReadData.ePokeRegi
import project97.vs.Data.ePokeDex
import project97.vs.Data.eType

class TerapagosTerastal {

    /**
     * Reads and changes only aEMyOrVs's side; aG is used only for the reload.
     */
    fun changeForm(aG: Globals, aDp:DamageParameter, aEMyOrVs: eMyOrVs): DamageParameter{

        // 図鑑番号1202で、ステラにテラスタルしているなら、図鑑番号1203に変身する。
        if ((aDp.pokeDexs[aEMyOrVs.no][ePokeDex.ADRESS.no] == "1202")&&
            (aDp.terastal[aEMyOrVs.no] == eType.STELLAR)){

            // 諸々変更
            aDp.pokeRegis[aEMyOrVs.no][ePokeRegi.POKEDEX_ADRESS.no] = "1203"
            aDp.pokeRegis_Reset[aEMyOrVs.no][ePokeRegi.POKEDEX_ADRESS.no] = "1203"

            aDp.pokeRegis[aEMyOrVs.no][ePokeRegi.ABIL.no] = "323"
            aDp.pokeRegis_Reset[aEMyOrVs.no][ePokeRegi.ABIL.no] = "323"

            // 変更したポケモン番号から、データ再取得
            aDp.setPokeDex_andReset_byAdress(aG,aDp.pokeRegis[aEMyOrVs.no][ePokeRegi.POKEDEX_ADRESS.no],aEMyOrVs)

        }

        return aDp
    }
}
