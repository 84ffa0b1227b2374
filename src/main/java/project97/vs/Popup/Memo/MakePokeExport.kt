package project97.vs.Popup.Memo

import java.util.ArrayList

import project97.vs.Data.Globals
import project97.vs.Data.ReadData.ePokeRegi
import project97.vs.Data.SaveData.eLanguage
import project97.vs.Data.SaveData.eUserData

class MakePokeExport {

    //パーティポケモンエクスポート
    fun makeNowTeamPokeRegiExportText(aG: Globals): String {
        var IntListPartyPoke = ArrayList<String>()
        //現在チーム
        var team = aG.getUserData(eUserData.TEAM_NO_0_5.string)

        for (i in 0..5) {
            var pokeRegiAdress = aG.getUserData(eUserData.TEAM_REGI.string + team + i)
            if (pokeRegiAdress != "0") {
                IntListPartyPoke.add(pokeRegiAdress)
            }
        }

        //貼り付け
        var resultText = ""
        if (IntListPartyPoke.size > 0) {
            for (j in 0..IntListPartyPoke.size - 1) {
                var izi = IntListPartyPoke[j]

                resultText = resultText + makeOnePokeText(
                    aG,
                    aG.getPokeRegi_byAdress(izi, "MakePokeExport")
                )

                if (j != IntListPartyPoke.size - 1) {
                    resultText = resultText + "\n" + "\n"
                }
            }
        }
        return resultText
    }


    //ALLポケモンエクスポート
    fun makeAllPokeRegiExportText(aG: Globals): String {
        var IntListALLPoke = ArrayList<Int>()
        //全キャラ取得
        var SortedPokeRegiSearch = aG.sortedPokeRegiSearch

        for (i in 0..SortedPokeRegiSearch.size - 1) {
            var strList = SortedPokeRegiSearch.get(i)

            //エラっていないかチェック
            if (Integer.parseInt(strList.get(ePokeRegi.ADRESS.No)) > 1000) {
                Log("初期データ確認：" + strList)
                break
            }

            //キャラ名が なし じゃなければ
            if ((strList.get(ePokeRegi.JAPANESE1.No)) != "なし") {
                IntListALLPoke.add(i)
            }
        }

        //貼り付け
        var resultText = ""
        if (IntListALLPoke.size > 0) {
            for (j in 0..IntListALLPoke.size - 1) {
                var strList = SortedPokeRegiSearch.get(IntListALLPoke[j])
                resultText = resultText + makeOnePokeText(aG, strList)

                if (j != IntListALLPoke.size - 1) {
                    resultText = resultText + "\n" + "\n"
                }
            }
        }

        return resultText
    }

    //1匹のテキスト取得
    private fun makeOnePokeText(globals: Globals, pokeRegi: List<String>): String {
        if (pokeRegi.get(ePokeRegi.JAPANESE1.No) == "なし") {
            print("SettingExport なしが紛れ込んでる")
            return ""
        }

        //ポケモン名入力
        var onePokeText = ""
        onePokeText = onePokeText + pokeRegi.get(ePokeRegi.ENGLISH1.No)
        if (pokeRegi.get(ePokeRegi.ENGLISH2.No) == "Paldean") {
            onePokeText = onePokeText + "-Paldean"
        }
        if (pokeRegi.get(ePokeRegi.ENGLISH2.No) == "Y・W") {
            onePokeText = onePokeText + "-Y・W"
        }
        if (pokeRegi.get(ePokeRegi.ENGLISH2.No) == "Paldean・F") {
            onePokeText = onePokeText + "-Paldean・F"
        }
        if (pokeRegi.get(ePokeRegi.ENGLISH2.No) == "Paldean・W") {
            onePokeText = onePokeText + "-Paldean・W"
        }
        if (pokeRegi.get(ePokeRegi.ENGLISH2.No) == "Zero") {
            onePokeText = onePokeText + "-Zero"
        }
        if (pokeRegi.get(ePokeRegi.ENGLISH2.No) == "Hero") {
            onePokeText = onePokeText + "-Hero"
        }
        if (pokeRegi.get(ePokeRegi.ENGLISH2.No) == "Chest") {
            onePokeText = onePokeText + "-Chest"
        }
        if (pokeRegi.get(ePokeRegi.ENGLISH2.No) == "Hisui") {
            onePokeText = onePokeText + "-Hisui"
        }
        if (pokeRegi.get(ePokeRegi.ENGLISH2.No) == "Single") {
            onePokeText = onePokeText + "-Single"
        }
        if (pokeRegi.get(ePokeRegi.ENGLISH2.No) == "Rapid") {
            onePokeText = onePokeText + "-Rapid-Strike"
        }
        if (pokeRegi.get(ePokeRegi.ENGLISH2.No) == "Ice") {
            onePokeText = onePokeText + "-Ice"
        }
        if (pokeRegi.get(ePokeRegi.ENGLISH2.No) == "Shadow") {
            onePokeText = onePokeText + "-Shadow"
        }
        if (pokeRegi.get(ePokeRegi.ENGLISH2.No) == "Galar") {
            onePokeText = onePokeText + "-Galar"
        }
        if (pokeRegi.get(ePokeRegi.ENGLISH2.No) == "Crowned") {
            onePokeText = onePokeText + "-Crowned"
        }
        if (pokeRegi.get(ePokeRegi.ENGLISH2.No) == "Alolan") {
            onePokeText = onePokeText + "-Alola"
        }
        if (pokeRegi.get(ePokeRegi.ENGLISH2.No) == "Normal") {
        }
        if (pokeRegi.get(ePokeRegi.ENGLISH2.No) == "Attack") {
            onePokeText = onePokeText + "-Attack"
        }
        if (pokeRegi.get(ePokeRegi.ENGLISH2.No) == "Defense") {
            onePokeText = onePokeText + "-Defense"
        }
        if (pokeRegi.get(ePokeRegi.ENGLISH2.No) == "Speed") {
            onePokeText = onePokeText + "-Speed"
        }
        if (pokeRegi.get(ePokeRegi.ENGLISH2.No) == "Plant") {
        }
        if (pokeRegi.get(ePokeRegi.ENGLISH2.No) == "Sandy") {
            onePokeText = onePokeText + "-Sandy"
        }
        if (pokeRegi.get(ePokeRegi.ENGLISH2.No) == "Trash") {
            onePokeText = onePokeText + "-Trash"
        }
        if (pokeRegi.get(ePokeRegi.ENGLISH2.No) == "Heat") {
            onePokeText = onePokeText + "-Heat"
        }
        if (pokeRegi.get(ePokeRegi.ENGLISH2.No) == "Wash") {
            onePokeText = onePokeText + "-Wash"
        }
        if (pokeRegi.get(ePokeRegi.ENGLISH2.No) == "Frost") {
            onePokeText = onePokeText + "-Frost"
        }
        if (pokeRegi.get(ePokeRegi.ENGLISH2.No) == "Fan") {
            onePokeText = onePokeText + "-Fan"
        }
        if (pokeRegi.get(ePokeRegi.ENGLISH2.No) == "Mow") {
            onePokeText = onePokeText + "-Mow"
        }
        if (pokeRegi.get(ePokeRegi.ENGLISH2.No) == "Altered") {
        }
        if (pokeRegi.get(ePokeRegi.ENGLISH2.No) == "Origin") {
            onePokeText = onePokeText + "-Origin"
        }
        if (pokeRegi.get(ePokeRegi.ENGLISH2.No) == "Land") {
        }
        if (pokeRegi.get(ePokeRegi.ENGLISH2.No) == "Sky") {
            onePokeText = onePokeText + "-Sky"
        }
        if (pokeRegi.get(ePokeRegi.ENGLISH2.No) == "Incarnate") {
        }
        if (pokeRegi.get(ePokeRegi.ENGLISH2.No) == "Therian") {
            onePokeText = onePokeText + "-Therian"
        }
        if (pokeRegi.get(ePokeRegi.ENGLISH2.No) == "White") {
            onePokeText = onePokeText + "-White"
        }
        if (pokeRegi.get(ePokeRegi.ENGLISH2.No) == "Black") {
            onePokeText = onePokeText + "-Black"
        }
        if (pokeRegi.get(ePokeRegi.ENGLISH2.No) == "Female") {
            onePokeText = onePokeText + "-F"
        } else if (pokeRegi.get(ePokeRegi.ENGLISH2.No) == "Male") {
            onePokeText = onePokeText + "-M"
        }
        if (pokeRegi.get(ePokeRegi.ENGLISH2.No) == "Shield") {
            onePokeText = onePokeText + "-Shield"
        }
        if (pokeRegi.get(ePokeRegi.ENGLISH2.No) == "Average") {
        }
        if (pokeRegi.get(ePokeRegi.ENGLISH2.No) == "Small") {
            onePokeText = onePokeText + "-Small"
        }
        if (pokeRegi.get(ePokeRegi.ENGLISH2.No) == "Large") {
            onePokeText = onePokeText + "-Large"
        }
        if (pokeRegi.get(ePokeRegi.ENGLISH2.No) == "Super") {
            onePokeText = onePokeText + "-Super"
        }
        if (pokeRegi.get(ePokeRegi.ENGLISH2.No) == "50%") {
        }
        if (pokeRegi.get(ePokeRegi.ENGLISH2.No) == "10%") {
            onePokeText = onePokeText + "-10%"
        }
        if (pokeRegi.get(ePokeRegi.ENGLISH2.No) == "Confined") {
        }
        if (pokeRegi.get(ePokeRegi.ENGLISH2.No) == "Unbound") {
            onePokeText = onePokeText + "-Unbound"
        }
        if (pokeRegi.get(ePokeRegi.ENGLISH2.No) == "Baile") {
        }
        if (pokeRegi.get(ePokeRegi.ENGLISH2.No) == "Pom-Pom") {
            onePokeText = onePokeText + "-Pom-Pom"
        }
        if (pokeRegi.get(ePokeRegi.ENGLISH2.No) == "Pa'u") {
            onePokeText = onePokeText + "-Pa'u"
        }
        if (pokeRegi.get(ePokeRegi.ENGLISH2.No) == "Sensu") {
            onePokeText = onePokeText + "-Sensu"
        }
        if (pokeRegi.get(ePokeRegi.ENGLISH2.No) == "Midday") {
        }
        if (pokeRegi.get(ePokeRegi.ENGLISH2.No) == "Dusk") {
            onePokeText = onePokeText + "-Dusk"
        }
        if (pokeRegi.get(ePokeRegi.ENGLISH2.No) == "Midnight") {
            onePokeText = onePokeText + "-Midnight"
        }
        if (pokeRegi.get(ePokeRegi.ENGLISH2.No) == "School") {
            onePokeText = onePokeText + "-School"
        }
        if (pokeRegi.get(ePokeRegi.ENGLISH2.No) == "Meteor") {
            onePokeText = onePokeText + "-Meteor"
        }
        if (pokeRegi.get(ePokeRegi.ENGLISH2.No) == "Dawn") {
            onePokeText = onePokeText + "-Dawn-Wings"
        }
        if (pokeRegi.get(ePokeRegi.ENGLISH1.No) == "Necrozma") {
            if (pokeRegi.get(ePokeRegi.ENGLISH2.No) == "Dusk") {
                onePokeText = onePokeText + "-Mane"
            }
        }


        //持ち物
        if (pokeRegi.get(ePokeRegi.ITEM.No) != "0") {
            onePokeText = onePokeText + " @ "
            onePokeText = onePokeText + globals.getItemName(
                eLanguage.ENGLISH.string,
                pokeRegi.get(ePokeRegi.ITEM.No)
            )
        }
        //改行
        onePokeText = onePokeText + "\n"

        //性格
        onePokeText = onePokeText + globals.getNatureName(
            eLanguage.ENGLISH.string,
            pokeRegi.get(ePokeRegi.NATURE.No)
        )
        onePokeText = onePokeText + " Nature"
        //改行
        onePokeText = onePokeText + "\n"

        //特性
        onePokeText = onePokeText + "Ability: "
        onePokeText = onePokeText + globals.getAbilName(
            eLanguage.ENGLISH.string,
            pokeRegi.get(ePokeRegi.ABIL.No)
        )

        //努力値
        var strList = ArrayList<String>()
        if (pokeRegi.get(ePokeRegi.EV_HP.No) != "0") {
            strList.add(pokeRegi.get(ePokeRegi.EV_HP.No) + " HP")
        }
        if (pokeRegi.get(ePokeRegi.EV_ATK.No) != "0") {
            strList.add(pokeRegi.get(ePokeRegi.EV_ATK.No) + " Atk")
        }
        if (pokeRegi.get(ePokeRegi.EV_DEF.No) != "0") {
            strList.add(pokeRegi.get(ePokeRegi.EV_DEF.No) + " Def")
        }
        if (pokeRegi.get(ePokeRegi.EV_SP_ATK.No) != "0") {
            strList.add(pokeRegi.get(ePokeRegi.EV_SP_ATK.No) + " SpA")
        }
        if (pokeRegi.get(ePokeRegi.EV_SP_DEF.No) != "0") {
            strList.add(pokeRegi.get(ePokeRegi.EV_SP_DEF.No) + " SpD")
        }
        if (pokeRegi.get(ePokeRegi.EV_SPEED.No) != "0") {
            strList.add(pokeRegi.get(ePokeRegi.EV_SPEED.No) + " Spe")
        }

        if (strList.size > 0) {
            //改行
            onePokeText = onePokeText + "\n"

            //追記
            onePokeText = onePokeText + "EVs: "
            for (j in 0..strList.size - 1) {
                onePokeText = onePokeText + strList[j]
                if (j != strList.size - 1) {
                    onePokeText = onePokeText + " / "
                }
            }
        }

        strList = ArrayList<String>()
        if (pokeRegi.get(ePokeRegi.MOVE00.No) != "0") {
            strList.add((pokeRegi.get(ePokeRegi.MOVE00.No)))
        }
        if (pokeRegi.get(ePokeRegi.MOVE01.No) != "0") {
            strList.add((pokeRegi.get(ePokeRegi.MOVE01.No)))
        }
        if (pokeRegi.get(ePokeRegi.MOVE02.No) != "0") {
            strList.add((pokeRegi.get(ePokeRegi.MOVE02.No)))
        }
        if (pokeRegi.get(ePokeRegi.MOVE03.No) != "0") {
            strList.add((pokeRegi.get(ePokeRegi.MOVE03.No)))
        }

        if (strList.size > 0) {
            for (j in 0..strList.size - 1) {
                //改行
                onePokeText = onePokeText + "\n"

                //追記
                onePokeText = onePokeText + "- "
                var moveName =  globals.getMoveName(
                    eLanguage.ENGLISH.string,
                    strList[j]
                )
                //"Hidden P"並びなら"Hidden Power"に変える
                if(moveName.contains("Hidden P.")){
                    moveName = moveName.replace("Hidden P.", "Hidden Power")
                }
                onePokeText = onePokeText + moveName
            }
        }


        return onePokeText
    }

    fun Log(aText: String) {
        android.util.Log.d("D97D", "" + javaClass.simpleName + ":" + aText)
    }
}
