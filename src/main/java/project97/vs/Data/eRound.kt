/*
 * The constants carry no values and are told apart only by identity.
 */
package project97.vs.Data

//端数処理の方式（四捨五入、五捨五超入）
enum class eRound {
    SISYA_GONYU,
    GOSYA_GOTYOUNYUU,

}
