/*
 * Input kinds, each carrying an endValue: 9 for IV and 99 for every other entry.
 */
package project97.vs.Data.TenKey

enum class eTenKeyType(val endValue: Int) {
    MOVE_1(99),
    MOVE_3(99),
    MOVE_4(99),
    BV(99),
    IV(9),
    EV(99),
    SV(99),
    TWO_SV(99),
    LV(99),
}
