package project97.vs.Activity.Damage.Parameter.Enum

/**
 * no is an Int here, unlike the String codes in sibling enums, and equals the ordinal.
 */
enum class eStatusAilment(val no: Int) {
    /**状態異常種類
     * 0：なし
     * 1：やけど
     * 2：まひ
     * 3：どく
     * 4：ねむり
     * 5：こおり
     * */
    NONE(0),BURN(1), PARALYSIS(2), POISON(3),SLEEP(4),FREEZE(5)


}
