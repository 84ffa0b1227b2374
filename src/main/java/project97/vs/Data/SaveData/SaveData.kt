/*
 * Keeps settings and bulk records in SharedPreferences as strings, with NONE read back for any
 * missing key. init must run first: it stores the preferences and writes defaults for unset
 * settings, team slots and memo keys in one batch. Two loaders then rebuild row lists. The
 * PokeRegi loader merges stored rows with a caller-given starter table, and the battle result
 * loader either reads 1001 stored rows or creates and saves default ones. Rows move between
 * storage and lists as text lines converted by ReadData.
 */
package project97.vs.Data.SaveData

import android.content.SharedPreferences

import java.util.ArrayList
import java.util.Locale

import project97.vs.Activity.Result.Parameter.Enum.eSingleDouble
import project97.vs.Activity.Result.Parameter.Enum.eWinDrawLose
import project97.vs.Data.Globals
import project97.vs.Data.ReadData.ReadData
import project97.vs.Data.ReadData.ePokeRegi
import project97.vs.Data.ReadData.eResult

class SaveData {

    /**
     * Set only by init; since it is lateinit, calling any other method here first throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var userData        : SharedPreferences;

    /**
     * Converts between newline-separated text and row lists for both loaders and for saving
     * default results.
     */
    var readData =  ReadData();

    ////////////////
    //初期化

    fun init(aUserData: SharedPreferences) {

        userData = aUserData;
        // All defaults go through this one editor and only take effect at the apply at the end, so
        // every check below reads the values stored before this call.
        val editor = aUserData.edit();

        //言語設定の反映
        if (userData.getString(eUserData.LANGUAGE.string, DATA_NONE) == DATA_NONE) {
            //端末言語の取得
            if (Locale.getDefault().equals(Locale.JAPAN)) editor.putString(eUserData.LANGUAGE.string, eLanguage.JAPANESE.string)
            else editor.putString(eUserData.LANGUAGE.string, eLanguage.ENGLISH.string);
        }

        //白黒反転設定
        if (userData.getString(eUserData.DESIGN.string, DATA_NONE) == DATA_NONE) {
            // Each setting here follows the same rule: the default is written only when the key
            // reads back as NONE, so a user's earlier choice survives later calls.
            editor.putString(eUserData.DESIGN.string, eDesign.WHITE.string);
        }

        //広告非表示設定
        if (userData.getString(eUserData.ADS_HIDDEN.string, DATA_NONE) == DATA_NONE) {
            editor.putString(eUserData.ADS_HIDDEN.string, eAdsHidden.FALSE.string);
        }

        //ダメージ計算類世代
        if (userData.getString(eUserData.GENERATION.string, DATA_NONE) == DATA_NONE) {
            editor.putString(eUserData.GENERATION.string, eGeneration.SV.string);
        }

        //ポケモン検索タブ：広告
        editor.putString(eUserData.POKEMON_SEARCH_AD.string, ePokemonSearch.REGISTERED.string);

        //ポケモン検索タブ：表示
        if (userData.getString(eUserData.POKEMON_SEARCH_RESULT.string, DATA_NONE) == DATA_NONE) {
            editor.putString(eUserData.POKEMON_SEARCH_RESULT.string, ePokemonSearch.REGISTERED.string);
        }

        //チームNo
        if (userData.getString(eUserData.TEAM_NO_0_5.string, DATA_NONE) == DATA_NONE) {
            // Team numbers are stored as the strings 0 to 5; a fresh install starts on team 0.
            editor.putString(eUserData.TEAM_NO_0_5.string, eTeamNo0_5.Team0.string);
        }

        //チームレジ
        if (userData.getString(eUserData.TEAM_REGI.string + "00", DATA_NONE) == DATA_NONE) {
            //値なし

            //初回初期化
            for (i in 0..5) {
                // Only the key for team 0 slot 0 is checked; when it is absent, all 36 keys are
                // written, named TeamRegi plus the team and slot digits, e.g. team 2 slot 3 is
                // TeamRegi23.
                for (j in 0..5) {
                    var adress = "0";
                    // Team 0 gets preset values in its first three slots; every other slot holds
                    // 0.
                    if (i == 0 && j == 0) adress = "1002";
                    if (i == 0 && j == 1) adress = "1049";
                    if (i == 0 && j == 2) adress = "1035";
                    editor.putString(eUserData.TEAM_REGI.string + i + j, adress);
                }
            }
        }

        //各チームのルール設定　Single or Double
        for (i in 0..5){
            // One rule key per team, TeamSingleDouble0 to TeamSingleDouble5, each defaulting to
            // single only if unset.
            if (userData.getString(eUserData.TEAM_SINGLE_DOUBLE.string + i, DATA_NONE) == DATA_NONE) {
                editor.putString(eUserData.TEAM_SINGLE_DOUBLE.string + i, eSingleDouble.SINGLE.string);
            }
        }

        //ニックネーム
        for (i in 0..1000){
            // The range 0..1000 is inclusive, so 1001 nickname keys are ensured; existing text is
            // kept and only missing keys get an empty string.
            if (userData.getString(eUserData.NNAME.string + i, DATA_NONE) == DATA_NONE) {
                //値なし

                editor.putString(eUserData.NNAME.string + i, "");
            }
        }


        //ポケモンメモ
        for (i in 0..1000){
            // Same rule as nicknames: 1001 memo keys, an empty string only where none exists.
            if (userData.getString(eUserData.POKE_MEMO.string + i, DATA_NONE) == DATA_NONE) {
                //値なし

                editor.putString(eUserData.POKE_MEMO.string + i, "");
            }
        }

        //対戦結果にメモ
        for (i in 0..1000){
            if (userData.getString(eUserData.RESULT_MEMO.string + i, DATA_NONE) == DATA_NONE) {
                editor.putString(eUserData.RESULT_MEMO.string + i, "");
            }
        }


        //チームメモ
        for (i in 0..5){
            // Team memos cover only the six teams, keys 0 to 5.
            if (userData.getString(eUserData.TEAM_MEMO.string + i, DATA_NONE) == DATA_NONE) {
                editor.putString(eUserData.TEAM_MEMO.string + i, "");
            }
        }


        //ダメージ計算類レベル
        if (userData.getString(eUserData.LEVEL_MODE.string, DATA_NONE) == DATA_NONE) {
            editor.putString(eUserData.LEVEL_MODE.string, eLevelMode.FLAT50.string);
        }

        // apply returns at once and writes to disk later, but the new values are readable from
        // this SharedPreferences immediately.
        editor.apply();
    }

    ////////////////
    //ユーザーデータ

    fun getUserData(aEUserData_String: String) : String {

        // Returns the stored string, or NONE when the key is missing; callers compare against
        // DATA_NONE rather than null.
        return userData.getString(aEUserData_String, DATA_NONE)!!;

    }

    fun setUserData(key: String, value: String) : Unit {

        // Each call opens its own editor and applies a single value.
        val editor = userData.edit();

        editor.putString(key, value)
        editor.apply();

    }

    /**
     * Row 0 of aStarter serves as a field template and the rows after it are fixed entries; the
     * result lists addresses in order as string rows.
     */
    fun makeUserPokeRegi_0_1_1000_And_Starter(aG: Globals,
        aStarter: ArrayList<List<String>>
    ): ArrayList<List<String>> {

        //初期ポケレジその他０～１０００を整える込み込みの初期ポケレジ 1 + 1000 + PokeMasterStarter
        var PokeRegi_0_1_1000_And_Starter = ArrayList<List<String>>()

        // The bare POKEREGI key only marks that the table was built before; it is read and written
        // through Globals.
        val aPokeRegi = aG.getUserData(eUserData.POKEREGI.string);

        // First run: only the marker is saved here, and the rows built below are returned without
        // being stored.
        if (aPokeRegi == DATA_NONE) {
            //まだ設定されていない
            aG.setUserData(eUserData.POKEREGI.string, "データあり");

            //０ ～
            for (i in 0..1000) {
                // Each row gets its own address i followed by the template's fields after its
                // address, e.g. row 7 is 7 plus aStarter[0] from index 1 on.
                val pokeTemp = ArrayList<String>();

                //アドレス
                pokeTemp.add(Integer.toString(i));

                //ステータス　レベル
                for (j in 1 until aStarter[0].size) {
                    pokeTemp.add(aStarter[0][j]);
                }

                //追加
                PokeRegi_0_1_1000_And_Starter.add(pokeTemp);
            }

            //PokeMaster
            for (i in 1..aStarter.size - 1) {
                // Fixed rows follow the 1001 generated ones, so the result holds 1001 +
                // aStarter.size - 1 rows.
                PokeRegi_0_1_1000_And_Starter.add(aStarter[i])
            }

        } else {
            //すでに存在しているポケレジ

            //最大アドレスを記録
            val MaxAdress = Integer.parseInt(aStarter[aStarter.size - 1][ePokeRegi.ADRESS.no])

            //データを追加取得
            var tempStr = "\n";
            // Addresses from 0 to the last starter row's address are read; a stored row always
            // takes precedence over the starter row.
            for (i in 0..MaxAdress) {

                if (this.getUserData(eUserData.POKEREGI.string + i) != DATA_NONE) {

                    //取得
                    tempStr += this.getUserData(eUserData.POKEREGI.string + i);
                    // tempStr starts with a newline and gains one after every row before
                    // makeStringToArray_2D turns it back into rows.
                    tempStr += '\n';

                } else {

                    //変換　＋　取得
                    for (j in 0..aStarter[i - 1000].size - 1) {
                        // A missing address i is rebuilt from aStarter[i - 1000] joined by commas,
                        // so starter row k stands for address 1000 + k; address 1003 uses
                        // aStarter[3].
                        tempStr += aStarter[i - 1000][j];
                        if (j < aStarter[i - 1000].size - 1) tempStr += ',';

                    }
                    tempStr += '\n'
                }
            }

            //配置
            PokeRegi_0_1_1000_And_Starter = readData.makeStringToArray_2D(tempStr)

        }

        // In the stored-data branch this is the new list from ReadData, replacing the empty one
        // created above.
        return PokeRegi_0_1_1000_And_Starter
    }

    fun setSaveDataPokeRegi_1D(aPokeRegi_1Ds: ArrayList<String>) : Unit {

        // Element i is stored under PokeRegi plus i, e.g. index 12 goes to PokeRegi12; keys past
        // the list's end keep their old values, and all writes share one apply.
        val editor = userData.edit();

        //テキスト保存
        for (i in 0..aPokeRegi_1Ds.size-1){
            editor.putString(eUserData.POKEREGI.string + i, aPokeRegi_1Ds[i]);
        }

        editor.apply();
    }

    ////////////////
    //対戦結果セーブデータ

    //配列へ　なければ　デフォルトデータ初期化
    fun init_Result_0_1000() : ArrayList<List<String>>{

        //SharedPreferences
        val editor = userData.edit();

        // Filled by exactly one of the branches below and returned.
        var Result_0_1000 = ArrayList<List<String>>();  //汎用

        var tempStr = ""

        // Only keys 0 and 1000 are tested; when both exist, all 1001 rows are read back, and a
        // missing key between them would come back as NONE.
        if (userData.getString(eUserData.RESULT.string + 0, DATA_NONE) != DATA_NONE &&
            userData.getString(eUserData.RESULT.string + 1000, DATA_NONE) != DATA_NONE) {
            //あった

            tempStr = "\n"

            // Rows are joined into one text, a leading newline and then one newline after each
            // row, for makeStringToArray_2D.
            for (i in 0..1000) {
                tempStr += this.getUserData(eUserData.RESULT.string + i);
                tempStr += '\n';
            }

            Result_0_1000 = this.readData.makeStringToArray_2D(tempStr)
        } else {
            //無かった


            //２次元配列初期化
            for (i in 0..1000){
                // Each default row has eResult.COUNT entries, one per column index 0 to 30.
                val TempArrayList = ArrayList<String>();

                for (j in 0..eResult.COUNT.no -1){
                    // Columns are chosen by index: address gets i, rule SINGLE, outcome DRAW,
                    // columns 23, 24, 27 and 28 get 921, columns 25, 26, 29 and 30 get 922, and
                    // all others 0.
                    if (j == eResult.ADRESS.no){
                        //アドレス

                        TempArrayList.add(Integer.toString(i));

                    }else if (j == eResult.RULE.no){
                        //ルール

                        TempArrayList.add(eSingleDouble.SINGLE.string);

                    }else if (j == eResult.WIN_DRAW_LOSE.no){
                        //勝負の結果

                        TempArrayList.add(eWinDrawLose.DRAW.string);

                    }else if (j == eResult.MY_STARTING1.no){
                        //自分
                        //主

                        TempArrayList.add("921");

                    }else if (j == eResult.MY_STARTING2.no){
                        //自分
                        //副

                        TempArrayList.add("921");

                    }else if (j == eResult.MY_BACKSEAT1.no){
                        //自分
                        //主

                        TempArrayList.add("922");

                    }else if (j == eResult.MY_BACKSEAT2.no){
                        //自分
                        //副

                        TempArrayList.add("922");

                    }else if (j == eResult.VS_STARTING1.no){
                        //相手
                        //主

                        TempArrayList.add("921");

                    }else if (j == eResult.VS_STARTING2.no){
                        //相手
                        //副

                        TempArrayList.add("921");

                    }else if (j == eResult.VS_BACKSEAT1.no){
                        //相手
                        //主

                        TempArrayList.add("922");

                    }else if (j == eResult.VS_BACKSEAT2.no){
                        //相手
                        //副

                        TempArrayList.add("922");

                    }else TempArrayList.add("0");
                }

                Result_0_1000.add(TempArrayList);
            }

            //保存
            //字列
            val ResultSinglet = readData.makeStringArray2D_1D(Result_0_1000);
            // The defaults are written back as one string per row under BattleResult0 to
            // BattleResult1000, so the next call takes the read branch.
            for (i in 0..1000){
                editor.putString(eUserData.RESULT.string + i, ResultSinglet[i]);
            }

        }
        // Runs on both branches; in the read branch nothing was put, so it changes nothing.
        editor.apply();

        return Result_0_1000;
    }

    ////////////////
    //その他

    companion object {
        const val USER_DATA = "UserData"

        /**
         * Passed as the default for every lookup, so a missing key and a stored string NONE read
         * the same.
         */
        const val DATA_NONE = "NONE" //データがない
        const val NOCOUNT = "NOCOUNT"
    }

    //ログ
    fun Log(aText: String) {
        // Prints to the debug log with tag D97D, prefixed by the runtime class name in brackets.
        android.util.Log.d("D97D", "【" + this.javaClass.simpleName + "】:" + aText)
    }
}
