/*
 * Holds the in-memory state of one battle result being edited: both teams' six Pokémon (dex rows,
 * registration rows and final types), the two starting and two back-seat picks per side,
 * single/double format, outcome and memo. makeNewResult loads the user's saved team and blanks the
 * opponent. Button handlers then replace single slots, and the MY side is written back to user
 * data. setType_1_2_Final must run after team changes, because getTeamPokeDex_Type_AR and
 * setStartingBackSeat_ByTeam read the cached types, not the dex rows. Every nested list's outer
 * index is an eMyOrVs .no value, and only 0 and 1 reach one of the two outer lists.
 */
package project97.vs.Activity.Result

import android.util.Log
import project97.vs.Activity.Damage.Parameter.eMyOrVs
import project97.vs.Activity.Damage.Parameter.Enum.eTerrain
import project97.vs.Activity.Damage.Parameter.eWeather
import project97.vs.Activity.MakePokeRegi_0_Array
import project97.vs.Activity.MakeType
import project97.vs.Activity.Result.Parameter.Enum.eSingleDouble
import project97.vs.Activity.Result.Parameter.Enum.eWinDrawLose
import project97.vs.Data.Globals
import project97.vs.Data.ReadData.ePokeRegi
import project97.vs.Data.SaveData.eUserData
import project97.vs.Data.ePokeDex
import project97.vs.Data.eType

class ResultParameter() {

    /**
     * Defaults to 1 until makeNewResult copies Globals.newResultAdress into it.
     */
    var adress : Int = 1
    var resultMemo : String = ""

    /**
     * Changed only by setMyTeam, when the saved string matches SINGLE or DOUBLE, and by
     * setSingleDouble.
     */
    var singleDouble  : eSingleDouble   = eSingleDouble.SINGLE
    var winDrawLose   : eWinDrawLose    = eWinDrawLose.DRAW
    /**
     * Team number kept as a string so it can be concatenated straight into user-data keys; "0"
     * until setMyTeam or setPokeRegi_And_PokeDex_setUserData reads TEAM_NO_0_5.
     */
    var teamNoString  : String               = "0"
    /**
     * Indexed [side][slot 0..5][field by ePokeDex .no]; the default empty list is replaced in
     * init, where every slot is filled with "0" strings.
     */
    var pokeDexs_0_5  :ArrayList 		     < ArrayList 	      < ArrayList < String >      >> = ArrayList()
    /**
     * Indexed [side][slot 0..5][field by ePokeRegi .no]; its POKEDEX_ADRESS field is the key used
     * to look up the matching row in pokeDexs_0_5.
     */
    var pokeRegis_0_5 :ArrayList 		     < ArrayList 	      < ArrayList < String >      >> = ArrayList()
    /**
     * Cached pair of final types per team slot, [side][slot 0..5][0 or 1], all NONE until
     * setType_1_2_Final runs; the inner pairs are updated in place and never replaced.
     */
    var type_1_2_Finals :ArrayList 		   < ArrayList 	              < ArrayList < eType >   >> = arrayListOf(
                                                                                                  arrayListOf(
                                                                                                              arrayListOf
                                                                                                              (eType.NONE, eType.NONE),
                                                                                                              arrayListOf
                                                                                                              (eType.NONE, eType.NONE),
                                                                                                              arrayListOf
                                                                                                              (eType.NONE, eType.NONE),
                                                                                                              arrayListOf
                                                                                                              (eType.NONE, eType.NONE),
                                                                                                              arrayListOf
                                                                                                              (eType.NONE, eType.NONE),
                                                                                                              arrayListOf
                                                                                                              (eType.NONE, eType.NONE)
                                                                                                              ),
                                                                                                  arrayListOf(
                                                                                                              arrayListOf
                                                                                                              (eType.NONE, eType.NONE),
                                                                                                              arrayListOf
                                                                                                              (eType.NONE, eType.NONE),
                                                                                                              arrayListOf
                                                                                                              (eType.NONE, eType.NONE),
                                                                                                              arrayListOf
                                                                                                              (eType.NONE, eType.NONE),
                                                                                                              arrayListOf
                                                                                                              (eType.NONE, eType.NONE),
                                                                                                              arrayListOf
                                                                                                              (eType.NONE, eType.NONE)
                                                                                                              ),
                                                                                                  )

    /**
     * Dex address per side for indices 0..3, where getArrayNo maps STARTING1, STARTING2, BACKSEAT1
     * and BACKSEAT2 to 0, 1, 2 and 3.
     */
    var startingBackSeat_DexAdress_0_3: ArrayList<ArrayList<String> > = ArrayList()
    /**
     * Type pairs that run parallel to startingBackSeat_DexAdress_0_3; setStartingBackSeat_ByTeam
     * copies values into these existing pairs, so they never share a list with type_1_2_Finals.
     */
    var startingBackSeat_type_1_2_Finals_0_3 : ArrayList<ArrayList<ArrayList<eType
            >>> = arrayListOf(
                arrayListOf(
                        arrayListOf(
                                eType.NONE, eType.NONE),
                        arrayListOf(
                                eType.NONE, eType.NONE),
                        arrayListOf(
                                eType.NONE, eType.NONE),
                        arrayListOf(
                                eType.NONE, eType.NONE)
                ),
                arrayListOf(
                        arrayListOf(
                                eType.NONE, eType.NONE),
                        arrayListOf(
                                eType.NONE, eType.NONE),
                        arrayListOf(
                                eType.NONE, eType.NONE),
                        arrayListOf(
                                eType.NONE, eType.NONE)
                ),
        )

    /**
     * One MakeType instance, reused for all twelve slots in setType_1_2_Final.
     */
    var makeType : MakeType = MakeType()

    init {
        //TEAM_POKEの初期化
        pokeDexs_0_5  = ArrayList()
        // Both team structures are rebuilt here so that every later set(i, …) call has an existing
        // element to overwrite; ArrayList.set on a missing index would throw.
        pokeRegis_0_5 = ArrayList()
        // One outer list per side, two in all.
        pokeDexs_0_5.add(ArrayList())
        pokeDexs_0_5.add(ArrayList())
        pokeRegis_0_5.add(ArrayList())
        pokeRegis_0_5.add(ArrayList())
        // Six slots per side, matching the 0..5 loops used throughout the class.
        for (i in 0..5){
            pokeDexs_0_5. get(0).add(ArrayList())
            pokeDexs_0_5. get(1).add(ArrayList())
            pokeRegis_0_5.get(0).add(ArrayList())
            pokeRegis_0_5.get(1).add(ArrayList())
            // Each dex row gets ITEM05.no + 1 entries of "0", so every ePokeDex index up to ITEM05
            // can be read before any real data is loaded.
            if(ePokeDex. ITEM05.no >= 0) {for(ii in 0 .. ePokeDex. ITEM05.no) {pokeDexs_0_5. get(0).get(i). 			add("0")
                                                                               pokeDexs_0_5. get(1).get(i). 			  add("0")}
            }
            // Likewise each registration row holds MOVE11.no + 1 "0" entries, enough for any
            // ePokeRegi index up to MOVE11.
            if(ePokeRegi. MOVE11.no >= 0) {                                                   for(ii in 0 .. ePokeRegi.MOVE11.no) {   pokeRegis_0_5.get(0).get(i).add("0")
                                                                                                                                           pokeRegis_0_5.get(1).get(i).add("0")}
            }
        }


        //初期化
        startingBackSeat_DexAdress_0_3 = ArrayList()
        // Two side lists, each filled below with four dex addresses.
        startingBackSeat_DexAdress_0_3.add(ArrayList())
        startingBackSeat_DexAdress_0_3.add(ArrayList())
        for (i in 0 .. 3) {

            var dexNo : String
            dexNo = "921"
            // Indices 0 and 1 (starting) get "921" and indices 2 and 3 (back seat) get "922", the
            // same on both sides.
            if (i in 2 .. 3){dexNo = "922"}

            startingBackSeat_DexAdress_0_3.get(eMyOrVs.MY.no).add(dexNo)

            startingBackSeat_DexAdress_0_3.get(eMyOrVs.VS.no).add(dexNo)
        }
    }

    /**
     * Starts a fresh result: takes the new address from Globals, clears the memo, loads the user's
     * current team into MY and blanks VS. Types are not recomputed here, so call setType_1_2_Final
     * afterwards if they are needed.
     */
    fun makeNewResult(
                   aG :Globals
                 ){

        // Only the address and memo are reset; winDrawLose, singleDouble and the
        // starting/back-seat picks keep their previous values.
        adress  = aG.newResultAdress
        resultMemo = ""

        //自分の手持ち構築
        setMyTeam(aG)

        //相手の手持ち構築
        setVsTeam(aG)


    }

    /**
     * Loads the currently selected saved team into the MY side, then reads its single/double
     * setting.
     */
    fun setMyTeam(aG: Globals) {
        // Must be read first, because it is part of every key below and setSingleDouble later
        // reuses it.
        teamNoString = aG.getUserData(eUserData.TEAM_NO_0_5.string)

        // The key is TEAM_REGI.string + team + slot, so team "2", slot 3 reads TEAM_REGI.string +
        // "23".
        for (i : Int in 0..5) {

            //手持ちデータの読み込み
            var pokeRegiAdress: String = aG.getUserData(eUserData.TEAM_REGI.string + teamNoString + i)
            // Both the unset marker "DATA_NONE" and "0" fall back to address "0", the blank
            // registration.
            if (pokeRegiAdress == "0" || pokeRegiAdress == "DATA_NONE") {
                pokeRegiAdress = "0"
            }

            //aG.ResultParameter変数にもチームのデータを格納しておく
            pokeRegis_0_5.get(eMyOrVs.MY.no).set(i, aG.getPokeRegi_byAdress(pokeRegiAdress,"ResultParameter setMyTeam"))
            // The dex row is found through the registration's POKEDEX_ADRESS field, so the
            // registration has to be stored first.
            pokeDexs_0_5.get(eMyOrVs.MY.no).set(i, aG.getPokeDex_byAdress(pokeRegis_0_5.get(eMyOrVs.MY.no).get(i).get(ePokeRegi.POKEDEX_ADRESS.no)))
        }

        //シングル/ダブルの読み込み
        var szOrD : String = aG.getUserData(eUserData.TEAM_SINGLE_DOUBLE.string + teamNoString)

        // Any other stored string leaves singleDouble at its previous value.
        if      (szOrD == eSingleDouble.SINGLE.string){singleDouble = eSingleDouble.SINGLE}
        else if (szOrD == eSingleDouble.DOUBLE.string){singleDouble = eSingleDouble.DOUBLE}
    }

    /**
     * Replaces all six MY slots with the address-"0" dex and registration rows; user data and
     * cached types are not touched.
     */
    fun resetMyTeam(aG: Globals) {
        //自分の手持ち初期化

        for (i : Int in 0..5) {
            pokeDexs_0_5. get(eMyOrVs.MY.no).set(i, aG.getPokeDex_byAdress("0"))
            pokeRegis_0_5.get(eMyOrVs.MY.no).set(i, aG.getPokeRegi_byAdress("0","ResultParameter resetMyTeam"))
        }
    }

    /**
     * The opponent is never loaded from storage; all six VS slots start as the address-"0" rows.
     */
    fun setVsTeam(aG: Globals) {

        //対戦相手の手持ち構築
        for (i : Int in 0..5) {
            pokeDexs_0_5. get(eMyOrVs.VS.no).set(i,aG.getPokeDex_byAdress("0"))
            pokeRegis_0_5.get(eMyOrVs.VS.no).set(i,aG.getPokeRegi_byAdress("0","ResultParameter makeNewResult 2"))
        }

    }

    /**
     * Sets the format and saves it under TEAM_SINGLE_DOUBLE + teamNoString, so teamNoString must
     * already be loaded, or the value is saved under team "0".
     */
    fun setSingleDouble (
                            aG: Globals,
                            aESingleDouble : eSingleDouble
                        ) {

        singleDouble = aESingleDouble
        aG.setUserData(eUserData.TEAM_SINGLE_DOUBLE.string + teamNoString,singleDouble.string)
    }

    fun setEWinDrawLose(
                        aEWinDrawLose: eWinDrawLose
                       ) {
        winDrawLose = aEWinDrawLose
    }

    /**
     * Replaces only the dex row of the slot chosen by the button; the registration in that slot is
     * left as it was. Any button outside POKE1_MY..POKE6_MY goes to the VS side.
     */
    fun setPokeDex(
                    aG: Globals,
                    aDexAdress: String,
                    aButtonNo: Int
                  ){
        // Slot index 0..5 for POKE buttons; see getArrayNo for the mapping and the logged case
        // when nothing matches.
        var arrayNo = getArrayNo(aButtonNo)
        if (AR_ButtonEnum.POKE1_MY.no <= aButtonNo && aButtonNo <= AR_ButtonEnum.POKE6_MY.no){
            pokeDexs_0_5.get(eMyOrVs.MY.no).set(arrayNo,aG.getPokeDex_byAdress(aDexAdress))
        }else{
            pokeDexs_0_5.get(eMyOrVs.VS.no).set(arrayNo,aG.getPokeDex_byAdress(aDexAdress))
        }

    }

    /**
     * Builds a default registration for the slot from the dex row already there, so setPokeDex
     * should run first for the new Pokémon.
     */
    fun setPokeRegi_Zero(
                          aG: Globals,
                          aButtonNo: Int
                         ){
        // A new builder is created on each call and holds no state between calls.
        var makePokeRegi_0_Array = MakePokeRegi_0_Array()

        var arrayNo = getArrayNo(aButtonNo)

        if (AR_ButtonEnum.POKE1_MY.no <= aButtonNo && aButtonNo <= AR_ButtonEnum.POKE6_MY.no){
            pokeRegis_0_5.get(eMyOrVs.MY.no).set(arrayNo,
                    makePokeRegi_0_Array.make(aG ,
                    pokeDexs_0_5.get(eMyOrVs.MY.no).get(arrayNo)))
        }else{
            pokeRegis_0_5.get(eMyOrVs.VS.no).set(arrayNo,
                    makePokeRegi_0_Array.make(aG , 
                    pokeDexs_0_5.get(eMyOrVs.VS.no).get(arrayNo)))
        }
    }

    /**
     * Puts a stored registration into a slot and derives the dex row from it. For MY slots it also
     * saves the address into the current team, which makes the change last beyond this result.
     */
    fun setPokeRegi_And_PokeDex_setUserData(
                   aG: Globals,
                   aRegiAdress: String ,
                   aButtonNo: Int
                 ){

        var arrayNo = getArrayNo(aButtonNo)

        // MY buttons persist; everything else is treated as the opponent and stays in memory only.
        if (AR_ButtonEnum.POKE1_MY.no <= aButtonNo && aButtonNo <= AR_ButtonEnum.POKE6_MY.no){

            //自分の手持ちはUserDataを書き換え
            teamNoString = aG.getUserData(eUserData.TEAM_NO_0_5.string)
            // Mirrors getArrayNo for POKE_MY buttons: POKE3_MY with team "1" writes key
            // TEAM_REGI.string + "12".
            var registNo             : String = "1"
            if (      aButtonNo == AR_ButtonEnum.POKE1_MY.no) {registNo = "0"}
            else if ( aButtonNo == AR_ButtonEnum.POKE2_MY.no) {registNo = "1"}
            else if ( aButtonNo == AR_ButtonEnum.POKE3_MY.no) {registNo = "2"}
            else if ( aButtonNo == AR_ButtonEnum.POKE4_MY.no) {registNo = "3"}
            else if ( aButtonNo == AR_ButtonEnum.POKE5_MY.no) {registNo = "4"}
            else if ( aButtonNo == AR_ButtonEnum.POKE6_MY.no) {registNo = "5"}

            // Written first and then read back, so the slot holds exactly what is stored; unlike
            // setMyTeam, the read-back value is not normalized from "DATA_NONE".
            aG.setUserData(eUserData.TEAM_REGI.string + teamNoString + registNo, aRegiAdress)
            //手持ちデータのセット
            var pokeRegiAdress: String = aG.getUserData(eUserData.TEAM_REGI.string + teamNoString + registNo)
            // Registration first, then the dex row looked up through its POKEDEX_ADRESS, the same
            // order as setMyTeam.
            pokeRegis_0_5.get(  eMyOrVs.MY.no).set(arrayNo,aG.getPokeRegi_byAdress(pokeRegiAdress, "ResultParameter setPokeRegi_PokeDex 1"))
            pokeDexs_0_5. get(  eMyOrVs.MY.no).set(arrayNo,aG.getPokeDex_byAdress(pokeRegis_0_5.get(eMyOrVs.MY.no).get(arrayNo).get(ePokeRegi.POKEDEX_ADRESS.no)))
        }else{
            //対戦相手の手持ちはUserDataを書き換えない
            pokeRegis_0_5. get( eMyOrVs.VS.no).set(arrayNo,aG.getPokeRegi_byAdress(aRegiAdress, "ResultParameter setPokeRegi_PokeDex 2"))
            pokeDexs_0_5.  get( eMyOrVs.VS.no).set(arrayNo,aG.getPokeDex_byAdress (pokeRegis_0_5.get(eMyOrVs.VS.no).get(arrayNo).get(ePokeRegi.POKEDEX_ADRESS.no)))
        }
    }

    /**
     * Copies a team member's dex address and cached final types into one starting or back-seat
     * position. aPopupResult names the source slot, such as "TEAMPOKE2_VS", and aButtonNo names
     * the target position.
     */
    fun setStartingBackSeat_ByTeam(aPopupResult: String,
                                   aButtonNo: Int){

        //自分の/相手の
        var properNo   = eMyOrVs.MY
        // Only STARTING1_MY..BACKSEAT2_MY count as MY; every other button number selects VS.
        if (AR_ButtonEnum.STARTING1_MY.no <= aButtonNo && aButtonNo <= AR_ButtonEnum.BACKSEAT2_MY.no ){properNo = eMyOrVs.MY}
        else                                                                                          {properNo = eMyOrVs.VS}

        // 0 and 1 are starting positions, 2 and 3 are back-seat positions.
        var arrayNo = getArrayNo(aButtonNo)

        // The types come from type_1_2_Finals, so they are only as current as the last
        // setType_1_2_Final call.
        var dexType :Pair<String,ArrayList<eType>> = getTeamPokeDex_Type_AR(aPopupResult)
        var dex     :String                        = dexType.first
        var type    :ArrayList<eType>              = dexType.second

        startingBackSeat_DexAdress_0_3       .get(properNo.no).set(arrayNo,dex)
        // Values are copied one by one into the existing pair, so a later recompute of team types
        // does not change the stored picks.
        startingBackSeat_type_1_2_Finals_0_3 .get(properNo.no).get(arrayNo).set(0,type.get(0))
        startingBackSeat_type_1_2_Finals_0_3 .get(properNo.no).get(arrayNo).set(1,type.get(1))
    }

    /**
     * Turns a button number into a list index by checking four ranges: POKE_MY and POKE_VS give
     * 0..5, and STARTING/BACKSEAT for MY or VS give 0..3. For example, POKE4_VS gives 3 and
     * BACKSEAT1_MY gives 2. The range checks rely on each group's .no values lying between its
     * first and last member.
     */
    private fun getArrayNo(aButtonNo : Int) : Int {

        if (AR_ButtonEnum.POKE1_MY.no <= aButtonNo && aButtonNo <= AR_ButtonEnum.POKE6_MY.no){
            // Inside a matched range, a number equal to none of the named buttons falls through
            // the chain to the log below.
            if (           aButtonNo == AR_ButtonEnum.POKE1_MY.no){  return  0 }
            else if (      aButtonNo == AR_ButtonEnum.POKE2_MY.no){  return  1 }
            else if (      aButtonNo == AR_ButtonEnum.POKE3_MY.no){  return  2 }
            else if (      aButtonNo == AR_ButtonEnum.POKE4_MY.no){  return  3 }
            else if (      aButtonNo == AR_ButtonEnum.POKE5_MY.no){  return  4 }
            else if (      aButtonNo == AR_ButtonEnum.POKE6_MY.no){  return  5 }
        }else if (AR_ButtonEnum.POKE1_VS.no <= aButtonNo && aButtonNo <= AR_ButtonEnum.POKE6_VS.no){
            if (           aButtonNo == AR_ButtonEnum.POKE1_VS.no){  return  0 }
            else if (      aButtonNo == AR_ButtonEnum.POKE2_VS.no){  return  1 }
            else if (      aButtonNo == AR_ButtonEnum.POKE3_VS.no){  return  2 }
            else if (      aButtonNo == AR_ButtonEnum.POKE4_VS.no){  return  3 }
            else if (      aButtonNo == AR_ButtonEnum.POKE5_VS.no){  return  4 }
            else if (      aButtonNo == AR_ButtonEnum.POKE6_VS.no){  return  5 }
        }else if (AR_ButtonEnum.STARTING1_MY.no <= aButtonNo && aButtonNo <= AR_ButtonEnum.BACKSEAT2_MY.no ){
            if (      aButtonNo == AR_ButtonEnum.STARTING1_MY.no){  return  0 }
            else if ( aButtonNo == AR_ButtonEnum.STARTING2_MY.no){  return  1 }
            else if ( aButtonNo == AR_ButtonEnum.BACKSEAT1_MY.no){  return  2 }
            else if ( aButtonNo == AR_ButtonEnum.BACKSEAT2_MY.no){  return  3 }

        }else if (AR_ButtonEnum.STARTING1_VS.no <= aButtonNo && aButtonNo <= AR_ButtonEnum.BACKSEAT2_VS.no ){
            if (      aButtonNo == AR_ButtonEnum.STARTING1_VS.no){  return  0 }
            else if ( aButtonNo == AR_ButtonEnum.STARTING2_VS.no){  return  1 }
            else if ( aButtonNo == AR_ButtonEnum.BACKSEAT1_VS.no){  return  2 }
            else if ( aButtonNo == AR_ButtonEnum.BACKSEAT2_VS.no){  return  3 }
        }
        // Reached for any unmatched button; the message includes the VS starting/back-seat bounds
        // for comparison.
        Log("ResultParameter arrayNoエラー　aButtonNo:" +  aButtonNo +
                " AR_ButtonEnum.STARTING1_VS.no:"         +  AR_ButtonEnum.STARTING1_VS.no +
                " AR_ButtonEnum.BACKSEAT2_VS.no:"         +  AR_ButtonEnum.BACKSEAT2_VS.no)
        // 97 is past the end of every list in this class.
        return 97
    }



    /**
     * Returns the dex and registration rows for the slot named by aPopupResult. These are the same
     * list objects stored in this class, so changes to them change the team. A name matching no
     * case returns two new empty lists.
     */
    fun getTeamPokeArray(aPopupResult: String) 		: Pair< ArrayList < String      >
            ,ArrayList < String      >
            >            			 {

        var dex  : ArrayList < String    > = ArrayList()
        var regi : ArrayList < String    > = ArrayList()

        // Two separate whens; the names are all distinct, so at most one branch runs across both.
        when (aPopupResult) {
            "TEAMPOKE1_MY" -> {
                dex  = pokeDexs_0_5. get(eMyOrVs.MY.no).get(0)
                regi = pokeRegis_0_5.get(eMyOrVs.MY.no).get(0)
            }
            "TEAMPOKE2_MY" -> {
                dex  = pokeDexs_0_5. get(eMyOrVs.MY.no).get(1)
                regi = pokeRegis_0_5.get(eMyOrVs.MY.no).get(1)
            }
            "TEAMPOKE3_MY" -> {
                dex  = pokeDexs_0_5. get(eMyOrVs.MY.no).get(2)
                regi = pokeRegis_0_5.get(eMyOrVs.MY.no).get(2)
            }
            "TEAMPOKE4_MY" -> {
                dex  = pokeDexs_0_5. get(eMyOrVs.MY.no).get(3)
                regi = pokeRegis_0_5.get(eMyOrVs.MY.no).get(3)
            }
            "TEAMPOKE5_MY" -> {
                dex  = pokeDexs_0_5. get(eMyOrVs.MY.no).get(4)
                regi = pokeRegis_0_5.get(eMyOrVs.MY.no).get(4)
            }
            "TEAMPOKE6_MY" -> {
                dex  = pokeDexs_0_5. get(eMyOrVs.MY.no).get(5)
                regi = pokeRegis_0_5.get(eMyOrVs.MY.no).get(5)
            }
        }
        when (aPopupResult) {
            "TEAMPOKE1_VS" -> {
                dex  = pokeDexs_0_5. get(eMyOrVs.VS.no).get(0)
                regi = pokeRegis_0_5.get(eMyOrVs.VS.no).get(0)
            }
            "TEAMPOKE2_VS" -> {
                dex  = pokeDexs_0_5. get(eMyOrVs.VS.no).get(1)
                regi = pokeRegis_0_5.get(eMyOrVs.VS.no).get(1)
            }
            "TEAMPOKE3_VS" -> {
                dex  = pokeDexs_0_5. get(eMyOrVs.VS.no).get(2)
                regi = pokeRegis_0_5.get(eMyOrVs.VS.no).get(2)
            }
            "TEAMPOKE4_VS" -> {
                dex  = pokeDexs_0_5. get(eMyOrVs.VS.no).get(3)
                regi = pokeRegis_0_5.get(eMyOrVs.VS.no).get(3)
            }
            "TEAMPOKE5_VS" -> {
                dex  = pokeDexs_0_5. get(eMyOrVs.VS.no).get(4)
                regi = pokeRegis_0_5.get(eMyOrVs.VS.no).get(4)
            }
            "TEAMPOKE6_VS" -> {
                dex  = pokeDexs_0_5. get(eMyOrVs.VS.no).get(5)
                regi = pokeRegis_0_5.get(eMyOrVs.VS.no).get(5)
            }
        }

        return Pair(dex,regi)

    }

    /**
     * Returns the dex address and the cached final-type pair for the named team slot. The pair is
     * the stored list itself, not a copy. An unmatched name gives "0" and an empty list.
     */
    fun getTeamPokeDex_Type_AR(aPopupResult: String) 		: Pair< String 	             , ArrayList < eType        >
            >            			 {

        var dex  : String               = "0"
        var type : ArrayList < eType  > = ArrayList()

        when (aPopupResult) {
            "TEAMPOKE1_MY" -> {
                dex  =   pokeDexs_0_5. get(eMyOrVs.MY.no).get(0).get(ePokeDex.ADRESS.no)
                type = type_1_2_Finals.get(eMyOrVs.MY.no).get(0)
            }
            "TEAMPOKE2_MY" -> {
                dex  =   pokeDexs_0_5. get(eMyOrVs.MY.no).get(1).get(ePokeDex.ADRESS.no)
                type = type_1_2_Finals.get(eMyOrVs.MY.no).get(1)
            }
            "TEAMPOKE3_MY" -> {
                dex  =   pokeDexs_0_5. get(eMyOrVs.MY.no).get(2).get(ePokeDex.ADRESS.no)
                type = type_1_2_Finals.get(eMyOrVs.MY.no).get(2)
            }
            "TEAMPOKE4_MY" -> {
                dex  =   pokeDexs_0_5. get(eMyOrVs.MY.no).get(3).get(ePokeDex.ADRESS.no)
                type = type_1_2_Finals.get(eMyOrVs.MY.no).get(3)
            }
            "TEAMPOKE5_MY" -> {
                dex  =   pokeDexs_0_5. get(eMyOrVs.MY.no).get(4).get(ePokeDex.ADRESS.no)
                type = type_1_2_Finals.get(eMyOrVs.MY.no).get(4)
            }
            "TEAMPOKE6_MY" -> {
                dex  =   pokeDexs_0_5. get(eMyOrVs.MY.no).get(5).get(ePokeDex.ADRESS.no)
                type = type_1_2_Finals.get(eMyOrVs.MY.no).get(5)
            }
        }

        when (aPopupResult) {
            "TEAMPOKE1_VS" -> {
                dex  =   pokeDexs_0_5. get(eMyOrVs.VS.no).get(0).get(ePokeDex.ADRESS.no)
                type = type_1_2_Finals.get(eMyOrVs.VS.no).get(0)
            }
            "TEAMPOKE2_VS" -> {
                dex  =   pokeDexs_0_5. get(eMyOrVs.VS.no).get(1).get(ePokeDex.ADRESS.no)
                type = type_1_2_Finals.get(eMyOrVs.VS.no).get(1)
            }
            "TEAMPOKE3_VS" -> {
                dex  =   pokeDexs_0_5. get(eMyOrVs.VS.no).get(2).get(ePokeDex.ADRESS.no)
                type = type_1_2_Finals.get(eMyOrVs.VS.no).get(2)
            }
            "TEAMPOKE4_VS" -> {
                dex  =   pokeDexs_0_5. get(eMyOrVs.VS.no).get(3).get(ePokeDex.ADRESS.no)
                type = type_1_2_Finals.get(eMyOrVs.VS.no).get(3)
            }
            "TEAMPOKE5_VS" -> {
                dex  =   pokeDexs_0_5. get(eMyOrVs.VS.no).get(4).get(ePokeDex.ADRESS.no)
                type = type_1_2_Finals.get(eMyOrVs.VS.no).get(4)
            }
            "TEAMPOKE6_VS" -> {
                dex  =   pokeDexs_0_5. get(eMyOrVs.VS.no).get(5).get(ePokeDex.ADRESS.no)
                type = type_1_2_Finals.get(eMyOrVs.VS.no).get(5)
            }
        }

        return Pair(dex,type)
    }


    /**
     * Recomputes the cached final types for all twelve team slots from their dex and registration
     * rows. It passes weather and terrain as NONE, both type arguments as NONE and the flag as
     * false. The results are written into the existing pairs, so references handed out by
     * getTeamPokeDex_Type_AR see the new values.
     */
    fun setType_1_2_Final() {
        var type_1_2_Final : ArrayList < eType > = ArrayList()

        //自分の手持ちのtype_1_2_Finalを取得
        for (i in 0..5) {
            // Only the first two entries of the returned list are used.
            type_1_2_Final = makeType.getType_1_2_Finals(
                   pokeDexs_0_5. get( eMyOrVs.MY.no).get(i)
                 , pokeRegis_0_5.get( eMyOrVs.MY.no).get(i)
                 , eWeather. NONE
                 , eTerrain. NONE
                 , eType. NONE
                 , eType. NONE
                 ,false)
            type_1_2_Finals.get(eMyOrVs.MY.no).get(i).set(0, type_1_2_Final.get(0))
            type_1_2_Finals.get(eMyOrVs.MY.no).get(i).set(1, type_1_2_Final.get(1))
        }
        //相手の手持ちのtype_1_2_Finalを取得
        for (i in 0..5) {
            // Same computation for the opponent side.
            type_1_2_Final = makeType.getType_1_2_Finals(
                    pokeDexs_0_5. get( eMyOrVs.VS.no).get(i)
                    , pokeRegis_0_5.get( eMyOrVs.VS.no).get(i)
                    , eWeather. NONE
                    , eTerrain. NONE
                    , eType. NONE
                    , eType. NONE
                    ,false)
            type_1_2_Finals.get(eMyOrVs.VS.no).get(i).set(0, type_1_2_Final.get(0))
            type_1_2_Finals.get(eMyOrVs.VS.no).get(i).set(1, type_1_2_Final.get(1))
        }

    }

    
    //Log-------------------------
    fun Log(aText: String) {
        // Logs at debug level under tag "D97D", prefixed with the class's simple name, for example
        // "ResultParameter:…".
        Log.d("D97D", "" + this::class.java.simpleName + ":" + aText)
    }
    
}
