/*
 * Holds one registered Pokémon's working data for the management screen: its registration row and
 * dex row as string lists, plus stats, EV total and final types derived from them. Call
 * setPokeRegi_PokeDex or setNewUserPoke first to fill pokeRegi and pokeDex, then setLHABCDS and
 * setType_1_2_Final, which only read those two lists. Until then the fields hold placeholders:
 * seven stat values (50.0, then six 100.0) and two NONE types.
 */
package project97.vs.Activity.PokeMane

import android.util.Log
import project97.vs.Activity.Damage.Parameter.Enum.eTerrain
import project97.vs.Activity.Damage.Parameter.eWeather
import project97.vs.Activity.MakeType
import project97.vs.Data.Globals
import project97.vs.Data.MakeStatus
import project97.vs.Data.ReadData.ePokeRegi
import project97.vs.Data.SaveData.eUserData
import project97.vs.Data.ePokeDex
import project97.vs.Data.eType

class PokeManeParameter
{
    var pokeMemo: String
    var nickName: String
    var pokeDex: ArrayList<String>
    var pokeRegi: ArrayList<String>
    var makeStatus: MakeStatus
    var statusLHABCDS: ArrayList<Double>
    var beforeMegaAbility: String // メガシンカ前の特性

    var beforeMegaPokeAdress:String // メガシンカ前のアドレス
    var evSUM: Int
    var type_1_2_Final: ArrayList<eType>
    var makeType: MakeType
    init
    {
        pokeDex = ArrayList()
        pokeRegi = ArrayList()
        makeStatus = MakeStatus()
        statusLHABCDS = ArrayList()
        statusLHABCDS.add(50.0)
        statusLHABCDS.add(100.0)
        statusLHABCDS.add(100.0)
        statusLHABCDS.add(100.0)
        statusLHABCDS.add(100.0)
        statusLHABCDS.add(100.0)
        statusLHABCDS.add(100.0)
        evSUM = 0
        beforeMegaAbility = ""
        beforeMegaPokeAdress = ""
        type_1_2_Final=ArrayList()
        type_1_2_Final.add(eType.NONE)
        type_1_2_Final.add(eType.NONE)
        makeType=MakeType()
        pokeMemo=""
        nickName=""
    }

    // Replaces only the dex row; pokeRegi and the memo and nickname are left as they were.
    fun setPokeDex(aG: Globals, aAdress:String)
    {
        pokeDex = aG.getPokeDex_byAdress(aAdress)
    }

    fun setPokeRegi_PokeDex(aG:Globals, aRegiAdress:String)
    {
        // The registration row is loaded first because its POKEDEX_ADRESS and ABIL entries drive
        // the next two lines.
        pokeRegi = aG.getPokeRegi_byAdress(aRegiAdress, "PokeManeParameter setPokeRegi_PokeDex")
        pokeDex = aG.getPokeDex_byAdress(pokeRegi.get(ePokeRegi.POKEDEX_ADRESS.no))
        beforeMegaAbility = pokeRegi.get(ePokeRegi.ABIL.no)
        // toInt throws on a non-numeric address. Memo and nickname are read only for addresses up
        // to 1000, keyed as prefix plus address; above that they keep their earlier values, which
        // start empty.
        if (pokeRegi.get(ePokeRegi.ADRESS.no).toInt()<=1000)
        {
            pokeMemo = aG.getUserData(eUserData.POKE_MEMO.string+pokeRegi.get(ePokeRegi.ADRESS.no))
            nickName= aG.getUserData(eUserData.NNAME.string+pokeRegi.get(ePokeRegi.ADRESS.no))
        }
    }

    fun setNewUserPoke(aG: Globals, aPopupResult:String)
    {
        // Starts from the row stored at the new-user address, then overwrites its names,
        // generation, dex number, first ability and gender with the dex row picked by
        // aPopupResult.
        pokeRegi = aG.getPokeRegi_byAdress("" + aG.newUserPokeAdress, "PokeManeParameter setNewUserPoke")
        pokeDex = aG.getPokeDex_byAdress(aPopupResult)
        pokeRegi.set(ePokeRegi.POKEDEX_ADRESS.no, aPopupResult)
        pokeRegi.set(ePokeRegi.JAPANESE1.no, pokeDex.get(ePokeDex.JAPANESE1.no))
        pokeRegi.set(ePokeRegi.JAPANESE2.no, pokeDex.get(ePokeDex.JAPANESE2.no))
        pokeRegi.set(ePokeRegi.ENGLISH1.no, pokeDex.get(ePokeDex.ENGLISH1.no))
        pokeRegi.set(ePokeRegi.ENGLISH2.no, pokeDex.get(ePokeDex.ENGLISH2.no))
        pokeRegi.set(ePokeRegi.GEN.no, pokeDex.get(ePokeDex.GEN.no))
        pokeRegi.set(ePokeRegi.DEX_NO.no, pokeDex.get(ePokeDex.DEX_NO.no))
        pokeRegi.set(ePokeRegi.ABIL.no, pokeDex.get(ePokeDex.ABILITY1.no))
        // Dex gender "1" or "3" becomes "1", "2" stays "2" and "4" becomes "3"; any other value
        // leaves the row's gender unchanged.
        if (pokeDex.get(ePokeDex.GENDER.no).equals("1") || pokeDex.get(ePokeDex.GENDER.no).equals("3"))
        {
            pokeRegi.set(ePokeRegi.GENDER.no, "1")
        }
        else if (pokeDex.get(ePokeDex.GENDER.no).equals("2"))
        {
            pokeRegi.set(ePokeRegi.GENDER.no, "2")
        }
        else if (pokeDex.get(ePokeDex.GENDER.no).equals("4"))
        {
            pokeRegi.set(ePokeRegi.GENDER.no, "3")
        }
        if (pokeRegi.get(ePokeRegi.ADRESS.no).toInt()<=1000)
        {
            pokeMemo = aG.getUserData(eUserData.POKE_MEMO.string+pokeRegi.get(ePokeRegi.ADRESS.no))
            nickName= aG.getUserData(eUserData.NNAME.string+pokeRegi.get(ePokeRegi.ADRESS.no))
        }
    }

    fun setLHABCDS(aG: Globals)
    {
        //HABCDSの決定
        statusLHABCDS = makeStatus.getStatusHABCDS(aG, pokeDex, pokeRegi, false)
        //EV合計値を取得してパラメータへ設定
        evSUM = pokeRegi.get(ePokeRegi.EV_HP.no).toInt() +
                pokeRegi.get(ePokeRegi.EV_ATK.no).toInt() +
                pokeRegi.get(ePokeRegi.EV_DEF.no).toInt() +
                pokeRegi.get(ePokeRegi.EV_SP_ATK.no).toInt() +
                pokeRegi.get(ePokeRegi.EV_SP_DEF.no).toInt() +
                pokeRegi.get(ePokeRegi.EV_SPEED.no).toInt()
    }

    fun setType_1_2_Final()
    {
        //天気・フィールド・技タイプは None としてタイプ計算を行う
        val type_1_2_Finals = makeType.getType_1_2_Finals(pokeDex, pokeRegi, eWeather.NONE, eTerrain.NONE, eType.NONE, eType.NONE, false)
        // Copies into the existing list instead of replacing it, so the list instance stays the
        // same.
        type_1_2_Final.set(0, type_1_2_Finals[0])
        type_1_2_Final.set(1, type_1_2_Finals[1])
    }

    //ログ出力
    fun Log(aText:String)
    {
        // Tags every line "D97D" and prefixes the class name, as in "PokeManeParameter:text".
        Log.d("D97D", this.javaClass.simpleName + ":" + aText)
    }
}
