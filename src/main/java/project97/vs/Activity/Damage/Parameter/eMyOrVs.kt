/*
 * Numbers the two sides as MY 0 and VS 1, used as list indexes.
 */
package project97.vs.Activity.Damage.Parameter

enum class eMyOrVs(val no: Int) {
    MY(0),
    VS(1);
}
