/*
 * Builds and fills the text views of a search result popup in pages of up to 30 rows, using one of
 * three row layouts chosen by the popup mode: registered Pokémon, battle results, or same-point
 * analysis. makeResultTexts_30 creates each text through ButtonTextBase and writes it by index, so
 * each page's texts must come after all texts of the earlier pages. extend builds a page, adds
 * that page's new texts to a scroll layout and reapplies the design. makeTeamPokeText creates four
 * fixed team header texts whose indices are kept in PSearchResult_TextEnum. setDesign fills or
 * hides those texts based on the popupMode stored by the last build call.
 */
package project97.vs.Popup.Search.Result

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout

import project97.vs.Activity.ButtonTextBase
import project97.vs.Activity.MakeMonthText
import project97.vs.Activity.Result.Parameter.Enum.eSingleDouble
import project97.vs.Activity.Result.Parameter.Enum.eWinDrawLose
import project97.vs.Data.Globals
import project97.vs.Data.PopupCode
import project97.vs.Data.ReadData.ePokeRegi
import project97.vs.Data.ReadData.eResult
import project97.vs.Data.SaveData.eLanguage
import project97.vs.Data.SaveData.ePokemonSearch
import project97.vs.Data.SaveData.eUserData
import project97.vs.Data.getTextString
import project97.vs.Data.eText
import project97.vs.Popup.Analysis.eSamePoint

class PSearchResult_Text : ButtonTextBase() {

    /**
     * Mode last passed to makeResultTexts_30 or makeTeamPokeText, starting as AD_POKE; setDesign
     * reads it to decide whether the team header texts are filled.
     */
    private var popupMode = PopupCode().AD_POKE
    /**
     * Turns a month number into display text for battle result dates in languages other than
     * Japanese.
     */
    var makeMonthText = MakeMonthText()

    // Creates a centred text and stores its index in the given enum entry
    private fun makeVSText(aC: Context, aETName: PSearchResult_TextEnum, w: Int, x: Int, h: Int, y: Int){
        super.makeVSText(aC, w, x ,h, y, Gravity.CENTER)
        // The entry gets the counter's current value and the counter then moves on by one;
        // setDesign later addresses the text through this saved number.
        aETName.no = vsTextCount
        vsTextCount = vsTextCount + 1
    }

    /**
     * Delegates unchanged to ButtonTextBase.
     */
    override fun initBase(aFrameLayout: FrameLayout, aG : Globals, aC: Context, aD: String){
        super.initBase(aFrameLayout, aG, aC, aD)
    }

    //<editor-fold desc="result">
    fun makeResultTexts_30(aG: Globals, aNarrowDownList: ArrayList<List<String>>, aC: Context, aPopupMode: Int, aMaxCount: Int, aListLangNo: Int){
        // Builds rows aMaxCount-30 through aMaxCount-1, so aMaxCount is the exclusive end of the
        // page: 30 gives the first page and 60 the second. Each row makes a fixed number of texts
        // for its mode (9, 10 or 7), written at popupCount + aTextNo, where popupCount is the
        // page's first index and aTextNo counts the texts made in this call.
        val language = aG.getUserData(eUserData.LANGUAGE.string)
        popupMode = aPopupMode
        // The registration layout is used only when the search result setting is REGISTERED; with
        // any other setting these four modes match no branch and no text is made.
        if((aPopupMode == PopupCode().AR_POKE_MY ||
                aPopupMode == PopupCode().AR_POKE_VS ||
                aPopupMode == PopupCode().AD_POKE ||
                aPopupMode == PopupCode().AP_POKE) &&
                aG.getUserData(eUserData.POKEMON_SEARCH_RESULT.string) == ePokemonSearch.REGISTERED.string){
            var aTextNo = 0
            // Nine texts per row, so for aMaxCount 60 the page starts at index 270 and row 30 uses
            // indices 270 to 278.
            var popupCount  = (aMaxCount-30) * 9
            for(i in (aMaxCount-30)..(aMaxCount-1)){
                // This return ends the whole method, so when the list runs out mid page the
                // setDesign call after the loop is skipped; extend still calls setDesign
                // afterwards.
                if(aNarrowDownList.size == 0) return
                else if(i >= aNarrowDownList.size) return
                else{
                    var popupText: String
                    var popupDate: String
                    // Column aListLangNo holds the name in the chosen language and the next column
                    // holds an extra line; a value of "0" there leaves the name on one line.
                    popupText = aNarrowDownList[i][aListLangNo]

                    if(aNarrowDownList[i][aListLangNo + 1] != "0"){
                        popupText = popupText + "\n" + aNarrowDownList[i][aListLangNo+1]
                    }

                    // The name text sits at the top of the row; each row is ySizePokeRegiSearch
                    // high and starts at i times that height, so rows keep their position in the
                    // scroll content across pages.
                    super.makeVSText(aC, p.xSizes[4].toInt(), p.xs[4][0].toInt(), p.ySizes[13].toInt(), (i) * p.ySizePokeRegiSearch, Gravity.CENTER)
                    setTextsText(popupCount + aTextNo, popupText)
                    aTextNo++

                    if(aNarrowDownList[i][ePokeRegi.ADRESS.no].toInt() >= 1001) {
                        if(aNarrowDownList[i][ePokeRegi.RENEW.no]== "1"){
                            popupDate = getTextString(
                                    eText.AUTO_UPDATE,
                                    language)
                        }else{
                            popupDate = getTextString(
                                    eText.Manual_Edit,
                                    language)
                        }
                    }
                    else{
                        popupDate = aG.getUserData(eUserData.NNAME.string + aNarrowDownList[i][ePokeRegi.ADRESS.no])
                    }
                    // Detail lines are centred on the row's middle: half a text height is
                    // subtracted, and offsets of plus or minus one half and three halves of
                    // yPokeRegiTextSpace give four evenly spaced slots; this one is the lowest
                    // slot in the left column, under the name.
                    super.makeVSText(aC, p.xSizes[4].toInt(), p.xs[4][0].toInt(), p.ySizes[13].toInt(), (i) * p.ySizePokeRegiSearch + p.ySizePokeRegiSearch/2 + p.yPokeRegiTextSpace *3/2 - p.ySizes[13].toInt()/2, Gravity.CENTER)
                    setTextsText(popupCount + aTextNo, popupDate)
                    aTextNo++

                    super.makeVSText(aC, p.xSizes[3].toInt(), p.xs[3][1].toInt(), p.ySizes[13].toInt(), (i) * p.ySizePokeRegiSearch + p.ySizePokeRegiSearch/2 - p.yPokeRegiTextSpace *3/2 - p.ySizes[13].toInt()/2, Gravity.CENTER)
                    setTextsText(popupCount + aTextNo, aG.getNatureName(language, aNarrowDownList[i][ePokeRegi.NATURE.no]))
                    aTextNo++

                    super.makeVSText(aC, p.xSizes[3].toInt(), p.xs[3][1].toInt(), p.ySizes[13].toInt(), (i) * p.ySizePokeRegiSearch + p.ySizePokeRegiSearch/2 - p.yPokeRegiTextSpace *1/2 - p.ySizes[13].toInt()/2, Gravity.CENTER)
                    setTextsText(popupCount + aTextNo, aG.getAbilName(language, aNarrowDownList[i][ePokeRegi.ABIL.no]))
                    aTextNo++

                    super.makeVSText(aC, p.xSizes[3].toInt(), p.xs[3][1].toInt(), p.ySizes[13].toInt(), (i) * p.ySizePokeRegiSearch + p.ySizePokeRegiSearch/2 + p.yPokeRegiTextSpace *1/2 - p.ySizes[13].toInt()/2, Gravity.CENTER)
                    setTextsText(popupCount + aTextNo, aG.getItemName(language, aNarrowDownList[i][ePokeRegi.ITEM.no]))
                    aTextNo++

                    super.makeVSText(aC, p.xSizes[3].toInt(), p.xs[3][2].toInt(), p.ySizes[13].toInt(), (i) * p.ySizePokeRegiSearch + p.ySizePokeRegiSearch/2 - p.yPokeRegiTextSpace *3/2 - p.ySizes[13].toInt()/2, Gravity.CENTER)
                    setTextsText(popupCount + aTextNo, aG.getMoveName(language, aNarrowDownList[i][ePokeRegi.MOVE00.no]))
                    aTextNo++
                    super.makeVSText(aC, p.xSizes[3].toInt(), p.xs[3][2].toInt(), p.ySizes[13].toInt(), (i) * p.ySizePokeRegiSearch + p.ySizePokeRegiSearch/2 - p.yPokeRegiTextSpace *1/2 - p.ySizes[13].toInt()/2, Gravity.CENTER)
                    setTextsText(popupCount + aTextNo, aG.getMoveName(language, aNarrowDownList[i][ePokeRegi.MOVE01.no]))
                    aTextNo++
                    super.makeVSText(aC, p.xSizes[3].toInt(), p.xs[3][2].toInt(), p.ySizes[13].toInt(), (i) * p.ySizePokeRegiSearch + p.ySizePokeRegiSearch/2 + p.yPokeRegiTextSpace *1/2 - p.ySizes[13].toInt()/2, Gravity.CENTER)
                    setTextsText(popupCount + aTextNo, aG.getMoveName(language, aNarrowDownList[i][ePokeRegi.MOVE02.no]))
                    aTextNo++
                    super.makeVSText(aC, p.xSizes[3].toInt(), p.xs[3][2].toInt(), p.ySizes[13].toInt(), (i) * p.ySizePokeRegiSearch + p.ySizePokeRegiSearch/2 + p.yPokeRegiTextSpace *3/2 - p.ySizes[13].toInt()/2, Gravity.CENTER)
                    setTextsText(popupCount + aTextNo, aG.getMoveName(language, aNarrowDownList[i][ePokeRegi.MOVE03.no]))
                    aTextNo++
                }
            }
            setDesign(aG)
        }
        else if(aPopupMode == PopupCode().PA_RESULT){
            var aTextNo = 0
            // Ten texts per row: the date with the result, "vs", and eight team texts, whichever
            // rule the row has.
            var popupCount  = (aMaxCount-30) * 10
            for(i in (aMaxCount-30)..(aMaxCount-1)){
                if(aNarrowDownList.size == 0) return
                else if(i >= aNarrowDownList.size) return
                else{
                    //setText時の引数なだけ 見やすさのために分けてる
                    var s1 = aNarrowDownList[i][eResult.WIN_DRAW_LOSE.no]
                    // Outside Japanese the date reads month text / day / year, and s1 keeps the
                    // stored result value as is.
                    var s2 = makeMonthText.get(language, aNarrowDownList[i][eResult.MONTH.no].toInt())  + " / " + aNarrowDownList[i][eResult.DAY.no]  + " / " + aNarrowDownList[i][eResult.YEAR.no]
                    // In Japanese a stored result equal to WIN, DRAW or LOSE becomes its localized
                    // text, any other value stays as stored, and the date is rebuilt as year /
                    // month / day from the raw numbers.
                    if(language == eLanguage.JAPANESE.string){
                        if(aNarrowDownList[i][eResult.WIN_DRAW_LOSE.no] == eWinDrawLose.WIN.string)
                            s1 = getTextString(eText.AR_WIN, language)
                        else if(aNarrowDownList[i][eResult.WIN_DRAW_LOSE.no] == eWinDrawLose.DRAW.string)
                            s1 = getTextString(eText.AR_DRAW, language)
                        else if(aNarrowDownList[i][eResult.WIN_DRAW_LOSE.no] == eWinDrawLose.LOSE.string)
                            s1 = getTextString(eText.AR_LOSE, language)
                        s2 = aNarrowDownList[i][eResult.YEAR.no] + " / " + aNarrowDownList[i][eResult.MONTH.no] + " / " + aNarrowDownList[i][eResult.DAY.no]
                    }
                    // This text and the "vs" text span the full row height, unlike the one-line
                    // texts below.
                    super.makeVSText(aC, p.xSizes[4].toInt(), p.xs[4][0].toInt(), p.ySizePokeRegiSearch, (i) * p.ySizePokeRegiSearch, Gravity.CENTER)
                    setTextsText(popupCount + aTextNo, s2 + "\n" + s1)
                    aTextNo++

                    super.makeVSText(aC, p.xSizes[8].toInt(), p.xs[8][5].toInt(), p.ySizePokeRegiSearch, (i) * p.ySizePokeRegiSearch, Gravity.CENTER)
                    setTextsText(popupCount + aTextNo, "vs")
                    aTextNo++

                    if(aNarrowDownList[i][eResult.RULE.no] == eSingleDouble.SINGLE.string){
                        // Singles use one starter and two back seat slots per side, on three lines
                        // one yPokeRegiTextSpace apart and centred on the row's middle.
                        val Rp = arrayListOf(eResult.MY_STARTING1.no, eResult.MY_BACKSEAT1.no, eResult.MY_BACKSEAT2.no)
                        val Rv = arrayListOf(eResult.VS_STARTING1.no, eResult.VS_BACKSEAT1.no, eResult.VS_BACKSEAT2.no)
                        val yPositions = arrayListOf(
                                (i) * p.ySizePokeRegiSearch + p.ySizePokeRegiSearch/2 - p.yPokeRegiTextSpace * 2 / 2 - p.ySizes[13].toInt()/2,
                                (i) * p.ySizePokeRegiSearch + p.ySizePokeRegiSearch/2 - p.yPokeRegiTextSpace * 0 / 2 - p.ySizes[13].toInt()/2,
                                (i) * p.ySizePokeRegiSearch + p.ySizePokeRegiSearch/2 + p.yPokeRegiTextSpace * 2 / 2 - p.ySizes[13].toInt()/2)

                        for (j in (0..2)) {
                            super.makeVSText(aC, p.xSizes[4].toInt(), p.xs[8][3].toInt(), p.ySizes[13].toInt(), yPositions[j], Gravity.CENTER)
                            setTextsText(popupCount+aTextNo, aG.getPokeDexName_Result(language, aNarrowDownList[i][Rp[j]]))
                            aTextNo++

                            super.makeVSText(aC, p.xSizes[4].toInt(), p.xs[8][6].toInt(), p.ySizes[13].toInt(), yPositions[j], Gravity.CENTER)
                            setTextsText(popupCount+aTextNo, aG.getPokeDexName_Result(language, aNarrowDownList[i][Rv[j]]))
                            aTextNo++
                        }

                        // Two NONE texts bring the row up to ten texts, so single and double rows
                        // take the same number of indices; both sit on the first line slot.
                        super.makeVSText(aC, p.xSizes[4].toInt(), p.xs[8][3].toInt(), p.ySizes[13].toInt(), yPositions[0], Gravity.CENTER)
                        setTextsText(popupCount+aTextNo, getTextString(eText.NONE, language))
                        aTextNo++

                        super.makeVSText(aC, p.xSizes[4].toInt(), p.xs[8][6].toInt(), p.ySizes[13].toInt(), yPositions[0], Gravity.CENTER)
                        setTextsText(popupCount+aTextNo, getTextString(eText.NONE, language))
                        aTextNo++
                    }
                    else if(aNarrowDownList[i][eResult.RULE.no] == eSingleDouble.DOUBLE.string){
                        // Doubles use two starters and two back seat slots per side, on four lines
                        // at minus and plus one half and three halves of yPokeRegiTextSpace.
                        val Rp = arrayListOf(eResult.MY_STARTING1.no, eResult.MY_STARTING2.no, eResult.MY_BACKSEAT1.no, eResult.MY_BACKSEAT2.no)
                        val Rv = arrayListOf(eResult.VS_STARTING1.no, eResult.VS_STARTING2.no, eResult.VS_BACKSEAT1.no, eResult.VS_BACKSEAT2.no)
                        val yPositions = arrayListOf(
                                (i) * p.ySizePokeRegiSearch + p.ySizePokeRegiSearch/2 - p.yPokeRegiTextSpace * 3 / 2 - p.ySizes[13].toInt()/2,
                                (i) * p.ySizePokeRegiSearch + p.ySizePokeRegiSearch/2 - p.yPokeRegiTextSpace * 1 / 2 - p.ySizes[13].toInt()/2,
                                (i) * p.ySizePokeRegiSearch + p.ySizePokeRegiSearch/2 + p.yPokeRegiTextSpace * 1 / 2 - p.ySizes[13].toInt()/2,
                                (i) * p.ySizePokeRegiSearch + p.ySizePokeRegiSearch/2 + p.yPokeRegiTextSpace * 3 / 2 - p.ySizes[13].toInt()/2)

                        for (j in (0..3)) {
                            super.makeVSText(aC, p.xSizes[4].toInt(), p.xs[8][3].toInt(), p.ySizes[13].toInt(), yPositions[j], Gravity.CENTER)
                            setTextsText(popupCount+aTextNo, aG.getPokeDexName_Result(language, aNarrowDownList[i][Rp[j]]))
                            aTextNo++

                            super.makeVSText(aC, p.xSizes[4].toInt(), p.xs[8][6].toInt(), p.ySizes[13].toInt(), yPositions[j], Gravity.CENTER)
                            setTextsText(popupCount+aTextNo, aG.getPokeDexName_Result(language, aNarrowDownList[i][Rv[j]]))
                            aTextNo++
                        }
                    }
                }
            }
            setDesign(aG)
        }
        else if(aPopupMode == PopupCode().PA_SAME){
            var aTextNo = 0
            // Seven texts per row: the name, then three pairs of a count text and a percentage
            // text.
            var popupCount  = (aMaxCount-30) * 7
            for(i in (aMaxCount-30)..(aMaxCount-1)){
                // Unlike the return in the other modes, break leaves only the loop; this mode
                // makes no setDesign call here.
                if(aNarrowDownList.size == 0) break
                else if(i >= aNarrowDownList.size) break
                else{
                    // Rows in this mode are ySizes[13] high rather than ySizePokeRegiSearch, and
                    // every text of a row shares the row's top.
                    super.makeVSText(aC, p.xSizes[4].toInt(), p.xs[4][0].toInt(), p.ySizes[13].toInt(), (i) * p.ySizes[13].toInt(), Gravity.CENTER)
                    setTextsText(popupCount + aTextNo, aG.getPokeDexName12(language, aNarrowDownList[i][eSamePoint.ADRESS.no]))
                    aTextNo++

                    super.makeVSText(aC, p.xSizes[8].toInt(), p.xs[16][4].toInt(), p.ySizes[13].toInt(), (i) * p.ySizes[13].toInt(), Gravity.CENTER)
                    // Each count text shows the count above the win count on two lines, and the
                    // text beside it shows the matching percentages in brackets.
                    setTextsText(popupCount + aTextNo, aNarrowDownList[i][eSamePoint.SAME_COUNT.no] + " \n" + aNarrowDownList[i][eSamePoint.SAME_WIN_COUNT.no] + " ")
                    aTextNo++
                    super.makeVSText(aC, p.xSizes[8].toInt(), p.xs[16][5].toInt(), p.ySizes[13].toInt(), (i) * p.ySizes[13].toInt(), Gravity.CENTER)
                    setTextsText(popupCount + aTextNo, " (" + aNarrowDownList[i][eSamePoint.SAME_PER.no] + "%)\n (" + aNarrowDownList[i][eSamePoint.SAME_WIN_PER.no]  + "%)")
                    aTextNo++

                    super.makeVSText(aC, p.xSizes[8].toInt(), p.xs[16][8].toInt(), p.ySizes[13].toInt(), (i) * p.ySizes[13].toInt(), Gravity.CENTER)
                    setTextsText(popupCount + aTextNo, aNarrowDownList[i][eSamePoint.CHOICE_COUNT.no] + " \n" + aNarrowDownList[i][eSamePoint.CHOICE_WIN_COUNT.no] + " ")
                    aTextNo++
                    super.makeVSText(aC, p.xSizes[8].toInt(), p.xs[16][9].toInt(), p.ySizes[13].toInt(), (i) * p.ySizes[13].toInt(), Gravity.CENTER)
                    setTextsText(popupCount + aTextNo, " (" + aNarrowDownList[i][eSamePoint.CHOICE_PER.no] + "%)\n (" + aNarrowDownList[i][eSamePoint.CHOICE_WIN_PER.no]  + "%)")
                    aTextNo++

                    super.makeVSText(aC, p.xSizes[8].toInt(), p.xs[16][12].toInt(), p.ySizes[13].toInt(), (i) * p.ySizes[13].toInt(), Gravity.CENTER)
                    setTextsText(popupCount + aTextNo, aNarrowDownList[i][eSamePoint.STARTING_COUNT.no] + " \n" + aNarrowDownList[i][eSamePoint.STARTING_WIN_COUNT.no] + " ")
                    aTextNo++
                    super.makeVSText(aC, p.xSizes[8].toInt(), p.xs[16][13].toInt(), p.ySizes[13].toInt(), (i) * p.ySizes[13].toInt(), Gravity.CENTER)
                    setTextsText(popupCount + aTextNo, " (" + aNarrowDownList[i][eSamePoint.STARTING_PER.no] + "%)\n (" + aNarrowDownList[i][eSamePoint.STARTING_WIN_PER.no]  + "%)")
                    aTextNo++

                }
            }
        }
    }
    //</editor-fold>

    //<editor-fold desc="extend">
    fun extend(aNarrowDownList: ArrayList<List<String>>,
               aScrollFrameLayout: FrameLayout,
               aG: Globals,
               aC: Context,
               aD: String,
               aPopupMode: Int,
               aMaxCount: Int,
               aListLangNo: Int
    ){
        // Builds the next page first, so its texts exist before they are added to the scroll
        // layout.
        makeResultTexts_30(aG, aNarrowDownList, aC, aPopupMode, aMaxCount, aListLangNo)
        // Texts per row, used to find where this page starts: 10 for battle results, 7 for
        // same-point rows, otherwise 9, matching the counts made in makeResultTexts_30. For
        // PA_RESULT with aMaxCount 60, views are added from index 300 to the last text.
        val Ex = if(aPopupMode == PopupCode().PA_RESULT) 10 else 9
        val Ex_SAME = if(aPopupMode == PopupCode().PA_SAME) 7 else Ex
        // Only texts from this page's first index to the end of the list are added here; texts of
        // earlier pages are left out of this call.
        for(i in ((aMaxCount-30) * Ex_SAME)..(getTextsSize()-1)){
            aScrollFrameLayout.addView(getTextsAt(i))
        }
        // Runs the design pass over the full text list, including the texts just added.
        setDesign(aG)
    }
    //</editor-fold>

    //<editor-fold desc="makeTeamPokeText">
    fun makeTeamPokeText(aG: Globals,
                         aC: Context,
                         aD: String,
                         aPopupMode: Int){
        // Sets the language and stores the mode for setDesign, then creates the four team header
        // texts through the private makeVSText so that their indices are saved in
        // PSearchResult_TextEnum.
        super.setLanguage(aG)
        popupMode = aPopupMode
        aG.getUserData(eUserData.LANGUAGE.string)
        // The two team labels share row ys_no_adheight[13][2] in two columns, and the two notices
        // share row [13][4] in two columns.
        makeVSText(aC, PSearchResult_TextEnum.TEAM_MY, p.xSizes[4].toInt(), p.xs[8][1].toInt(), p.ySizes[13].toInt(), p.ys_no_adheight[13][2])
        makeVSText(aC, PSearchResult_TextEnum.TEAM_VS, p.xSizes[4].toInt(), p.xs[8][5].toInt(), p.ySizes[13].toInt(), p.ys_no_adheight[13][2])
        makeVSText(aC, PSearchResult_TextEnum.MY_TEAM_CANNOT_IN_POKEMANE, p.xSizes[2].toInt(), p.xs[2][0].toInt(), p.ySizes[13].toInt(), p.ys_no_adheight[13][4])
        makeVSText(aC, PSearchResult_TextEnum.VS_TEAM_CANNOT_IN_POKEMANE, p.xSizes[2].toInt(), p.xs[2][1].toInt(), p.ySizes[13].toInt(), p.ys_no_adheight[13][4])

    }
    //</editor-fold>

    override fun setDesign(aG: Globals){
        // Team header texts are filled only in team modes, using the indices saved by
        // makeTeamPokeText, so makeTeamPokeText must have run first in those modes.
        super.setDesign(aG)
        val language = aG.getUserData(eUserData.LANGUAGE.string)
        //チーム関連のテキスト
        if(((popupMode == PopupCode().AR_POKE_VS ||
                        popupMode == PopupCode().AD_POKE ||
                        popupMode == PopupCode().AP_POKE
                        ) && aG.getUserData(eUserData.POKEMON_SEARCH_RESULT.string) == ePokemonSearch.TEAM.string) ||
                        popupMode == PopupCode().AR_STARTING_BACKSEAT_MY ||
                        popupMode == PopupCode().AR_STARTING_BACKSEAT_VS ||
                        popupMode == PopupCode().PB_STARTING_BACKSEAT_MY ||
                        popupMode == PopupCode().PB_STARTING_BACKSEAT_VS) {
            // The stored team number counts from 0, so a stored 0 is shown as team 1.
            val t1 = aG.getUserData(eUserData.TEAM_NO_0_5.string).toInt()
            setTextsText(PSearchResult_TextEnum.TEAM_MY.no, getTextString(eText.AR_TEAM_MY, language) + " " + (t1 + 1)   )
            setTextsText(PSearchResult_TextEnum.TEAM_VS.no, getTextString(eText.AR_TEAM_VS, language)                     )
            setTextsText(PSearchResult_TextEnum.MY_TEAM_CANNOT_IN_POKEMANE.no, getTextString(eText.MY_CANNOT_IN_POKEMANE, language)      )
            setTextsText(PSearchResult_TextEnum.VS_TEAM_CANNOT_IN_POKEMANE.no, getTextString(eText.VS_CANNOT_IN_POKEMANE, language)      )

            // The VS notice stays visible only for AP_POKE and the two MY starting/backseat modes;
            // in the other team modes it is set to GONE.
            val t2 = if(popupMode == PopupCode().AP_POKE || popupMode == PopupCode().AR_STARTING_BACKSEAT_MY || popupMode == PopupCode().PB_STARTING_BACKSEAT_MY) 1 else 0
            if(t2 == 0) setTextsHidden(PSearchResult_TextEnum.VS_TEAM_CANNOT_IN_POKEMANE.no, View.GONE)

            // The MY notice stays visible only for the two VS starting/backseat modes and is set
            // to GONE otherwise.
            val t3 = if(popupMode == PopupCode().AR_STARTING_BACKSEAT_VS || popupMode == PopupCode().PB_STARTING_BACKSEAT_VS) 1 else 0
            if(t3 == 0) setTextsHidden(PSearchResult_TextEnum.MY_TEAM_CANNOT_IN_POKEMANE.no, View.GONE)
        }
    }

    /**
     * Delegates unchanged to ButtonTextBase.
     */
    override fun setLanguage(aG: Globals){
        super.setLanguage(aG)
    }
}
