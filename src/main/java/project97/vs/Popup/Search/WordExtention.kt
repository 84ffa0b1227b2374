/*
 * Normalizes Japanese text so that search input and list entries compare loosely, then decides
 * whether an entry matches. nameMatch passes both the input and the entry text through
 * makeTextForCompare. That method turns hiragana into katakana, hands each character to noDakuten
 * to strip voicing marks and enlarge small kana, and then lowercases the result. An entry matches
 * when its normalized text contains the normalized input, or when the input fits inside one of the
 * fixed alternative spellings tied to that exact normalized entry. The class holds no state, so
 * its methods can be called in any order.
 */
package project97.vs.Popup.Search

class WordExtention {
        // 比較用に文字列整形する
        fun makeTextForCompare(word: String): String {
            // The result is built one character at a time, and noDakuten always returns either its
            // one-character input or a one-character replacement, so each input character yields
            // exactly one output character.
            var temp = ""
            for(item in word){
                // Works on UTF-16 code units, so a character outside the basic plane is handled as
                // two units, neither of which falls in the hiragana range or the mapping table.
                var chara = item.toInt()
                // ひらがなをカタカナに変換する
                if((0x3041 <= chara) && (chara <= 0x3096)) {
                    // The hiragana block 0x3041..0x3096 sits exactly 0x60 below the matching
                    // katakana, e.g. 0x304C becomes 0x30AC, which noDakuten then maps to its
                    // unvoiced form. Characters outside the range, including kanji and Latin
                    // letters, pass through unchanged.
                    chara += 0x60
                }

                // 濁点半濁点を無視する
                temp += noDakuten(chara.toChar().toString())
            }
            // Lowercasing runs last and only changes letters with case, such as Latin ones, so "Z"
            // in an entry compares equal to "z" typed by the user; kana are unaffected.
            temp = temp.lowercase()
            return temp
        }
        // いい感じに濁点を無視する
        fun noDakuten(moji: String):String{
            // Only a single-character string can hit a branch; any other string, including the
            // empty one, comes back unchanged.
            var lastString = moji
            when(moji) {
                // 濁点無視
                "ガ" -> return "カ"
                "ギ" -> return "キ"
                "グ" -> return "ク"
                "ゲ" -> return "ケ"
                "ゴ" -> return "コ"
                "ジ" -> return "シ"
                "ザ" -> return "サ"
                "ズ" -> return "ス"
                "ゼ" -> return "セ"
                "ゾ" -> return "ソ"
                "ダ" -> return "タ"
                "ヂ" -> return "チ"
                "ヅ" -> return "ツ"
                "デ" -> return "テ"
                "ド" -> return "ト"
                "バ" -> return "ハ"
                "パ" -> return "ハ"
                "ビ" -> return "ヒ"
                "ピ" -> return "ヒ"
                "ブ" -> return "フ"
                "プ" -> return "フ"
                "ベ" -> return "ヘ"
                "ペ" -> return "ヘ"
                "ボ" -> return "ホ"
                "ポ" -> return "ホ"

                // 小文字
                "ァ" -> return "ア"
                "ィ" -> return "イ"
                "ゥ" -> return "ウ"
                "ェ" -> return "エ"
                "ォ" -> return "オ"
                "ヵ" -> return "カ"
                "ヶ" -> return "ケ"
                "ッ" -> return "ツ"
                "ャ" -> return "ヤ"
                "ュ" -> return "ユ"
                "ョ" -> return "ヨ"
                "ヮ" -> return "ワ"

                // 母音
                "ヰ" -> return "イ"
                "ヱ" -> return "エ"
                "ヲ" -> return "オ"

                // 無視
                "ヴ" -> return "ウ"
            }
            // Characters without a branch above, such as plain katakana, kanji, digits and
            // punctuation, are returned as given.
            return lastString
        }
        // 名前が合致するか確認する
        fun nameMatch(aUserInput: String, aDataListText: String, aNigyome: String): Boolean {
            val userInput = makeTextForCompare(aUserInput)
            var dataTextBase: String
            // Both "0" and "" mean there is no second part, so only the entry text is normalized;
            // otherwise the second part is appended first, and any key below must then include it.
            if(aNigyome != "0" && aNigyome != "") {
                dataTextBase = makeTextForCompare(aDataListText + aNigyome)
            }else{
                dataTextBase = makeTextForCompare(aDataListText)
            }
            // An empty input is contained in every string, so an empty search matches every entry.
            val isMatch = dataTextBase.contains(userInput)
            var plusCheck = false
            // The keys are compared against already normalized text, so they are written without
            // voicing marks, with large kana and lowercase letters; a key in any other form could
            // never match.
            when(dataTextBase) {
                "ホリコンz" -> {
                    // The check runs opposite to isMatch: the input must be part of the alias, so
                    // a prefix such as "ほりお" (normalized "ホリオ") also matches.
                    plusCheck = "ホリオツ".contains(userInput)
                }
                "ラクラーシ" -> {
                    plusCheck = "キモクナイ".contains(userInput) || "キモクナーイ".contains(userInput)
                }
                // ロトム
                "ロトム(ヒート)" -> {
                    // Example: input "ひとむ" normalizes to "ヒトム", which the entry text does not
                    // contain, but the alias does, so the entry still matches.
                    plusCheck = "ヒトム".contains(userInput)
                }
                "ロトム(フロスト)" -> {
                    plusCheck = "フトム".contains(userInput)
                }
                "ロトム(ウオツシユ)" -> {
                    plusCheck = "ミトム".contains(userInput) || "ウトム".contains(userInput)
                }
                "ロトム(カツト)" -> {
                    plusCheck = "カトム".contains(userInput)
                }
                "ロトム(スヒン)" -> {
                    plusCheck = "ストム".contains(userInput)
                }
                // めざめるパワー
                "メサメルハワー格" -> {
                    // Each of these entries accepts a shared short alias or its own extra word;
                    // the input only needs to fit inside either one.
                    plusCheck = ("メサハ".contains(userInput) ||
                            "カクトウ".contains(userInput))
                }
                "メサメルハワー毒" -> {
                    plusCheck = ("メサハ".contains(userInput) ||
                            "トク".contains(userInput))
                }
                "メサメルハワー草" -> {
                    plusCheck = ("メサハ".contains(userInput) ||
                            "クサ".contains(userInput))
                }
                "メサメルハワー水" -> {
                    plusCheck = ("メサハ".contains(userInput) ||
                            "ミス".contains(userInput))
                }
                "メサメルハワー飛" -> {
                    plusCheck = ("メサハ".contains(userInput) ||
                            "ヒコウ".contains(userInput))
                }
                "メサメルハワー地" -> {
                    plusCheck = ("メサハ".contains(userInput) ||
                            "チメン".contains(userInput))
                }
                "メサメルハワー虫" -> {
                    plusCheck = ("メサハ".contains(userInput) ||
                            "ムシ".contains(userInput))
                }
                "メサメルハワー電" -> {
                    plusCheck = ("メサハ".contains(userInput) ||
                            "テンキ".contains(userInput))
                }
                "メサメルハワー岩" -> {
                    plusCheck = ("メサハ".contains(userInput) ||
                            "イワ".contains(userInput))
                }
                "メサメルハワー悪" -> {
                    plusCheck = ("メサハ".contains(userInput) ||
                            "アク".contains(userInput))
                }
                "メサメルハワー氷" -> {
                    plusCheck = ("メサハ".contains(userInput) ||
                            "コオリ".contains(userInput))
                }
                "メサメルハワー鋼" -> {
                    plusCheck = ("メサハ".contains(userInput) ||
                            "ハカネ".contains(userInput))
                }
                "メサメルハワー超" -> {
                    plusCheck = ("メサハ".contains(userInput) ||
                            "エスハー".contains(userInput) ||
                            "チヨウ".contains(userInput))
                }
                "メサメルハワー竜" -> {
                    plusCheck = ("メサハ".contains(userInput) ||
                            "トラコン".contains(userInput) ||
                            "リユウ".contains(userInput))
                }
                "メサメルハワー霊" -> {
                    plusCheck = ("メサハ".contains(userInput) ||
                            "コースト".contains(userInput) ||
                            "レイ".contains(userInput))
                }
                "メサメルハワー妖" -> {
                    plusCheck = ("メサハ".contains(userInput) ||
                            "フエアリー".contains(userInput) ||
                            "ヨウ".contains(userInput))
                }
                "メサメルハワー炎" -> {
                    plusCheck = ("メサハ".contains(userInput) ||
                            "ホノオ".contains(userInput))
                }
                // カプ
                "カフ・テテフ" -> {
                    // The entry text holds a middle dot, so input typed without it fails isMatch;
                    // the dot-free alias covers that spelling.
                    plusCheck = "カフテテフ".contains(userInput)
                }
                "カフ・コケコ" -> {
                    plusCheck = "カフコケコ".contains(userInput)
                }
                "カフ・レヒレ" -> {
                    plusCheck = "カフレヒレ".contains(userInput)
                }
                "カフ・フルル" -> {
                    plusCheck = "カフフルル".contains(userInput)
                }
                // エンテイ
                "エンテイ" -> {
                    plusCheck = "ユイイツシン".contains(userInput)
                }
                // 3ホンノヤ
                "3ホンノヤ" -> {
                    plusCheck = "サンホンノヤ".contains(userInput)
                }
                // 10マン
                "10マンホルト" -> {
                    // Gives a kana reading for the digits, e.g. "じゅうまん" becomes "シユウマン", which
                    // fits inside the alias even though the entry text starts with "10".
                    plusCheck = "シユウマンホルト".contains(userInput)
                }
                "10マンハリキ" -> {
                    plusCheck = "シユウマンハリキ".contains(userInput)
                }
                "gノチカラ" -> {
                    plusCheck = "シーノチカラ".contains(userInput)
                }
                "ddラリアツト" -> {
                    plusCheck = "テイーテイーラリアツト".contains(userInput)
                }
                "vシエネレート" -> {
                    plusCheck = "フイシエネレート".contains(userInput)
                }
            }
            // An entry matches if either the containment check or the alias check succeeded;
            // plusCheck stays false for entries that have no key.
            return (isMatch || plusCheck)
        }

    }
