/*
 * Holds the app's interface and type colors as packed ARGB ints, exactly two per entry, built once
 * when the enum class is first loaded. eType links each type to its entry here through its color
 * property.
 */
package project97.vs.Data

import android.graphics.Color

//２色ずつ持つ（ライト、ダーク）
enum class eColor(val designNo: Array<Int>) {
    /**
     * parseColor with a six-digit hex string yields a fully opaque color. Entries whose two values
     * are equal, such as this one, look the same in either slot.
     */
    TAB_TEXT(arrayOf(Color.parseColor("#FFFFFF"), Color.parseColor("#FFFFFF"))),
    TAB_BG(arrayOf(Color.parseColor("#666666"), Color.parseColor("#666666"))),
    TAB_INDICATOR(arrayOf(Color.parseColor("#EEDDAA"), Color.parseColor("#EEDDAA"))),
    /**
     * parseColor throws IllegalArgumentException on a malformed string, and because every value is
     * built during enum initialization, such an error would surface on the first use of any eColor
     * constant.
     */
    PAGE_BG(arrayOf(Color.parseColor("#FFFFFF"), Color.parseColor("#333333"))),
    TIMER_ICON(arrayOf(Color.parseColor("#BBBBBB"), Color.parseColor("#808080"))),
    TIMER_ICON_RED(arrayOf(Color.parseColor("#FDA388"), Color.parseColor("#B57058"))),
    BUTTON_BORDER(arrayOf(Color.parseColor("#999999"), Color.parseColor("#999999"))),
    TIMER_FONT(arrayOf(Color.parseColor("#606060"), Color.parseColor("#C0C0C0"))),
    BUTTON_FONT(arrayOf(Color.parseColor("#333333"), Color.parseColor("#CCCCCC"))),
    /**
     * An alpha of 110 out of 255 makes both values partly transparent, so whatever is drawn
     * underneath still shows through.
     */
    BUTTON_TOUCH(arrayOf(Color.argb(110, 200, 200, 200), Color.argb(110, 110, 110, 110))),
    INPUT_ON(arrayOf(Color.parseColor("#FFEEAA"), Color.parseColor("#296060"))),
    DEFEAT_DAMAGE(arrayOf(Color.parseColor("#FFDD99"), Color.parseColor("#397070"))),
    CHOICE(arrayOf(Color.parseColor("#FFBB88"), Color.parseColor("#307070"))),
    CHOICE_BASE(arrayOf(Color.parseColor("#E0E0E0"), Color.parseColor("#505050"))),

    /**
     * Alpha 0 makes both values fully transparent whatever their RGB parts are.
     */
    EDIT_TEXT_BG(arrayOf(Color.argb(0, 255, 255, 255), Color.argb(0, 0, 0, 0))),
    AUTO_MANUAL(arrayOf(Color.parseColor("#DDDDDD"), Color.parseColor("#444444"))),
    /**
     * The four DAMAGE entries each pair a brighter first value with a darker second one, in the
     * same way as the theme entries above.
     */
    DAMAGE_GREEN(arrayOf(Color.parseColor("#66CC66"), Color.parseColor("#117722"))),
    DAMAGE_YELLOW(arrayOf(Color.parseColor("#E0E033"), Color.parseColor("#AAAA33"))),
    DAMAGE_ORANGE(arrayOf(Color.parseColor("#FFBB99"), Color.parseColor("#BB7755"))),
    DAMAGE_GRAY(arrayOf(Color.parseColor("#AAAAAA"), Color.parseColor("#666666"))),


    //タイプ
    //ポケモン選択しない時点で空
    NONE(arrayOf(Color.argb(0, 255, 255, 255), Color.argb(0, 0, 0, 0))),
    /**
     * The type entries from here on are the ones eType refers to. Each pairs a lighter first value
     * with a darker second one.
     */
    NORMAL(arrayOf(Color.parseColor("#e8e8e8"), Color.parseColor("#6d6d6d"))),
    FIRE(arrayOf(Color.parseColor("#ff9a90"), Color.parseColor("#84352c"))),
    WATER(arrayOf(Color.parseColor("#76c0ff"), Color.parseColor("#104a87"))),
    ELECTRIC(arrayOf(Color.parseColor("#f2e469"), Color.parseColor("#848023"))),
    GRASS(arrayOf(Color.parseColor("#5ad6b3"), Color.parseColor("#20634c"))),
    ICE(arrayOf(Color.parseColor("#82d9f0"), Color.parseColor("#29677c"))),
    FIGHTING(arrayOf(Color.parseColor("#f0ad7c"), Color.parseColor("#8a5436"))),
    POISON(arrayOf(Color.parseColor("#e096fa"), Color.parseColor("#692749"))),
    GROUND(arrayOf(Color.parseColor("#e3c66e"), Color.parseColor("#7d6c29"))),
    FLYING(arrayOf(Color.parseColor("#a4bff4"), Color.parseColor("#385579"))),
    PSYCHIC(arrayOf(Color.parseColor("#f494b7"), Color.parseColor("#7e3c54"))),
    BUG(arrayOf(Color.parseColor("#b0c973"), Color.parseColor("#455519"))),
    ROCK(arrayOf(Color.parseColor("#c6ac89"), Color.parseColor("#694f27"))),
    GHOST(arrayOf(Color.parseColor("#b69cfc"), Color.parseColor("#48327a"))),
    DRAGON(arrayOf(Color.parseColor("#90aaf6"), Color.parseColor("#1a3786"))),
    DARK(arrayOf(Color.parseColor("#a2a2a9"), Color.parseColor("#1c1c1c"))),
    STEEL(arrayOf(Color.parseColor("#c6c6c6"), Color.parseColor("#595959"))),
    FAIRY(arrayOf(Color.parseColor("#efabdf"), Color.parseColor("#884c7e"))),
    /**
     * STELLAR is fully transparent in both slots, the same as NONE, so it gives no visible color.
     */
    STELLAR(arrayOf(Color.argb(0, 255, 255, 255), Color.argb(0, 0, 0, 0))),
}
