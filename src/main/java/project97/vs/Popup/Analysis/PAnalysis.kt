/*
 * Runs an analysis popup that keeps a set of filter conditions, applies them to stored match
 * results, and shows the outcome as buttons, text and a graph. Every button press in clickEnd, and
 * every OK return from a search popup in onActivityResult, first changes the AnalysisParameter
 * held in aP. Each then calls calculateAnalysis, which passes aP to the shared object g, reads it
 * back, and hands it to the three panels. When the subject is MY_SAME or VS_SAME,
 * makeSamePointList_setGlobals also replaces g.narrowDownResultList with one summary row per
 * Pokémon, sorted for the circle graph.
 */
package project97.vs.Popup.Analysis

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import project97.vs.Activity.Result.Parameter.Enum.eWinDrawLose
import project97.vs.Data.PopupCode
import project97.vs.Data.ReadData.eResult
import project97.vs.Popup.PopupBase
import project97.vs.Popup.Search.PSearch

/**
 * aP holds the current filter conditions and is what all three panels show. Click handling, search
 * returns and calculateAnalysis all read or replace it. pAnalysis_Canvas is lateinit, so it is set
 * in onCreate before the first calculateAnalysis call touches it.
 */
class PAnalysis : PopupBase(){
    //Field Val
    //-------------------------------------------------
    //Analysis関連
    //-------------------------------------------------
    //グラフ-フィールド変数
    lateinit var pAnalysis_Canvas: PAnalysis_Canvas
    //過去対戦ボタン・フィールド変数
    var pAnalysis_Button = PAnalysis_Button()
    //過去対戦テキスト・フィールド変数
    var pAnalysis_Text = PAnalysis_Text()
    //分析クラス・フィールド変数
    var aP = AnalysisParameter()

    //Event Method
    //-------------------------------------------------
    //生成時処理
    //-------------------------------------------------
    override fun onCreate(savedInstanceState: Bundle?) {
        //スーパークラスの生成時処理
        super.onCreate(savedInstanceState)

        //POPUPイニシャライザ(BtnPoint,TxtPoint,AutoPlate)
        initPopup(pAnalysis_Button, pAnalysis_Text ,false)

        //グラフの生成
        pAnalysis_Canvas = PAnalysis_Canvas(this)
        //グローバルというよりインターフェースをつなぐ。
        pAnalysis_Canvas.setDesign(g)
        //グラフパネルの描写
        scrollFrameLayout.addView(pAnalysis_Canvas, g.position.allWidth, g.position.canvasHeight)

        //分析集計
        calculateAnalysis()
    }
    //-------------------------------------------------
    //クリック終了処理
    //-------------------------------------------------
    override fun clickEnd(aEBName: String){
        // Each button name maps to one change on aP. Names not listed here, including BACK, leave
        // aP unchanged, and calculateAnalysis still runs below after every click.
        when(aEBName){
            //-------------------------------------------------
            //期間選択
            //-------------------------------------------------
            //季節選択
            "SEASON_ALL" ->{aP.setSeason(aEBName)}
            "SEASON_THIS_MONTH" ->{aP.setSeason(aEBName)}
            "SEASON_LAST_MONTH" ->{aP.setSeason(aEBName)}
            "SEASON_SINCE_LAST_MONTH" ->{aP.setSeason(aEBName)}
            //開始年月
            "BEGIN_YYYY_UP" -> {aP.changeBeginYYYY(+1,0,0)}
            "BEGIN_YYYY_DOWN" -> {aP.changeBeginYYYY(-1,0,0)}
            "BEGIN_MM_UP" -> {aP.changeBeginYYYY(0,+1,0)}
            "BEGIN_MM_DOWN" -> {aP.changeBeginYYYY(0,-1,0)}
            "BEGIN_DD_UP" -> {aP.changeBeginYYYY(0,0,+1)}
            "BEGIN_DD_DOWN" -> {aP.changeBeginYYYY(0,0,-1)}
            //終了年月
            "END_YYYY_UP" -> {aP.changeEndYYYY(+1,0,0)}
            "END_YYYY_DOWN" -> {aP.changeEndYYYY(-1,0,0)}
            "END_MM_UP" -> {aP.changeEndYYYY(0,+1,0)}
            "END_MM_DOWN" -> {aP.changeEndYYYY(0,-1,0)}
            "END_DD_UP" -> {aP.changeEndYYYY(0,0,+1)}
            "END_DD_DOWN" -> {aP.changeEndYYYY(0,0,-1)}
            //-------------------------------------------------
            //同時選出・行動の選択
            //-------------------------------------------------
            "MY_SAME" ->{aP.mySame = eSameAnalysis.SAME}
            "MY_CHOICE" ->{aP.mySame = eSameAnalysis.CHOICE}
            "MY_STARTING" ->{aP.mySame = eSameAnalysis.STARTING}
            "VS_SAME" ->{aP.vsSame = eSameAnalysis.SAME}
            "VS_CHOICE" ->{aP.vsSame = eSameAnalysis.CHOICE}
            "VS_STARTING" ->{aP.vsSame = eSameAnalysis.STARTING}
            //-------------------------------------------------
            //勝敗・対戦数
            //-------------------------------------------------
            //試合結果コード
            "WDL_ALL" ->{aP.winDrawLose = eWinDrawLoseAnalysis.ALL}
            "WDL_WIN" ->{aP.winDrawLose = eWinDrawLoseAnalysis.WIN}
            "WDL_DRAW" ->{aP.winDrawLose = eWinDrawLoseAnalysis.DRAW}
            "WDL_LOSE" ->{aP.winDrawLose = eWinDrawLoseAnalysis.LOSE}
            //-------------------------------------------------
            //調査ポケモン
            //-------------------------------------------------
            //自分(マイポケ)
            "MY_POKE_CANCEL" ->{aP.myPokeAdress = "0"}
            "MY_POKE" ->{
                //検索ポップアップのコード
                val popupCode = PopupCode()
                // The request code MY_POKE.no lets onActivityResult tell this search apart and
                // store the returned address in myPokeAdress rather than vsPokeAdress.
                startSearchPopup(this,
                        PSearch::class.java,
                        popupCode.PA_POKE,
                        "0",
                        PAnalysis_ButtonEnum.MY_POKE.no)
            }
            //比較相手
            "VS_POKE_CANCEL" ->{aP.vsPokeAdress = "0"}
            "VS_POKE" ->{
                //検索ポップアップのコード
                val popupCode = PopupCode()
                // Same as the MY_POKE search except for the request code, so the returned value
                // lands in vsPokeAdress.
                startSearchPopup(this,
                        PSearch::class.java,
                        popupCode.PA_POKE,
                        "0",
                        PAnalysis_ButtonEnum.VS_POKE.no)
            }

            //-------------------------------------------------
            //補助計算
            //-------------------------------------------------
            "RULE_ALL" ->{aP.rule = eRuleAnalysis.ALL}
            "RULE_SINGLE" ->{aP.rule = eRuleAnalysis.SINGLE}
            "RULE_DOUBLE" ->{aP.rule = eRuleAnalysis.DOUBLE}
            "TEAM_ALL" ->{aP.team = eTeamNoAnalysis.ALL}
            "TEAM_1" ->{aP.team = eTeamNoAnalysis.TEAM_1}
            "TEAM_2" ->{aP.team = eTeamNoAnalysis.TEAM_2}
            "TEAM_3" ->{aP.team = eTeamNoAnalysis.TEAM_3}
            "TEAM_4" ->{aP.team = eTeamNoAnalysis.TEAM_4}
            "TEAM_5" ->{aP.team = eTeamNoAnalysis.TEAM_5}
            "TEAM_6" ->{aP.team = eTeamNoAnalysis.TEAM_6}
            //-------------------------------------------------
            //調査事項
            //-------------------------------------------------
            "SUBJECT_MY_SAME" ->{aP.subject = eSubjectAnalysis.MY_SAME}
            "SUBJECT_VS_SAME" ->{aP.subject = eSubjectAnalysis.VS_SAME}
            "SUBJECT_RESULT" ->{aP.subject = eSubjectAnalysis.RESULT}

            //-------------------------------------------------
            //移動ボタン
            //-------------------------------------------------
            //検索ポップアップ
            "SEARCH" ->{
                //検索ポップアップのコード
                val popupCode = getPopupCode()
                // The popup mode depends on the current subject, through getPopupCode.
                // onActivityResult assigns nothing for the SEARCH request code, but an OK return
                // still triggers a recompute.
                startSearchPopup(this,
                        PSearch::class.java,
                        popupCode,
                        "0",
                        PAnalysis_ButtonEnum.SEARCH.no)
            }
            //編集リセット
            "RESET_ANALYSIS" -> { aP = AnalysisParameter() }


        }

        //戻るボタンが押された場合。ボタン名を返して終わる。
        if (aEBName == "BACK") {
            //検索ポップアップのコード
            val popupCode = PopupCode()
            // Writes the button name into the intent this activity was started with, so the caller
            // can read it under the RETURN key.
            intent.putExtra(popupCode.RETURN, aEBName)
            // RESULT_OK is needed because the caller's result handling in this code only reacts to
            // OK results.
            setResult(Activity.RESULT_OK, intent)
            // finish() does not stop this method, so calculateAnalysis below still runs once
            // before the popup closes.
            finish()
        }
        //分析集計
        calculateAnalysis()
    }


    //-------------------------------------------------
    //取得取り込み処理
    //-------------------------------------------------
    //表示するポップアップを判定して返す。
    fun getPopupCode(): Int{
        // Only the RESULT subject gets its own popup mode. MY_SAME, VS_SAME and any other subject
        // fall through to PA_SAME.
        return if (aP.subject == eSubjectAnalysis.RESULT){
            // Chosen when aP.subject is RESULT.
            PopupCode().PA_RESULT
        }
        else{
            // Chosen for every subject other than RESULT.
            PopupCode().PA_SAME
        }
    }
    //検索ポップアップ開始処理
    //必ずこのアダプタを通して遷移を行うこと
    fun startSearchPopup(packageContext : Context
                         , cls : Class<*>
                         , popupNo : Int
                         , dexMoveNo : String
                         , buttonNo : Int){
        // This is an explicit intent to the given class. The popup is described only by the two
        // extras added below.
        val intent = Intent(packageContext, cls)
        //検索ポップアップのコード
        val popupCode = PopupCode()
        // MODE tells the search popup which list to show, for example PA_POKE, PA_RESULT or
        // PA_SAME from the callers above.
        intent.putExtra(popupCode.MODE, popupNo)
        // Every caller in this class passes "0" here.
        intent.putExtra(popupCode.DEX_MOVE_NO, dexMoveNo)
        //アクティビティ開始
        startActivityForResult(intent,buttonNo)
    }

    //-------------------------------------------------
    //ANDROID内部処理
    //-------------------------------------------------
    //起動したアクティビティが終了した時
    override fun onActivityResult(_requestCode: Int, _resultCode: Int, _intent: Intent?){
        //スーパークラスに渡し、代表のメソッドとしての処理を行う。
        super.onActivityResult(_requestCode, _resultCode, _intent)
        //OKで戻った場合。
        if (_resultCode == Activity.RESULT_OK) {
            // A null result intent is ignored completely, so nothing is recomputed in that case.
            if(_intent != null){
                // The request code is the buttonNo given to startSearchPopup. Only MY_POKE and
                // VS_POKE copy the RETURN string into aP; other codes fall through.
                when(_requestCode){
                    //ポケモン検索
                    PAnalysis_ButtonEnum.MY_POKE.no -> {aP.myPokeAdress = _intent.extras!!.getString(PopupCode().RETURN).toString()}
                    //ポケモン検索
                    PAnalysis_ButtonEnum.VS_POKE.no -> {aP.vsPokeAdress = _intent.extras!!.getString(PopupCode().RETURN).toString()}

                }
                //戻り値の確認
                if(_intent.extras!!.getString(PopupCode().RETURN).toString() == "REGISTER") {
                    // Only logs the value. Neither the REGISTER branch nor the DELETE branch
                    // changes any state.
                    Log("PAnalysis Registerから戻った")
                }else if(_intent.extras!!.getString(PopupCode().RETURN).toString() == "DELETE"){
                    // Logging only, like the REGISTER branch above.
                    Log("PAnalysis Deleteから戻った")
                }
                // Recomputes after every OK return that carries an intent, so the panels reflect
                // any new address.
                calculateAnalysis()
            }
        }
    }
    //パネル活性時処理
    override fun onResume() {
        //スーパークラスのメソッド
        super.onResume()
    }

    //-------------------------------------------------
    //内部処理
    //-------------------------------------------------
    //分析
    fun calculateAnalysis(){

        //分析条件をグローバルへ代入
        g.setAnalysis(aP)
        //絞り込み結果リスト作成
        g.makeAnalysisNarrowDownResultList()
        //地味に変わってるから変換
        aP = g.getAnalysis()

        //ポケモンカウント集計(同時選出・行動個室・プレイヤーパレット)Inputは既に確定済みのもの
        if(aP.subject == eSubjectAnalysis.MY_SAME || aP.subject == eSubjectAnalysis.VS_SAME){
            // Only the two "same" subjects replace g's filtered match list with a summary table.
            // For RESULT, the panels get the filtered match rows as g produced them. This call
            // must come after makeAnalysisNarrowDownResultList, because it reads the list that
            // call just built.
            makeSamePointList_setGlobals(aP.subject)
        }

        //タイプ種類代入
        aP.setType_1_2_Final(g)

        //自分の見ているパネルにもグローバルから値渡し~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~

        //③各パレットにデータ渡す

        //分析
        pAnalysis_Button.setAnalysis(aP)
        // Each panel first gets the final aP, then the shared g. The canvas gets the same pair
        // just below.
        pAnalysis_Button.setLanguage(g)

        //文字
        pAnalysis_Text.setAnalysis(aP)
        // Same order as for the buttons: analysis data first, then g.
        pAnalysis_Text.setLanguage(g)

        //グラフ
        pAnalysis_Canvas.setAnalysis(aP)
        // setDesign is called again here even though onCreate already called it, so every
        // recompute refreshes the canvas from g.
        pAnalysis_Canvas.setDesign(g)

    }
    //サーチクラス生成
    fun makeSamePointList_setGlobals(aESubjectAnalysis: eSubjectAnalysis){
        //全試合結果から激しく少しずつ削りこむ
        val narrowDownResultList = g.narrowDownResultList
        //地方ポケモンの数だけ空データで作っておく(何も工夫が思いつかない)
        val samePointList = ArrayList<Any>()
        //結果表示テーブルを用意する。
        val list = ArrayList<List<String>>()

        //地方ポケモンの数だけ空データで作っておく(何も工夫が思いつかない)
        for(i in 0..g.pokeDexList.size){
            // The loop runs from 0 to pokeDexList.size inclusive, so it makes size+1 entries, and
            // entry i always has adress i. Later code uses a Pokémon address read from a result
            // row directly as the index. Such an address must therefore lie in
            // 0..pokeDexList.size.
            samePointList.add(SamePointDouble())
            (samePointList.get(i) as SamePointDouble).adress = i
        }
        //試合が0の場合は
        if(narrowDownResultList.size <= 0) {
            //先に進める意味がないので返す
            return
        }
        // These are column offsets into each result row, for my side by default. The same-team
        // loop reads six columns from adress_Same. The choice loop and the starting loop both read
        // from adress_First_Starting.
        var adress_Same = eResult.MY_POKE1.no
        // Base column for the starting slots. The choice loop reads four columns from here and the
        // starting loop reads the first two.
        var adress_First_Starting = eResult.MY_STARTING1.no
        //相手パレットの場合
        if(aESubjectAnalysis == eSubjectAnalysis.VS_SAME){
            // For VS_SAME, the same loops read the opponent's columns instead.
            adress_Same = eResult.VS_POKE1.no
            // Opponent's counterpart of the MY_STARTING1 offset.
            adress_First_Starting = eResult.VS_STARTING1.no
        }

        //試合数
        for(i in 0..(narrowDownResultList.size -1)){
            //-------------------------------------------------
            //同時選出
            //-------------------------------------------------
            //テーブルの行数分
            for(j in 0..5){
                //0・921・922は計算対象外
                //その行のポケモンのアドレスを取得
                val pokemonAdress = narrowDownResultList.get(i).get(adress_Same + j).toInt()
                // Addresses 0, 921 and 922 are never counted. A win means the row's WIN_DRAW_LOSE
                // column equals eWinDrawLose.WIN.string; draws and losses add only to the count.
                if(!(pokemonAdress == 0 || pokemonAdress == 921 || pokemonAdress == 922)){
                    //ポケモンカウントリストのこのタイプカウント＋1
                    (samePointList.get(pokemonAdress) as SamePointDouble).sameCount = (samePointList.get(pokemonAdress) as SamePointDouble).sameCount + 1.0
                    //ポケモンカウントリストのこのタイプの勝ち数＋１
                    if(narrowDownResultList.get(i).get(eResult.WIN_DRAW_LOSE.no) == eWinDrawLose.WIN.string){
                        (samePointList.get(pokemonAdress) as SamePointDouble).sameWinCount = (samePointList.get(pokemonAdress) as SamePointDouble).sameWinCount + 1.0
                    }
                }
            }
            //-------------------------------------------------
            //選択
            //-------------------------------------------------
            for(j in 0..3){
                //0・921・922は計算対象外
                //その行のポケモンのアドレスを取得
                val pokemonAdress = narrowDownResultList.get(i).get(adress_First_Starting + j).toInt()
                // Choice uses the four columns from adress_First_Starting, with the same skipped
                // addresses and the same win test as above.
                if(!(pokemonAdress == 0 || pokemonAdress == 921 || pokemonAdress == 922)){
                    //ポケモンカウントリストのこのタイプカウント＋1
                    (samePointList.get(pokemonAdress) as SamePointDouble).choiceCount = (samePointList.get(pokemonAdress) as SamePointDouble).choiceCount + 1.0
                    //ポケモンカウントリストのこのタイプの勝ち数＋１
                    if(narrowDownResultList.get(i).get(eResult.WIN_DRAW_LOSE.no) == eWinDrawLose.WIN.string){
                        (samePointList.get(pokemonAdress) as SamePointDouble).choiceWinCount = (samePointList.get(pokemonAdress) as SamePointDouble).choiceWinCount + 1.0
                    }
                }
            }
            //-------------------------------------------------
            //初手
            //-------------------------------------------------
            for(j in 0..1){
                //0・921・922は計算対象外
                //その行のポケモンのアドレスを取得
                val pokemonAdress = narrowDownResultList.get(i).get(adress_First_Starting + j).toInt()
                // Starting uses only the first two of those columns, so every starting count is
                // also a choice count for the same match.
                if(!(pokemonAdress == 0 || pokemonAdress == 921 || pokemonAdress == 922)){
                    //ポケモンカウントリストのこのタイプカウント＋1
                    (samePointList.get(pokemonAdress) as SamePointDouble).startingCount = (samePointList.get(pokemonAdress) as SamePointDouble).startingCount + 1.0
                    //ポケモンカウントリストのこのタイプの勝ち数＋１
                    if(narrowDownResultList.get(i).get(eResult.WIN_DRAW_LOSE.no) == eWinDrawLose.WIN.string){
                        (samePointList.get(pokemonAdress) as SamePointDouble).startingWinCount = (samePointList.get(pokemonAdress) as SamePointDouble).startingWinCount + 1.0
                    }
                }
            }
        }
        //-------------------------------------------------
        //全部の結果表から各ポケモン候補ごとのカウントリストから必要情報を計算する
        //-------------------------------------------------
        //ポケモンカウントリスト変換し、パーセント情報も足す
        for(i in 0..(samePointList.size-1)){
            // Percentages are kept to one decimal by truncation. With sameCount 7 in 9 matches:
            // 7/9*1000 = 777.7, toInt gives 777, and /10 gives 77.7. The base here is the number
            // of filtered matches.
            if(narrowDownResultList.size > 0){
                (samePointList.get(i) as SamePointDouble).samePer = ((((samePointList.get(i) as SamePointDouble).sameCount / (narrowDownResultList.size)) * 1000).toInt()).toDouble() / 10
            }
            //被カウントが0のものは割合計算をスキップする(0とき0除算するからね仕方ないね)
            if((samePointList.get(i) as SamePointDouble).sameCount > 0){
                (samePointList.get(i) as SamePointDouble).choicePer = ((((samePointList.get(i) as SamePointDouble).choiceCount / (samePointList.get(i) as SamePointDouble).sameCount) * 1000).toInt()).toDouble() / 10
            }
            // Starting share is measured against choices, not matches. With choiceCount 4 and
            // startingCount 3: 3/4*1000 = 750, giving 75.0.
            if((samePointList.get(i) as SamePointDouble).choiceCount > 0){
                (samePointList.get(i) as SamePointDouble).startingPer = ((((samePointList.get(i) as SamePointDouble).startingCount / (samePointList.get(i) as SamePointDouble).choiceCount) * 1000).toInt()).toDouble() / 10
            }
            // Win rate while on the team, as wins over sameCount. The guard avoids dividing by
            // zero, and such entries keep their default value.
            if((samePointList.get(i) as SamePointDouble).sameCount > 0){
                (samePointList.get(i) as SamePointDouble).sameWinPer = ((((samePointList.get(i) as SamePointDouble).sameWinCount / (samePointList.get(i) as SamePointDouble).sameCount) * 1000).toInt()).toDouble() / 10
            }
            // Win rate when chosen, guarded against zero choices.
            if((samePointList.get(i) as SamePointDouble).choiceCount > 0){
                (samePointList.get(i) as SamePointDouble).choiceWinPer = ((((samePointList.get(i) as SamePointDouble).choiceWinCount / (samePointList.get(i) as SamePointDouble).choiceCount) * 1000).toInt()).toDouble() / 10
            }
            // Win rate when starting, guarded against zero starts.
            if((samePointList.get(i) as SamePointDouble).startingCount > 0){
                (samePointList.get(i) as SamePointDouble).startingWinPer = ((((samePointList.get(i) as SamePointDouble).startingWinCount / (samePointList.get(i) as SamePointDouble).startingCount) * 1000).toInt()).toDouble() / 10
            }
        }
        // Only entries that appeared at least once are carried into the sorted list and the output
        // table.
        val samePointListNotEmpty = ArrayList<Any>()
        //ポケモン被カウントが1以上のものだけソートするリストに移行する
        for(i in 0..(samePointList.size-1)){
            //被カウントが1以上の物はディスプレイ対象に。
            if((samePointList.get(i) as SamePointDouble).sameCount != 0.0){
                // The same SamePointDouble object is added, so the sorting below reorders these
                // objects without copying them.
                samePointListNotEmpty.add(samePointList.get(i))
            }
        }

        //タイプソート(サークルグラフなので数が多い順に減るべき)
        //バブルソート
        if(samePointListNotEmpty.size >= 2) {
            // First pass: the outer loop runs size-1 times, bubbling the largest remaining
            // sameCount toward the front each time.
            for (n in 0..(samePointListNotEmpty.size - 2)) {
                // Walks from the back toward n, so after pass n, position n holds the largest
                // remaining value.
                for (m in (samePointListNotEmpty.size - 2) downTo n) {
                    // The strict < test never swaps equal counts, so this is a stable sort with
                    // sameCount descending.
                    if ((samePointListNotEmpty.get(m) as SamePointDouble).sameCount < (samePointListNotEmpty.get(m + 1) as SamePointDouble).sameCount) {
                        // Temporary holder for the three-step swap of neighbours m and m+1.
                        val swap = samePointListNotEmpty.get(m) as SamePointDouble
                        // Moves the larger neighbour forward.
                        samePointListNotEmpty.set(m, samePointListNotEmpty.get(m + 1))
                        // Finishes the swap by putting the smaller value behind.
                        samePointListNotEmpty.set(m + 1, swap)
                    }
                }
            }
        }
        //バブルソート(サークルグラフなので数が多い順に減るべき)
        //同数の場合は、選出が多い方にきてほしい。
        if(samePointListNotEmpty.size >= 2) {
            // Second pass: after the first pass, equal sameCount entries sit next to each other.
            // This pass sorts each such group by choiceCount descending.
            for (n in 0..(samePointListNotEmpty.size - 2)) {
                // Same backward walk as the first pass, so it works as a bubble sort within each
                // tied group.
                for (m in (samePointListNotEmpty.size - 2) downTo n) {
                    // Swaps only inside a group of equal sameCount, so the first pass's order
                    // between groups is kept. For example, (5,2),(5,4) becomes (5,4),(5,2).
                    if ((samePointListNotEmpty.get(m) as SamePointDouble).sameCount == (samePointListNotEmpty.get(m + 1) as SamePointDouble).sameCount
                        && (samePointListNotEmpty.get(m) as SamePointDouble).choiceCount < (samePointListNotEmpty.get(m + 1) as SamePointDouble).choiceCount) {
                        // Same neighbour swap as in the first pass.
                        val swap = samePointListNotEmpty.get(m) as SamePointDouble
                        // Moves the entry with more choices forward.
                        samePointListNotEmpty.set(m, samePointListNotEmpty.get(m + 1))
                        // Completes the tie-break swap.
                        samePointListNotEmpty.set(m + 1, swap)
                    }
                }
            }
        }
        //バブルソート(サークルグラフなので数が多い順に減るべき)
        //同数の場合は、初手が多い方にきてほしい。
        if(samePointListNotEmpty.size >= 2) {
            // Third pass: breaks ties in both sameCount and choiceCount by startingCount, also
            // descending.
            for (n in 0..(samePointListNotEmpty.size - 2)) {
                // Same backward walk, again limited in effect to tied groups.
                for (m in (samePointListNotEmpty.size - 2) downTo n) {
                    // All three conditions must hold, so earlier orderings are never undone.
                    if ((samePointListNotEmpty.get(m) as SamePointDouble).sameCount == (samePointListNotEmpty.get(m + 1) as SamePointDouble).sameCount
                        && (samePointListNotEmpty.get(m) as SamePointDouble).choiceCount == (samePointListNotEmpty.get(m + 1) as SamePointDouble).choiceCount
                        && (samePointListNotEmpty.get(m) as SamePointDouble).startingCount < (samePointListNotEmpty.get(m + 1) as SamePointDouble).startingCount) {
                        // Same neighbour swap as above.
                        val swap = samePointListNotEmpty.get(m) as SamePointDouble
                        // Moves the entry with more starts forward.
                        samePointListNotEmpty.set(m, samePointListNotEmpty.get(m + 1))
                        // Completes the final tie-break swap.
                        samePointListNotEmpty.set(m + 1, swap)
                    }
                }
            }
        }

        //ポケモンカウントリスト変換
        for(i in 0..(samePointListNotEmpty.size - 1)){

            // Each output row first gets one "0" for every eSamePoint value. That gives the row
            // one column per value, which the set calls below then fill by column index. Counts
            // are written as whole numbers and percentages as one-decimal doubles.
            val row = ArrayList<String>()
            //違うポケモン同士が重ならないよう初期値を用意するTableを作るが。
            //リストに空データを追加
            for(v in eSamePoint.values()){
                //リストに列を追加("0"が入る)
                row.add("0")
            }
            //リストに2次元サイズ拡張
            list.add(row)

            //そこに確定したデータを設定
            (list.get(i) as ArrayList<String>).set(eSamePoint.ADRESS.no, (samePointListNotEmpty.get(i) as SamePointDouble).adress.toString())//ポケアドレス。
            (list.get(i) as ArrayList<String>).set(eSamePoint.SAME_COUNT.no, (samePointListNotEmpty.get(i) as SamePointDouble).sameCount.toInt().toString())//被カウント。
            (list.get(i) as ArrayList<String>).set(eSamePoint.SAME_PER.no, (samePointListNotEmpty.get(i) as SamePointDouble).samePer.toString())//被割合。
            (list.get(i) as ArrayList<String>).set(eSamePoint.SAME_WIN_COUNT.no, (samePointListNotEmpty.get(i) as SamePointDouble).sameWinCount.toInt().toString())//被勝カウント。
            (list.get(i) as ArrayList<String>).set(eSamePoint.SAME_WIN_PER.no, (samePointListNotEmpty.get(i) as SamePointDouble).sameWinPer.toString())//被勝率。
            (list.get(i) as ArrayList<String>).set(eSamePoint.CHOICE_COUNT.no, (samePointListNotEmpty.get(i) as SamePointDouble).choiceCount.toInt().toString())//選出カウント。
            (list.get(i) as ArrayList<String>).set(eSamePoint.CHOICE_PER.no, (samePointListNotEmpty.get(i) as SamePointDouble).choicePer.toString())//選出割合。
            (list.get(i) as ArrayList<String>).set(eSamePoint.CHOICE_WIN_COUNT.no, (samePointListNotEmpty.get(i) as SamePointDouble).choiceWinCount.toInt().toString())//選出勝カウント。
            (list.get(i) as ArrayList<String>).set(eSamePoint.CHOICE_WIN_PER.no, (samePointListNotEmpty.get(i) as SamePointDouble).choiceWinPer.toString())//選出勝率。
            (list.get(i) as ArrayList<String>).set(eSamePoint.STARTING_COUNT.no, (samePointListNotEmpty.get(i) as SamePointDouble).startingCount.toInt().toString())//初手カウント。
            (list.get(i) as ArrayList<String>).set(eSamePoint.STARTING_PER.no, (samePointListNotEmpty.get(i) as SamePointDouble).startingPer.toString())//初手割合。
            (list.get(i) as ArrayList<String>).set(eSamePoint.STARTING_WIN_COUNT.no, (samePointListNotEmpty.get(i) as SamePointDouble).startingWinCount.toInt().toString())//初手勝カウント。
            (list.get(i) as ArrayList<String>).set(eSamePoint.STARTING_WIN_PER.no, (samePointListNotEmpty.get(i) as SamePointDouble).startingWinPer.toString())//初手勝率。
        }
        //ポケモンカウントリスト変換パーセント対応済み
        g.narrowDownResultList = list
    }

    //リスト複製
    fun copyList(aList: ArrayList<String>): ArrayList<String> {
        //メンバリスト
        val aResultList = ArrayList<String>()

        //リストの中身を移す
        for(i in 0..(aList.size - 1)){
            // Copies element by element into a new list. An empty input gives the empty range
            // 0..-1, so an empty list is returned.
            aResultList.add(aList.get(i))
        }
        //書き込んだメンバ配列を返す。
        return aResultList
    }

}
