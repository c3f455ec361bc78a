/*
 * Names the kinds of change recorded against a deduction basis and its elements.
 */
package tech.melritra.regulations.enums;

public enum DeductionBasisEventType {
    DEDUCTION_BASIS_CREATED,
    DEDUCTION_BASIS_UPDATED,
    ELEMENT_ADDED,
    ELEMENT_REMOVED,
    ELEMENT_UPDATED,
    AUTOMATIC_UPDATE_DISABLED,
    AUTOMATIC_UPDATE_ENABLED,
}
