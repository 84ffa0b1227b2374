/*
 * Builds plain-text exports of stored registration rows, either for the filled slots of the
 * current team or for every usable row in the sorted search list. Both public methods first gather
 * what to export, then pass each row to makeOnePokeText and join the blocks with one blank line
 * between them. makeOnePokeText reads fixed columns of a row through ePokeRegi indices and turns
 * item, nature, ability and move ids into English names through Globals lookups. The class keeps
 * no fields, so all state comes from the Globals passed to each call.
 */
package project97.vs.Popup.Memo

import java.util.ArrayList

import project97.vs.Data.Globals
import project97.vs.Data.ReadData.ePokeRegi
import project97.vs.Data.SaveData.eLanguage
import project97.vs.Data.SaveData.eUserData

/**
 * Holds no state of its own, so one instance can serve any number of exports.
 */
class MakePokeExport {

    //パーティポケモンエクスポート
    fun makeNowTeamPokeRegiExportText(aG: Globals): String {
        // Holds registration addresses, not rows; a slot whose stored value is "0" counts as empty
        // and is skipped.
        var IntListPartyPoke = ArrayList<String>()
        //現在チーム
        var team = aG.getUserData(eUserData.TEAM_NO_0_5.string)

        // Six slots, 0 to 5. Each key is TEAM_REGI's string followed by the current team value and
        // then the slot index, so the team number selects which set of six keys is read.
        for (i in 0..5) {
            var pokeRegiAdress = aG.getUserData(eUserData.TEAM_REGI.string + team + i)
            if (pokeRegiAdress != "0") {
                IntListPartyPoke.add(pokeRegiAdress)
            }
        }

        //貼り付け
        var resultText = ""
        // With no filled slots the loop is skipped and the method returns an empty string.
        if (IntListPartyPoke.size > 0) {
            for (j in 0..IntListPartyPoke.size - 1) {
                var izi = IntListPartyPoke[j]

                // Each address is turned into its full row by getPokeRegi_byAdress before
                // formatting.
                resultText = resultText + makeOnePokeText(
                    aG,
                    aG.getPokeRegi_byAdress(izi, "MakePokeExport")
                )

                // The separator is only added between entries, so the text never ends in a blank
                // line. For example, three entries get two "\n\n" separators.
                if (j != IntListPartyPoke.size - 1) {
                    resultText = resultText + "\n" + "\n"
                }
            }
        }
        return resultText
    }


    //ALLポケモンエクスポート
    fun makeAllPokeRegiExportText(aG: Globals): String {
        // Stores indices into SortedPokeRegiSearch, and the rows are looked up again when the text
        // is built.
        var IntListALLPoke = ArrayList<Int>()
        //全キャラ取得
        var SortedPokeRegiSearch = aG.sortedPokeRegiSearch

        // The export keeps the order of sortedPokeRegiSearch.
        for (i in 0..SortedPokeRegiSearch.size - 1) {
            var strList = SortedPokeRegiSearch.get(i)

            //エラっていないかチェック
            if (Integer.parseInt(strList.get(ePokeRegi.ADRESS.no)) > 1000) {
                // Reached when a row's ADRESS column parses to more than 1000. The row is logged
                // and the scan stops, so that row and every row after it are left out. A
                // non-numeric ADRESS makes parseInt throw NumberFormatException.
                Log("初期データ確認：" + strList)
                break
            }

            //キャラ名が なし じゃなければ
            if ((strList.get(ePokeRegi.JAPANESE1.no)) != "なし") {
                // Only rows whose JAPANESE1 column is not "なし" are kept.
                IntListALLPoke.add(i)
            }
        }

        //貼り付け
        var resultText = ""
        if (IntListALLPoke.size > 0) {
            for (j in 0..IntListALLPoke.size - 1) {
                // Reads the row back by the index kept during the scan.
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
        // A "なし" row gives an empty string. The callers filter these rows out before calling this
        // method.
        if (pokeRegi.get(ePokeRegi.JAPANESE1.no) == "なし") {
            print("SettingExport なしが紛れ込んでる")
            return ""
        }

        //ポケモン名入力
        var onePokeText = ""
        // The name line starts with ENGLISH1, and a suffix is chosen by ENGLISH2. Each check is
        // separate, but ENGLISH2 holds one value, so only one suffix matches, except for the
        // Necrozma case below. Some values are rewritten: "Rapid" becomes "-Rapid-Strike",
        // "Alolan" becomes "-Alola", "Female" becomes "-F", "Male" becomes "-M" and "Dawn" becomes
        // "-Dawn-Wings".
        onePokeText = onePokeText + pokeRegi.get(ePokeRegi.ENGLISH1.no)
        if (pokeRegi.get(ePokeRegi.ENGLISH2.no) == "Paldean") {
            onePokeText = onePokeText + "-Paldean"
        }
        if (pokeRegi.get(ePokeRegi.ENGLISH2.no) == "Y・W") {
            onePokeText = onePokeText + "-Y・W"
        }
        if (pokeRegi.get(ePokeRegi.ENGLISH2.no) == "Paldean・F") {
            onePokeText = onePokeText + "-Paldean・F"
        }
        if (pokeRegi.get(ePokeRegi.ENGLISH2.no) == "Paldean・W") {
            onePokeText = onePokeText + "-Paldean・W"
        }
        if (pokeRegi.get(ePokeRegi.ENGLISH2.no) == "Zero") {
            onePokeText = onePokeText + "-Zero"
        }
        if (pokeRegi.get(ePokeRegi.ENGLISH2.no) == "Hero") {
            onePokeText = onePokeText + "-Hero"
        }
        if (pokeRegi.get(ePokeRegi.ENGLISH2.no) == "Chest") {
            onePokeText = onePokeText + "-Chest"
        }
        if (pokeRegi.get(ePokeRegi.ENGLISH2.no) == "Hisui") {
            onePokeText = onePokeText + "-Hisui"
        }
        if (pokeRegi.get(ePokeRegi.ENGLISH2.no) == "Single") {
            onePokeText = onePokeText + "-Single"
        }
        if (pokeRegi.get(ePokeRegi.ENGLISH2.no) == "Rapid") {
            onePokeText = onePokeText + "-Rapid-Strike"
        }
        if (pokeRegi.get(ePokeRegi.ENGLISH2.no) == "Ice") {
            onePokeText = onePokeText + "-Ice"
        }
        if (pokeRegi.get(ePokeRegi.ENGLISH2.no) == "Shadow") {
            onePokeText = onePokeText + "-Shadow"
        }
        if (pokeRegi.get(ePokeRegi.ENGLISH2.no) == "Galar") {
            onePokeText = onePokeText + "-Galar"
        }
        if (pokeRegi.get(ePokeRegi.ENGLISH2.no) == "Crowned") {
            onePokeText = onePokeText + "-Crowned"
        }
        if (pokeRegi.get(ePokeRegi.ENGLISH2.no) == "Alolan") {
            onePokeText = onePokeText + "-Alola"
        }
        // The checks with empty bodies, such as Normal, Plant, Altered, Land, Incarnate, Average,
        // 50%, Confined, Baile and Midday, add nothing, so the name stays plain ENGLISH1.
        if (pokeRegi.get(ePokeRegi.ENGLISH2.no) == "Normal") {
        }
        if (pokeRegi.get(ePokeRegi.ENGLISH2.no) == "Attack") {
            onePokeText = onePokeText + "-Attack"
        }
        if (pokeRegi.get(ePokeRegi.ENGLISH2.no) == "Defense") {
            onePokeText = onePokeText + "-Defense"
        }
        if (pokeRegi.get(ePokeRegi.ENGLISH2.no) == "Speed") {
            onePokeText = onePokeText + "-Speed"
        }
        if (pokeRegi.get(ePokeRegi.ENGLISH2.no) == "Plant") {
        }
        if (pokeRegi.get(ePokeRegi.ENGLISH2.no) == "Sandy") {
            onePokeText = onePokeText + "-Sandy"
        }
        if (pokeRegi.get(ePokeRegi.ENGLISH2.no) == "Trash") {
            onePokeText = onePokeText + "-Trash"
        }
        if (pokeRegi.get(ePokeRegi.ENGLISH2.no) == "Heat") {
            onePokeText = onePokeText + "-Heat"
        }
        if (pokeRegi.get(ePokeRegi.ENGLISH2.no) == "Wash") {
            onePokeText = onePokeText + "-Wash"
        }
        if (pokeRegi.get(ePokeRegi.ENGLISH2.no) == "Frost") {
            onePokeText = onePokeText + "-Frost"
        }
        if (pokeRegi.get(ePokeRegi.ENGLISH2.no) == "Fan") {
            onePokeText = onePokeText + "-Fan"
        }
        if (pokeRegi.get(ePokeRegi.ENGLISH2.no) == "Mow") {
            onePokeText = onePokeText + "-Mow"
        }
        if (pokeRegi.get(ePokeRegi.ENGLISH2.no) == "Altered") {
        }
        if (pokeRegi.get(ePokeRegi.ENGLISH2.no) == "Origin") {
            onePokeText = onePokeText + "-Origin"
        }
        if (pokeRegi.get(ePokeRegi.ENGLISH2.no) == "Land") {
        }
        if (pokeRegi.get(ePokeRegi.ENGLISH2.no) == "Sky") {
            onePokeText = onePokeText + "-Sky"
        }
        if (pokeRegi.get(ePokeRegi.ENGLISH2.no) == "Incarnate") {
        }
        if (pokeRegi.get(ePokeRegi.ENGLISH2.no) == "Therian") {
            onePokeText = onePokeText + "-Therian"
        }
        if (pokeRegi.get(ePokeRegi.ENGLISH2.no) == "White") {
            onePokeText = onePokeText + "-White"
        }
        if (pokeRegi.get(ePokeRegi.ENGLISH2.no) == "Black") {
            onePokeText = onePokeText + "-Black"
        }
        if (pokeRegi.get(ePokeRegi.ENGLISH2.no) == "Female") {
            onePokeText = onePokeText + "-F"
        } else if (pokeRegi.get(ePokeRegi.ENGLISH2.no) == "Male") {
            onePokeText = onePokeText + "-M"
        }
        if (pokeRegi.get(ePokeRegi.ENGLISH2.no) == "Shield") {
            onePokeText = onePokeText + "-Shield"
        }
        if (pokeRegi.get(ePokeRegi.ENGLISH2.no) == "Average") {
        }
        if (pokeRegi.get(ePokeRegi.ENGLISH2.no) == "Small") {
            onePokeText = onePokeText + "-Small"
        }
        if (pokeRegi.get(ePokeRegi.ENGLISH2.no) == "Large") {
            onePokeText = onePokeText + "-Large"
        }
        if (pokeRegi.get(ePokeRegi.ENGLISH2.no) == "Super") {
            onePokeText = onePokeText + "-Super"
        }
        if (pokeRegi.get(ePokeRegi.ENGLISH2.no) == "50%") {
        }
        if (pokeRegi.get(ePokeRegi.ENGLISH2.no) == "10%") {
            onePokeText = onePokeText + "-10%"
        }
        if (pokeRegi.get(ePokeRegi.ENGLISH2.no) == "Confined") {
        }
        if (pokeRegi.get(ePokeRegi.ENGLISH2.no) == "Unbound") {
            onePokeText = onePokeText + "-Unbound"
        }
        if (pokeRegi.get(ePokeRegi.ENGLISH2.no) == "Baile") {
        }
        if (pokeRegi.get(ePokeRegi.ENGLISH2.no) == "Pom-Pom") {
            onePokeText = onePokeText + "-Pom-Pom"
        }
        if (pokeRegi.get(ePokeRegi.ENGLISH2.no) == "Pa'u") {
            onePokeText = onePokeText + "-Pa'u"
        }
        if (pokeRegi.get(ePokeRegi.ENGLISH2.no) == "Sensu") {
            onePokeText = onePokeText + "-Sensu"
        }
        if (pokeRegi.get(ePokeRegi.ENGLISH2.no) == "Midday") {
        }
        if (pokeRegi.get(ePokeRegi.ENGLISH2.no) == "Dusk") {
            onePokeText = onePokeText + "-Dusk"
        }
        if (pokeRegi.get(ePokeRegi.ENGLISH2.no) == "Midnight") {
            onePokeText = onePokeText + "-Midnight"
        }
        if (pokeRegi.get(ePokeRegi.ENGLISH2.no) == "School") {
            onePokeText = onePokeText + "-School"
        }
        if (pokeRegi.get(ePokeRegi.ENGLISH2.no) == "Meteor") {
            onePokeText = onePokeText + "-Meteor"
        }
        if (pokeRegi.get(ePokeRegi.ENGLISH2.no) == "Dawn") {
            onePokeText = onePokeText + "-Dawn-Wings"
        }
        // Runs after the "Dusk" check above, so ENGLISH1 "Necrozma" with ENGLISH2 "Dusk" becomes
        // "Necrozma-Dusk-Mane".
        if (pokeRegi.get(ePokeRegi.ENGLISH1.no) == "Necrozma") {
            if (pokeRegi.get(ePokeRegi.ENGLISH2.no) == "Dusk") {
                onePokeText = onePokeText + "-Mane"
            }
        }


        //持ち物
        if (pokeRegi.get(ePokeRegi.ITEM.no) != "0") {
            // The item is only added when the ITEM column is not "0", which gives "Name @
            // ItemName" on the first line.
            onePokeText = onePokeText + " @ "
            onePokeText = onePokeText + globals.getItemName(
                eLanguage.ENGLISH.string,
                pokeRegi.get(ePokeRegi.ITEM.no)
            )
        }
        //改行
        onePokeText = onePokeText + "\n"

        //性格
        onePokeText = onePokeText + globals.getNatureName(
            eLanguage.ENGLISH.string,
            pokeRegi.get(ePokeRegi.NATURE.no)
        )
        // The nature line takes the form "<nature name> Nature".
        onePokeText = onePokeText + " Nature"
        //改行
        onePokeText = onePokeText + "\n"

        //特性
        onePokeText = onePokeText + "Ability: "
        // The ability line has no newline after it. The EV and move sections each begin with their
        // own "\n", so the block never ends in a newline.
        onePokeText = onePokeText + globals.getAbilName(
            eLanguage.ENGLISH.string,
            pokeRegi.get(ePokeRegi.ABIL.no)
        )

        //努力値
        var strList = ArrayList<String>()
        // Only EV columns that are not "0" are listed, in the fixed order HP, Atk, Def, SpA, SpD,
        // Spe. For example, HP "252" and EV_SPEED "4" with the rest "0" give "EVs: 252 HP / 4
        // Spe".
        if (pokeRegi.get(ePokeRegi.EV_HP.no) != "0") {
            strList.add(pokeRegi.get(ePokeRegi.EV_HP.no) + " HP")
        }
        if (pokeRegi.get(ePokeRegi.EV_ATK.no) != "0") {
            strList.add(pokeRegi.get(ePokeRegi.EV_ATK.no) + " Atk")
        }
        if (pokeRegi.get(ePokeRegi.EV_DEF.no) != "0") {
            strList.add(pokeRegi.get(ePokeRegi.EV_DEF.no) + " Def")
        }
        if (pokeRegi.get(ePokeRegi.EV_SP_ATK.no) != "0") {
            strList.add(pokeRegi.get(ePokeRegi.EV_SP_ATK.no) + " SpA")
        }
        if (pokeRegi.get(ePokeRegi.EV_SP_DEF.no) != "0") {
            strList.add(pokeRegi.get(ePokeRegi.EV_SP_DEF.no) + " SpD")
        }
        if (pokeRegi.get(ePokeRegi.EV_SPEED.no) != "0") {
            strList.add(pokeRegi.get(ePokeRegi.EV_SPEED.no) + " Spe")
        }

        // When all six EV columns are "0", the EVs line is left out entirely.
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

        // The list is reused for up to four move ids, and slots holding "0" are skipped.
        strList = ArrayList<String>()
        if (pokeRegi.get(ePokeRegi.MOVE00.no) != "0") {
            strList.add((pokeRegi.get(ePokeRegi.MOVE00.no)))
        }
        if (pokeRegi.get(ePokeRegi.MOVE01.no) != "0") {
            strList.add((pokeRegi.get(ePokeRegi.MOVE01.no)))
        }
        if (pokeRegi.get(ePokeRegi.MOVE02.no) != "0") {
            strList.add((pokeRegi.get(ePokeRegi.MOVE02.no)))
        }
        if (pokeRegi.get(ePokeRegi.MOVE03.no) != "0") {
            strList.add((pokeRegi.get(ePokeRegi.MOVE03.no)))
        }

        if (strList.size > 0) {
            for (j in 0..strList.size - 1) {
                //改行
                onePokeText = onePokeText + "\n"

                //追記
                onePokeText = onePokeText + "- "
                // Each move id becomes its own line, "- <English move name>".
                var moveName =  globals.getMoveName(
                    eLanguage.ENGLISH.string,
                    strList[j]
                )
                //"Hidden P"並びなら"Hidden Power"に変える
                if(moveName.contains("Hidden P.")){
                    // Every occurrence of the abbreviation "Hidden P." in the looked-up name is
                    // expanded to "Hidden Power".
                    moveName = moveName.replace("Hidden P.", "Hidden Power")
                }
                onePokeText = onePokeText + moveName
            }
        }


        // The text has no trailing newline, and the callers add the separators between blocks.
        return onePokeText
    }

    fun Log(aText: String) {
        // Writes a debug log with tag "D97D", and the message starts with the class's simple name
        // and a colon, for example "MakePokeExport:…".
        android.util.Log.d("D97D", "" + javaClass.simpleName + ":" + aText)
    }
}
