package project97.vs.Data.SaveData

/**
 * ユーザーデータの保存キー
 */
enum class eUserData(val string: String){

    /**
     * Several keys are prefixes that get an index appended, for example "BattleResult" + 7. The
     * bare "PokeRegi" key is only a marker and has no row of its own.
     */
    LANGUAGE("Lang"), //言語設定
    DESIGN("Color"),//白黒反転
    ADS_HIDDEN("AdsHidden"),//広告非表示設定
    GENERATION("Generation"),//世代
    POKEMON_SEARCH_RESULT("PokemonSearchResult"),//検索方法
    POKEMON_SEARCH_AD("PokemonSearchDamage"),//ダメージ計算類　広告
    LEVEL_MODE("LevelMode"),//レベル指定モード


    //チームｎｏ
    TEAM_NO_0_5("TeamNo"),//チームｎｏ

    //各チームのルール設定
    TEAM_SINGLE_DOUBLE("TeamSingleDouble"),

    //各チームのデッキ
    TEAM_REGI("TeamRegi"),

    //ユーザーポケレジ
    POKEREGI("PokeRegi"),

    //ニックネーム（キーワード）
    NNAME("NName"),

    //対戦結果
    RESULT("BattleResult"),

    //対戦結果やチームポケモンのメモ
    POKE_MEMO("PokeMemo"),
    TEAM_MEMO("TeamMemo"),
    RESULT_MEMO("ResultMemo"),

    //初回起動フラグ
    FIRST_INFO("FirstInfo"),

    //パーソナライズ広告フラグ
    PersonalAds("PersonalAds")

}
