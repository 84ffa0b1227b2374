/*
 * Builds and labels the buttons of a search-result popup on top of ButtonTextBase.
 * makeResultButtons_30 adds one page of up to 30 result rows, plus a "ResultExtend" button when
 * more entries remain. extend swaps that button for the next page and attaches the new views to
 * the scroll layout. makeTeamPokeButton builds a fixed grid of twelve party buttons, six per side,
 * and hides the ones that are empty or that the popup mode excludes.
 */
package project97.vs.Popup.Search.Result

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import project97.vs.Activity.ButtonTextBase
import project97.vs.Activity.Damage.Parameter.eMyOrVs
import project97.vs.Activity.Result.ResultParameter
import project97.vs.Activity.eBType
import project97.vs.Data.Globals
import project97.vs.Data.PopupCode
import project97.vs.Data.ReadData.eResult
import project97.vs.Data.SaveData.ePokemonSearch
import project97.vs.Data.SaveData.eUserData
import project97.vs.Data.getTextString
import project97.vs.Data.ePokeDex
import project97.vs.Data.eText

class PSearchResult_Button : ButtonTextBase() {

    /**
     * Creates a button named after the enum entry, then stores the current vsButtonCount in that
     * entry's no before incrementing it. The touch-area and hide calls in makeTeamPokeButton use
     * that stored number to find the button.
     */
    private fun makeVSButton(context: Context, dirPath: String,
                             ebName: PSearchResult_ButtonEnum, ebType: eBType,
                             w: Int, x: Int,
                             h: Int, y: Int) {
        super.makeVSButton(context, dirPath, ebName.toString(), ebType, w, x, h, y)
        ebName.no = vsButtonCount++
    }

    override fun initBase(aFrameLayout: FrameLayout, aG: Globals, aC: Context, aD: String) {
        super.initBase(aFrameLayout, aG, aC, aD)
    }

    override fun setDesign(aG: Globals) {
        super.setDesign(aG)
    }


    override fun setLanguage(aG: Globals) {
        super.setLanguage(aG)
    }




    // aListLangNo 表示用のnameのランゲージNo
    fun makeResultButtons_30(aG: Globals, aNarrowDownList: ArrayList<List<String>>,
                             aC: Context, aD: String, aLanguage: String,
                             aPopupMode: Int, aMaxCount: Int, aListLangNo: Int) {

        val yIndex = 13
        val xSizeIndex = 1
        val xIndex = 1
        // The range covers one page, for example indices 30..59 when aMaxCount is 60. Touch areas
        // are addressed by the list index i, so the buttons must already hold aMaxCount - 30
        // entries when this starts.
        for (i in (aMaxCount - 30)..(aMaxCount - 1)) {
            // An empty list or a short final page stops the loop early, so fewer than 30 rows are
            // built.
            if (aNarrowDownList.size == 0 || i >= aNarrowDownList.size) break  //マッチ無し

            var ysNo: Int = p.ySizes[yIndex]
            var ebType = eBType.RECT

            //popupCode別の処理
            if ((aPopupMode == PopupCode().AR_POKE_MY || aPopupMode == PopupCode().AR_POKE_VS
                        || aPopupMode == PopupCode().AD_POKE || aPopupMode == PopupCode().AP_POKE)
                && aG.getUserData(eUserData.POKEMON_SEARCH_RESULT.string) == ePokemonSearch.REGISTERED.string) {
                ysNo = p.ySizePokeRegiSearch
                ebType = eBType.POKE_SEARCH_OLD
            } else if (aPopupMode == PopupCode().PA_RESULT) {
                ysNo = p.ySizePokeRegiSearch
            } else if (aPopupMode == PopupCode().PA_SAME) {
                ebType = eBType.CHOICE
            }

            // Rows stack straight down by index, so row i sits at ysNo * i. For example, with ysNo
            // 100, row 31 sits at 3100.
            super.makeVSButton(aC, aD, "Result_" + i, ebType,
                    p.xSizes[xSizeIndex], p.xs[xIndex][0], ysNo, ysNo * i)
            // Modes whose rows have their own look get a full-width space as the label instead of
            // text.
            if ((aPopupMode == PopupCode().AR_POKE_MY || aPopupMode == PopupCode().AR_POKE_VS
                        || aPopupMode == PopupCode().AD_POKE || aPopupMode == PopupCode().AP_POKE)
                && aG.getUserData(eUserData.POKEMON_SEARCH_RESULT.string) == ePokemonSearch.REGISTERED.string) {
                setButtonsTouchArea(i, "　")
            } else if ((aPopupMode == PopupCode().PA_RESULT) || (aPopupMode == PopupCode().PA_SAME)) {
                setButtonsTouchArea(i, "　")

            } else if ((aPopupMode == PopupCode().PA_POKE) || (aPopupMode == PopupCode().PB_POKE)
                    || (aPopupMode == PopupCode().AR_POKE_MY) || (aPopupMode == PopupCode().AR_POKE_VS)
                    || (aPopupMode == PopupCode().AD_POKE) || (aPopupMode == PopupCode().AP_POKE)) {

                if (aNarrowDownList[i][aListLangNo + 1] != "0") {
                    setButtonsTouchArea(i, aNarrowDownList[i][aListLangNo] + " " + aNarrowDownList[i][aListLangNo + 1])
                } else {
                    setButtonsTouchArea(i, aNarrowDownList[i][aListLangNo])
                }
            } else {
                setButtonsTouchArea(i, aNarrowDownList[i][aListLangNo])
            }

            // A "next 30" button is added only on the page's last index and only while the list
            // has more entries beyond it. It sits one row below the page, at ysNo * aMaxCount, and
            // its touch area uses index aMaxCount.
            if (i == aMaxCount - 1) {
                if (i != aNarrowDownList.size - 1) {
                    val nextName = "ResultExtend"
                    super.makeVSButton(aC, aD, nextName, eBType.RECT, p.xSizes[xSizeIndex], p.xs[xIndex][0], ysNo, ysNo * aMaxCount)
                    setButtonsTouchArea(aMaxCount, getTextString(eText.NEXT_30, aLanguage))
                }

                break
            } else if (i == aMaxCount - 1) break
        }
    }


    fun extend(aNarrowDownList: ArrayList<List<String>>, aScrollFrameLayout: FrameLayout, aG: Globals,
               aC: Context, aD: String, aPopupMode: Int, aMaxCount: Int, aListLangNo: Int) {
        // The last button is the "ResultExtend" button from the previous page. Its button view and
        // touch area are detached from the layout and dropped from the list, so the new page
        // starts at index aMaxCount - 30. Example: after the first page the size is 31, it drops
        // to 30, and a call with 60 builds 30..59 plus a new extend button at 60.
        aScrollFrameLayout.removeView(getButtonsButtonAt(getButtonsSize() - 1))
        aScrollFrameLayout.removeView(getButtonsTouchAreaAt(getButtonsSize() - 1))
        removeButtonAt(getButtonsSize() - 1)

        val strLanguage = aG.getUserData(eUserData.LANGUAGE.string)
        makeResultButtons_30(aG, aNarrowDownList, aC, aD,
                strLanguage, aPopupMode, aMaxCount, aListLangNo)
        // Only the views built by this call are added to the layout, including any new extend
        // button. Listeners and design are then applied again so the new buttons match the rest.
        for (i in (aMaxCount - 30)..(getButtonsSize() - 1)) {
            aScrollFrameLayout.addView(getButtonsButtonAt(i) as View)
            aScrollFrameLayout.addView(getButtonsTouchAreaAt(i) as View)
        }
        buttonSetListener()
        setDesign(aG)
    }

    fun makeTeamPokeButton(aG: Globals, aC: Context, aD: String, aPopupMode: Int) {
        super.setLanguage(aG)

        val strLanguage = aG.getUserData(eUserData.LANGUAGE.string)
        val resultParameter: ResultParameter = aG.resultParameter
        val pBattleResultParameter = aG.pBattleResultParameter
        val myPokeDexs = ArrayList<String>()
        val vsPokeDexs = ArrayList<String>()


        // Outside the two PB backseat modes, the six dex addresses per side come from
        // resultParameter. In those modes they are read from pBattleResultParameter at six
        // consecutive offsets starting at MY_POKE1 or VS_POKE1.
        if ((aPopupMode != PopupCode().PB_STARTING_BACKSEAT_MY) && (aPopupMode != PopupCode().PB_STARTING_BACKSEAT_VS)) {
            for (i in 0 until 6) {
                myPokeDexs.add(resultParameter.pokeDexs_0_5[eMyOrVs.MY.no][i][ePokeDex.ADRESS.no])
                vsPokeDexs.add(resultParameter.pokeDexs_0_5[eMyOrVs.VS.no][i][ePokeDex.ADRESS.no])
            }
        } else {
            for (i in 0 until 6) {
                myPokeDexs.add(pBattleResultParameter[eResult.MY_POKE1.no + i])
                vsPokeDexs.add(pBattleResultParameter[eResult.VS_POKE1.no + i])
            }
        }

        // Three rows of four buttons: the first two columns belong to MY and the last two to VS.
        // Rows use ys_no_adheight[13] entries 3, 4 and 5.
        makeVSButton(aC, aD, PSearchResult_ButtonEnum.TEAMPOKE1_MY, eBType.RADIUS, p.xSizes[4], p.xs[4][0], p.ySizes[13], p.ys_no_adheight[13][3])
        makeVSButton(aC, aD, PSearchResult_ButtonEnum.TEAMPOKE2_MY, eBType.RADIUS, p.xSizes[4], p.xs[4][1], p.ySizes[13], p.ys_no_adheight[13][3])
        makeVSButton(aC, aD, PSearchResult_ButtonEnum.TEAMPOKE1_VS, eBType.RADIUS, p.xSizes[4], p.xs[4][2], p.ySizes[13], p.ys_no_adheight[13][3])
        makeVSButton(aC, aD, PSearchResult_ButtonEnum.TEAMPOKE2_VS, eBType.RADIUS, p.xSizes[4], p.xs[4][3], p.ySizes[13], p.ys_no_adheight[13][3])

        makeVSButton(aC, aD, PSearchResult_ButtonEnum.TEAMPOKE3_MY, eBType.RADIUS, p.xSizes[4], p.xs[4][0], p.ySizes[13], p.ys_no_adheight[13][4])
        makeVSButton(aC, aD, PSearchResult_ButtonEnum.TEAMPOKE4_MY, eBType.RADIUS, p.xSizes[4], p.xs[4][1], p.ySizes[13], p.ys_no_adheight[13][4])
        makeVSButton(aC, aD, PSearchResult_ButtonEnum.TEAMPOKE3_VS, eBType.RADIUS, p.xSizes[4], p.xs[4][2], p.ySizes[13], p.ys_no_adheight[13][4])
        makeVSButton(aC, aD, PSearchResult_ButtonEnum.TEAMPOKE4_VS, eBType.RADIUS, p.xSizes[4], p.xs[4][3], p.ySizes[13], p.ys_no_adheight[13][4])

        makeVSButton(aC, aD, PSearchResult_ButtonEnum.TEAMPOKE5_MY, eBType.RADIUS, p.xSizes[4], p.xs[4][0], p.ySizes[13], p.ys_no_adheight[13][5])
        makeVSButton(aC, aD, PSearchResult_ButtonEnum.TEAMPOKE6_MY, eBType.RADIUS, p.xSizes[4], p.xs[4][1], p.ySizes[13], p.ys_no_adheight[13][5])
        makeVSButton(aC, aD, PSearchResult_ButtonEnum.TEAMPOKE5_VS, eBType.RADIUS, p.xSizes[4], p.xs[4][2], p.ySizes[13], p.ys_no_adheight[13][5])
        makeVSButton(aC, aD, PSearchResult_ButtonEnum.TEAMPOKE6_VS, eBType.RADIUS, p.xSizes[4], p.xs[4][3], p.ySizes[13], p.ys_no_adheight[13][5])


        // ヒットエリア設定
        val myPokeButtonNos = intArrayOf(PSearchResult_ButtonEnum.TEAMPOKE1_MY.no,
                PSearchResult_ButtonEnum.TEAMPOKE2_MY.no,
                PSearchResult_ButtonEnum.TEAMPOKE3_MY.no,
                PSearchResult_ButtonEnum.TEAMPOKE4_MY.no,
                PSearchResult_ButtonEnum.TEAMPOKE5_MY.no,
                PSearchResult_ButtonEnum.TEAMPOKE6_MY.no
        )

        val vsPokeButtonNos = intArrayOf(PSearchResult_ButtonEnum.TEAMPOKE1_VS.no,
                PSearchResult_ButtonEnum.TEAMPOKE2_VS.no,
                PSearchResult_ButtonEnum.TEAMPOKE3_VS.no,
                PSearchResult_ButtonEnum.TEAMPOKE4_VS.no,
                PSearchResult_ButtonEnum.TEAMPOKE5_VS.no,
                PSearchResult_ButtonEnum.TEAMPOKE6_VS.no
        )


        for (i in 0 until 6) {
            setButtonsTouchArea(myPokeButtonNos[i], aG.getPokeDexName12(strLanguage, myPokeDexs[i]))
            setButtonsTouchArea(vsPokeButtonNos[i], aG.getPokeDexName12(strLanguage, vsPokeDexs[i]))

            // A dex value of "0" marks an empty slot. The MY side is also hidden in both VS
            // backseat modes, and 8 is passed as the hidden state, the same value as View.GONE.
            if (myPokeDexs[i] == "0" || (aPopupMode == PopupCode().AR_STARTING_BACKSEAT_VS)
                || (aPopupMode == PopupCode().PB_STARTING_BACKSEAT_VS)) {
                setButtonsHidden(myPokeButtonNos[i], 8)
            }
            // The VS side is hidden for empty slots, in AP_POKE and in both MY backseat modes.
            if (vsPokeDexs[i] == "0" || (aPopupMode == PopupCode().AP_POKE)
                    || (aPopupMode == PopupCode().AR_STARTING_BACKSEAT_MY)
                    || (aPopupMode == PopupCode().PB_STARTING_BACKSEAT_MY)) {
                setButtonsHidden(vsPokeButtonNos[i], 8)
            }
        }

    }
}
