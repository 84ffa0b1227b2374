/*
 * Gives each constant a fixed position index, 0 through 6, read via no.
 */
package project97.vs.Data

enum class eLHABCDS(val no: Int) {
    L_AFTER_MODE(0),
    H(1),
    A(2),
    B(3),
    C(4),
    D(5),
    S(6),

}
