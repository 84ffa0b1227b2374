/*
 * Groups the four result parts of one damage calculation; each part is created at construction and
 * may be replaced.
 */
package project97.vs.Activity.Damage.DamageFunc

/**
 * ダメージ計算の各結果（pow,atk,def,dmg)
 */
class DamageResult12 {
    var move: DamageResult12Move = DamageResult12Move()
    var chain: DamageResult12Chain = DamageResult12Chain()
    var pLHABCD: DamageResult12PLHABCD = DamageResult12PLHABCD()
    var value: DamageResult12Value = DamageResult12Value()
}
