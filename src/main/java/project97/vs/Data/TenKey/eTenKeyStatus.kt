/*
 * Stat selector; in makePokeRegi only H, A, B, C, D and S change anything.
 */
package project97.vs.Data.TenKey

enum class eTenKeyStatus {
    L,
    M,
    H,
    A,
    B,
    C,
    D,
    S,
}
